/*
 * Plain record for one grid entry read from one element of the upr JSON array.
 */
package com.meldaNia.meldaNia.ui.prew;

public class Exercises {
    public int id;
    public String time;
    public String img;
}
