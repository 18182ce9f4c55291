package com.meldaNia.meldaNia;

/**
 * One row of a programme, product or dashboard list: a title, a drawable id and a short text.
 */
public class ProgrammsData {
    private String title;
    private int image;
    private String aboutText;

    /**
     * There are no setters, so a row changes only by replacing the object in its list. image is a
     * drawable resource id.
     */
    public ProgrammsData(String title, int image, String aboutText) {
        this.title = title;
        this.image = image;
        this.aboutText = aboutText;
    }

    public String getTitle() {
        return this.title;
    }

    public int getImage() {
        return this.image;
    }

    public String getAboutText() {
        return this.aboutText;
    }
}
