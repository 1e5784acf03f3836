/*
 * Receives platform location fixes and converts each one to the map's coordinate system before
 * saving it in preferences. It then reverse-geocodes the raw fix to store the city and district. A
 * change of district is announced with a broadcast limited to this app; an unchanged district or a
 * failed lookup sends nothing. The Geocoder is built once in the constructor and reused for every
 * fix.
 */
package com.renbenix.elecvehicle.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.PrefHelper;

import java.io.IOException;
import java.util.List;

/**
 * The phone's own fixes (GPS and network) for MainTabFragementActivity: the position is kept in
 * the map's coordinates as integer millionths of a degree, with the city and district the
 * platform's geocoder names for it.
 */
class PhoneLocationListener implements LocationListener {
    /**
     * Used only to send the district broadcast and to read the package name that limits it.
     */
    final Context context;
    final Geocoder geocoder;

    PhoneLocationListener(com.renbenix.elecvehicle.ui.MainTabFragementActivity activity) {
        this.context = activity;
        this.geocoder = new Geocoder(activity);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Converted and stored as the vehicle's last position is (LastPosCallback).
        GeoPoint gcoord = CoordinateConverter.convert(location.getLatitude(), location.getLongitude());
        // Degrees are scaled by a million and cast, which truncates toward zero: 31.2345678
        // becomes 31234567, and -0.5 becomes -500000.
        PrefHelper.putInt("gpslat", (int) (gcoord.getLatitude() * 1000000D));
        PrefHelper.putInt("gpslon", (int) (gcoord.getLongitude() * 1000000D));
        // Written as 1 on every fix; this listener never writes any other value.
        PrefHelper.putInt("gpsstatus", 1);
        try {
            // Runs on the listener's own thread: the geocoder blocks until its answer.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // With no match, the stored city and district keep their previous values.
            if (addresses != null && !addresses.isEmpty()) {
                PrefHelper.putString("cityname", addresses.get(0).getLocality());
                String district = addresses.get(0).getSubLocality();
                // Comparing with the stored value means repeated fixes inside one district send
                // the broadcast only once, and setPackage keeps it to this app's receivers.
                if (!PrefHelper.getString("district").equals(district)) {
                    PrefHelper.putString("district", district);
                    // the home tab asks the weather for the new district
                    context.sendBroadcast(new Intent("ADDRESS_CHANGE_RECEIVER").setPackage(context.getPackageName()));
                }
            }
        } catch (IOException e) {
            // 无网络时保留上次的城市
        }
    }

    /**
     * Provider status and on/off changes are ignored, so the last stored fix stays in preferences
     * when a provider goes away.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
