/*
 * Reads connectivity state through system services and, on older devices, the telephony APN
 * provider. queryApnInfo fills the static apnName, proxyHost and proxyPort that the getters
 * return, so those getters only show what the last query left there. switchToApnProxy calls
 * queryApnInfo, maps a WAP name to its NET name, and writes that as the preferred APN through
 * setPreferredApn. The other checks are one-shot reads that share no state.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * APN and connectivity helpers. Results are kept in static fields and shared by every caller.
 */
public class ApnManager {
    private static final String TAG = "t";

    /**
     * The carriers table lists the APN rows. A row in preferapn names the preferred one through
     * its id, and setPreferredApn writes that id as apn_id.
     */
    private static final Uri APN_URI = Uri.parse("content://telephony/carriers");
    private static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * "unknown" marks that no APN name was resolved.
     */
    private static String apnName = "unknown";
    /**
     * These stay empty until queryApnInfo reads a preferred row. They can become null when that
     * row's proxy or port column is null.
     */
    private static String proxyHost = "";
    private static String proxyPort = "";

    /**
     * Constructing an instance applies the keep-alive setting.
     */
    private ApnManager(Context ctx) {
        disableKeepAliveIfOld(ctx);
    }

    /**
     * Makes the current row whose apn equals the lowercased name the preferred APN. If no row
     * matches, nothing is written. SQLException is only printed.
     */
    private static void setPreferredApn(Context context, String apnName) {
        ContentResolver resolver = context.getContentResolver();
        try {
            String oldId = null;
            Cursor cursor = null;
            try {
                // Only rows flagged current = 1 are searched. For example, switchToApnProxy passes
                // "ctnet", which matches a current row whose apn is exactly "ctnet".
                cursor = resolver.query(APN_URI, null, " apn = ? and current = 1", new String[]{apnName.toLowerCase()}, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // When several rows match, only the first row's _id is used.
                        oldId = cursor.getString(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                    // Nulling after close keeps the finally block from closing it a second time.
                    cursor = null;
                }
                if (oldId != null) {
                    ContentValues values = new ContentValues();
                    values.put("apn_id", oldId);
                    resolver.update(PREFERRED_APN_URI, values, null, null);
                }
            } finally {
                // This close only runs when the query or moveToFirst threw before the normal
                // close.
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the first interface and its first address are checked. The address is returned only
     * when it is loopback; otherwise the result is null.
     */
    public static String getLocalHostAddress() throws SocketException {
        Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
        if (!en.hasMoreElements()) {
            return null;
        }
        NetworkInterface iface = en.nextElement();
        Enumeration<InetAddress> addrs = iface.getInetAddresses();
        if (!addrs.hasMoreElements()) {
            return null;
        }
        InetAddress addr = addrs.nextElement();
        if (!addr.isLoopbackAddress()) {
            return null;
        }
        return addr.getHostAddress();
    }

    public static String getProxyHost() {
        return proxyHost;
    }

    public static String getProxyPort() {
        return proxyPort;
    }

    public static boolean isWifiReady(Context context) {
        // The service is taken from the application context, since a WifiManager taken through an
        // Activity context can hold on to that Activity on older releases.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // OBTAINING_IPADDR counts as ready, as well as CONNECTED.
        return wifiInfo != null && (WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState()) == NetworkInfo.DetailedState.OBTAINING_IPADDR || WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState()) == NetworkInfo.DetailedState.CONNECTED);
    }

    private static void disableKeepAliveIfOld(Context context) {
        // On API 19 and below, HTTP keep-alive is turned off for the whole process.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // The property applies to connections made after this point. It is never set back.
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Returns the APN name and also stores it in the static apnName. When the preferred query
     * returns no row, apnName is not reset, so the value from an earlier call is returned, or
     * "unknown" if there was none.
     */
    private static String queryApnInfo(Context context) {
        // On Wi-Fi with an address, or on API 19 and above, the provider is not queried. proxyHost
        // and proxyPort keep their earlier values.
        if (hasWifiIp(context)) {
            apnName = "unknown";
            return apnName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            apnName = "unknown";
            return apnName;
        }
        Cursor cursor = null;
        String preferApnId = null;
        try {
            cursor = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
            // Only the first row is read. proxyHost and proxyPort are overwritten only on this
            // path.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                preferApnId = cursor.getString(cursor.getColumnIndex("_id"));
                apnName = cursor.getString(cursor.getColumnIndex("apn"));
                proxyHost = cursor.getString(cursor.getColumnIndex("proxy"));
                proxyPort = cursor.getString(cursor.getColumnIndex("port"));
                // For "#777" rows the name comes from the user column. Only ctwap and ctnet
                // prefixes are mapped; otherwise "#777" stays.
                if (apnName != null && apnName.equals("#777")) {
                    // For example, an apn of "#777" with a user beginning "ctnet" gives "ctnet".
                    String realApnName = cursor.getString(cursor.getColumnIndex("user"));
                    if (realApnName != null) {
                        if (realApnName.startsWith("ctwap")) {
                            apnName = "ctwap";
                        } else if (realApnName.startsWith("ctnet")) {
                            apnName = "ctnet";
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            // The row is looked up again by _id only when the first pass still reports "unknown".
            if (preferApnId != null && apnName.equals("unknown")) {
                // This second pass reads the row by its _id from the carriers table and applies
                // the same "#777" mapping.
                cursor = context.getContentResolver().query(APN_URI, null, " _id = ?", new String[]{preferApnId}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    apnName = cursor.getString(cursor.getColumnIndex("apn"));
                    if (apnName.equals("#777")) {
                        String realApnName = cursor.getString(cursor.getColumnIndex("user"));
                        if (realApnName != null) {
                            if (realApnName.startsWith("ctwap")) {
                                apnName = "ctwap";
                            } else if (realApnName.startsWith("ctnet")) {
                                apnName = "ctnet";
                            }
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // After a failure, apnName keeps whatever value had been set before the exception.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return apnName;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no active network the result is null, which gives false.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    private static boolean isActiveNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Requires both isConnected and state CONNECTED.
        return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
    }

    private static boolean isWifiOn(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }

    private static boolean hasWifiIp(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return false;
        }
        WifiInfo wifiInfo = wm.getConnectionInfo();
        if (wifiInfo == null) {
            return false;
        }
        int ipAddr = wifiInfo.getIpAddress();
        // An address of 0 means none is assigned.
        return wm.isWifiEnabled() && ipAddr != 0;
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This reads the Wi-Fi network's state whether or not Wi-Fi is the active network.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        // The Wi-Fi check runs first, and the active-network check only runs when Wi-Fi is not
        // connected.
        return isWifiConnected(context) || isActiveNetworkConnected(context);
    }

    public static boolean isAnyNetworkAvailable(Context context) {
        // An enabled Wi-Fi radio counts even with no connection.
        return isWifiOn(context) || isNetworkAvailable(context);
    }

    public static boolean hasMobileNetwork(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A device with no telephony service gives false here.
        if (tm == null) {
            return false;
        }
        // Any known radio type counts as a mobile network.
        return tm.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Maps a WAP APN to its NET counterpart, matching either extraInfo or the queried name.
     * Returns true when a switch was attempted, whatever the update did.
     */
    public boolean switchToApnProxy(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean sucess = false;
        // For a mobile network, the extra info carries the APN name. When it is missing, it is
        // replaced with "unknown" so the comparisons below do not fail on null.
        String extraInfo = network != null ? network.getExtraInfo() : null;
        if (extraInfo == null) {
            extraInfo = "unknown";
        }
        // This local shadows the static apnName.
        String apnName = queryApnInfo(context);
        if (apnName == null) {
            apnName = "unknown";
        }
        String currentApn = null;
        // Both sources are lowercased before comparing, and the pairs are checked in this order.
        // For example, an extraInfo of "CMWAP" becomes "cmwap", so "cmnet" is passed to
        // setPreferredApn. On API 19 and above, or on Wi-Fi, queryApnInfo returns "unknown", so
        // only extraInfo can match.
        if ("ctwap".equals(extraInfo.toLowerCase()) || "ctwap".equals(apnName.toLowerCase())) {
            currentApn = "ctnet";
            sucess = true;
        } else if ("cmwap".equals(extraInfo.toLowerCase()) || "cmwap".equals(apnName.toLowerCase())) {
            currentApn = "cmnet";
            sucess = true;
        } else if ("uniwap".equals(extraInfo.toLowerCase()) || "uniwap".equals(apnName.toLowerCase())) {
            currentApn = "uninet";
            sucess = true;
        } else if ("3gwap".equals(extraInfo.toLowerCase()) || "3gwap".equals(apnName.toLowerCase())) {
            currentApn = "3gnet";
            sucess = true;
        }
        if (sucess) {
            // setPreferredApn only prints an SQLException, so a failed or unmatched update still
            // leaves the result true.
            setPreferredApn(context, currentApn);
            try {
                // Blocks the calling thread 200 ms after the update. An interrupt is only printed.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        return sucess;
    }
    /**
     * Returns the name stored by the last queryApnInfo call, or "unknown" before any call.
     */
    public static String getApnName() {
        return apnName;
    }
}
