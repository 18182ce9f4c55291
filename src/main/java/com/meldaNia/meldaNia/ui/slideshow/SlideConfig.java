/*
 * Holds a title, a url, an ads string and the list of entries.
 */
package com.meldaNia.meldaNia.ui.slideshow;

import java.util.List;

public class SlideConfig {
    public List<FullAticleConfig> list;
    public String title;
    public String url;
    public String ads;
}
