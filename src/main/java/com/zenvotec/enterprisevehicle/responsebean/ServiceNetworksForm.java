/*
 * Holds one service outlet's name, address, telephone, coordinates, grade and isService flag. Only
 * the address has a setter, so every other value stays at its default unless set another way, and
 * the class is Serializable so it can travel as an Intent extra.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

/**
 * 维修网点; passed between screens as a Serializable extra.
 */
public class ServiceNetworksForm implements Serializable {
    private String name;
    private String address;
    private String telephone;
    private double lat;
    private double lon;
    private float grade;
    private byte isService;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the telephone field; the getter and the field have different names.
     */
    public String getTel() {
        return telephone;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public float getGrade() {
        return grade;
    }

    public byte getIsService() {
        return isService;
    }
}
