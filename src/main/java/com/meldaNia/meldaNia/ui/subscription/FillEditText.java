/*
 * Declares a single callback that receives an int position.
 */
package com.meldaNia.meldaNia.ui.subscription;

interface FillEditText {
    void fillEditText(int pos);
}
