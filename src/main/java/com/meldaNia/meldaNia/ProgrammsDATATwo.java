package com.meldaNia.meldaNia;

/**
 * One row of a product list: a title and a drawable id.
 */
public class ProgrammsDATATwo extends ProgrammsData {

    public ProgrammsDATATwo(String title, int image) {
        // Product rows carry no short text, so aboutText is always the empty string.
        super(title, image, "");
    }
}
