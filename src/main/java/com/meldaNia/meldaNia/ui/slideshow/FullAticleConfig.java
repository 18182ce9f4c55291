/*
 * Holds one list entry's name, description and image string.
 */
package com.meldaNia.meldaNia.ui.slideshow;

public class FullAticleConfig {
    public String name;
    public String description;
    public String img;
}
