/*
 * Holds one line of information text, filled in through its public field.
 */
package com.meldaNia.meldaNia.ui.subscription;

public class InfoSub {
    public String textInfo;

    public InfoSub() {
    }
}
