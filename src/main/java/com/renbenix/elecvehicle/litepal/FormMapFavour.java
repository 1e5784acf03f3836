/*
 * A LitePal row for a saved map place: address text, a snippet line and the point. Because lon and
 * lat are primitive doubles, a row that never set them reads 0.0 for both.
 */
package com.renbenix.elecvehicle.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal entity of a map favourite (table "formmapfavour"); MapFavourDao keys it by lon and lat.
 */
public class FormMapFavour extends LitePalSupport {
    private String address;
    private String snippet;
    private double lon;
    private double lat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
