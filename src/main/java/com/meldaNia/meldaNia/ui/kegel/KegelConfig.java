/*
 * Parsed remote config: page texts, banner fields and the list of day entries.
 */
package com.meldaNia.meldaNia.ui.kegel;

import java.util.List;

public class KegelConfig {
    public String banner;
    public String url;
    public String title;
    public String description;
    public String instruction;
    public List<KegelButton> buttons;
}
