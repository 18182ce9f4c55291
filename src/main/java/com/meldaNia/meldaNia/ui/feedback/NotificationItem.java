/*
 * Holds one reminder row: its label, description, default time text and icon resource, a row id
 * that picks its preference keys, a weekday id and the alarm request code.
 */
package com.meldaNia.meldaNia.ui.feedback;

public class NotificationItem {
    int icon;
    String text;
    String aboutText;
    String time;
    int id;
    int idDay;
    int indexRequest;

    public NotificationItem(String text, String about, int id, int image, String time, int idDay, int indexRq) {
        this.text = text;
        this.aboutText = about;
        this.id = id;
        this.icon = image;
        this.time = time;
        this.idDay = idDay;
        this.indexRequest = indexRq;
    }
}
