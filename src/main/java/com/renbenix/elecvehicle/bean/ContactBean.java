/*
 * An immutable name and phone number pair: both are set once in the constructor, and there are no
 * setters.
 */
package com.renbenix.elecvehicle.bean;

/**
 * A contact read from the phone book, for the searchable contact list.
 */
public class ContactBean {
    private String name;
    private String phoneNumber;

    public ContactBean(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
