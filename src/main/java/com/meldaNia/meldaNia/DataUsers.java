/*
 * Plain holder for a user's name and phone number.
 */
package com.meldaNia.meldaNia;

public class DataUsers {
    public String PhoneNumber;
    public String Name;

    public DataUsers() {

    }
    public DataUsers(String Name) {
        this.Name = Name;
    }

}
