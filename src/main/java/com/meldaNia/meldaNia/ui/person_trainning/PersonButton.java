/*
 * One training-day entry; each list row shows its day and timer.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

public class PersonButton {
    public int id;
    public String day;
    public String time;
    public String timer;
}
