/*
 * A mutable pair of latitude and longitude doubles, with public fields plus matching accessors.
 */
package app.model;

/**
 * GeoPoint stores the information of location: latitude and longitude
 */
public class GeoPoint {
    /**
     * Public, so callers can change the coordinates directly as well as through the setters.
     */
    public double longitude;
    public double latitude;
    private static final String POINT_NAME = "PointDouble";

    /**
     * Takes latitude first, but toString prints longitude first: new GeoPoint(1.5, 2.5) prints
     * "lon=2.5, lat=1.5".
     */
    public GeoPoint(double lat, double lon) {
        this.longitude = lon;
        this.latitude = lat;
    }

    //(GETTERS AND SETTERS)-----------------------------
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
    //END(GETTERS AND SETTERS)--------------------------

    @Override
    public String toString() {
        return "lon=" + longitude + ", lat=" + latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
