/*
 * Plain mutable holder that pairs a title string with an image string; the constructor sets both,
 * and getters and setters expose each one.
 */
package com.meldaNia.meldaNia;

public class programsdatagrid {

    public programsdatagrid(String title, String Image) {
        Title = title;
        this.image = Image;

    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String Title;
    private String image;
}
