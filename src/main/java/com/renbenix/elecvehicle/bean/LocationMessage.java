/*
 * Holds a longitude, latitude and timestamp. It is Serializable, so it can be put in an Intent or
 * Bundle.
 */
package com.renbenix.elecvehicle.bean;

import java.io.Serializable;

/**
 * One position of a vehicle message: where the vehicle was and when.
 */
public class LocationMessage implements Serializable {
    /**
     * Boxed Double, so a missing coordinate stays null rather than 0. Unboxing a null value
     * throws.
     */
    private Double lon;
    private Double lat;
    private String timestamp;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public LocationMessage() {
    }

    public LocationMessage(Double lon, Double lat, String timestamp) {
        this.lon = lon;
        this.lat = lat;
        this.timestamp = timestamp;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
