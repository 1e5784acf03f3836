/*
 * Holds the base server address and debug flag that ApiClient reads when it builds the client. A
 * new address takes effect only if it is set before that singleton is first built.
 */
package com.zenvotec.commonvehicle.config;

public class ServerConfig {

    private static String serverUrl = "https://api.vehicle.example:9443/app/";
    private static Boolean debugEnabled = true;

    public static String getServerUrl() {
        return serverUrl;
    }

    public static boolean isDebugEnabled() {
        // A null flag counts as false rather than failing on unboxing.
        return debugEnabled == null? false: debugEnabled;
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }
}
