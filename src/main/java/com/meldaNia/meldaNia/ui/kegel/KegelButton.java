package com.meldaNia.meldaNia.ui.kegel;

/**
 * One day entry from the config. The adapter sets done to 1 when the day has been done.
 */
public class KegelButton {
    public int id;
    public String time;
    public String day;
    public String timer;
    public int done;
}
