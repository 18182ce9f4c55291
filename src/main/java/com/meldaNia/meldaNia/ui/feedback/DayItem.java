/*
 * Holds one weekday row: its display name, whether it is selected, and the numbers DayAdapter uses
 * as day index and alarm request code.
 */
package com.meldaNia.meldaNia.ui.feedback;

/**
 * DayItem - объект тренировок по дням недели
 */

public class DayItem {

    boolean selectDay;
    String dayName;
    int id;
    int index;
    int intRequest;

    public DayItem(String dayName, int id, int index, boolean selectDay, int intRequest) {
        this.dayName = dayName;
        this.id = id;
        this.index = index;
        this.selectDay = selectDay;
        this.intRequest = intRequest;
    }
}
