/*
 * Result of parsing the downloaded JSON: its name and the grid entries.
 */
package com.meldaNia.meldaNia.ui.prew;

import java.util.List;

public class PrewConfig {

    public String title;
    public List<Exercises> exercises;
}
