package com.meldaNia.meldaNia;

/**
 * One row of a product list: a title and a drawable id.
 */
public class ProgrammsDataFour {
    private String title;
    private int image;

    public ProgrammsDataFour(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return this.title;
    }

    public int getImage() {
        return this.image;
    }
}
