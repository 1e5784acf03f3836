/*
 * Resets the preferences while keeping the server address, and provides an empty interface for
 * column-name constants to extend.
 */
package com.renbenix.elecvehicle.config;

import app.util.PrefHelper;

/**
 * Clears what the last user left behind when another user logs in.
 */
public class DataCleaner {

    /** Base of the DAOs' column-name interfaces. */
    public interface VehicleColumns {
    }

    /** Drops every preference but the server address ("ip"), which StartActivity sets once a start. */
    public static void clearPreferences() {
        // Read before clearSync, which would otherwise wipe it, then written back after the clear.
        String ip = PrefHelper.getString("ip");
        PrefHelper.clearSync();
        PrefHelper.putString("ip", ip);
    }
}
