/*
 * Holds one source's display text for LiteratureAdapter to bind.
 */
package com.meldaNia.meldaNia.ui.feedback;

public class LiteratureItem {
    String source;
    public LiteratureItem(String source) {
        this.source = source;
    }
}
