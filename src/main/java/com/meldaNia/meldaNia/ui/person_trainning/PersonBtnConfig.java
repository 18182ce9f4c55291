/*
 * Holder for the parsed training config. Fields after a failed key stay null.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

import java.util.List;

public class PersonBtnConfig {
    public String title;
    public String note;
    public String description;
    public String textBtn;
    public String loading;
    public String type;
    public List<PersonButton> buttons;
}
