package com.meldaNia.meldaNia.ui.feedback;

/**
 * Row data of the settings and feedback lists; id picks the screen a tap opens.
 */
public class NoteItem {
    String title;
    String about;
    int icon;
    /**
     * 1 to 4 each pick a screen in NoteAdapter; any other value opens the survey.
     */
    int id;

    public NoteItem(String title, String about, int icon, int id) {
        this.title = title;
        this.about = about;
        this.icon = icon;
        this.id = id;
    }
}
