/*
 * A LitePal row with a name and an address. LitePalSupport supplies save, delete and the row id,
 * and LitePal maps each private field to a column.
 */
package com.renbenix.elecvehicle.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal entity of a paired Bluetooth device (table "formbledevice"); BleDeviceDao keys it by
 * address.
 */
public class FormBLEDevice extends LitePalSupport {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
