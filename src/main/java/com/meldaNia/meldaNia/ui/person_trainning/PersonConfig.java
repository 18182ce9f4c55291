/*
 * Plain holder of public text fields for questions, answer labels, checks, a title and a
 * description.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

public class PersonConfig {
    public String checkOne;
    public String checkTwo;
    public String checkThree;
    public String no;
    public String yes;
    public String questionOne;
    public String questionTwo;
    public String btnDown;
    public String title;
    public String description;

}
