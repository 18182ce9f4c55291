package com.meldaNia.meldaNia;

/**
 * One answer row of the quiz: its text and the states of its two boxes.
 */
public class Product {
    String name;
    boolean box;
    boolean box_two;

    /**
     * Fields are package-private, so only classes in this package read or set the box states.
     */
    Product(String _name, boolean _box, boolean _box_two) {
        name = _name;
        box = _box;
        box_two = _box_two;
    }
}
