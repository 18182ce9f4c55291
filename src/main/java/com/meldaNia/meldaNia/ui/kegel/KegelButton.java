package com.meldaNia.meldaNia.ui.kegel;

/**
 * One day entry from the config. idBtn is set by the adapter to 1 when the day is done.
 */
public class KegelButton {
    public int id;
    public String time;
    public String day;
    public String timer;
    public int idBtn;
}
