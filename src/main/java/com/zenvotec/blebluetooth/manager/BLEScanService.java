/*
 * Keeps a connect request going for the address given to setBleMac. The running instance and the
 * address are static, so setBleMac can start a connect from anywhere. startBleManager issues one
 * only when the service exists, none is pending, an address is set, Bluetooth is on and no link is
 * up. checkTimeout drops a request unanswered for 30 s and tries again; receivers and the connect
 * listener live from onCreate to onDestroy.
 */
package com.zenvotec.blebluetooth.manager;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

/**
 * 蓝牙后台服务: keeps the link to the bound vehicle's controller, connecting again whenever it
 * drops, Bluetooth comes back on or the screen changes state.
 */
public class BLEScanService extends Service {
    /** A connect request with no answer after this long is dropped and made again. */
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * Set in onCreate and cleared in onDestroy; while null, startBleManager does nothing.
     */
    private static BLEScanService instance;
    private static String bleMac = "";

    /**
     * Blocks further connect requests while true; in this class only checkTimeout clears it.
     */
    boolean connectRequested;
    /**
     * elapsedRealtime keeps counting through deep sleep, so the timeout holds even if the phone
     * slept.
     */
    private long requestTime;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectListener connectListener;
    private BluetoothStateReceiver bluetoothStateReceiver;
    private ScreenStateReceiver screenStateReceiver;

    /**
     * An empty address stops the reconnecting.
     */
    public static void setBleMac(String mac) {
        bleMac = mac == null ? "" : mac;
        // Tries at once; with no running service the address waits until onCreate calls
        // startBleManager.
        startBleManager();
    }

    static void startBleManager() {
        BLEScanService service = instance;
        if (service == null || service.connectRequested || bleMac.length() == 0) {
            return;
        }
        if (!YXBluetoothManager.isEnableBluetooth() || YXBluetoothManager.getBluetoothConnectStatus()) {
            return;
        }
        Log.e("BLEScanService", "connect " + bleMac);
        service.connectRequested = true;
        service.requestTime = SystemClock.elapsedRealtime();
        YXBluetoothManager.startConnectAndFindService(bleMac);
    }

    void checkTimeout() {
        // Example: a request at 10000 ms checked at 40001 ms is 30001 ms old, over the limit, so
        // resources are released and a new connect is made below.
        if (connectRequested && SystemClock.elapsedRealtime() - requestTime > CONNECT_TIMEOUT_MS) {
            Log.e("BLEScanService", "connect timeout");
            YXBluetoothManager.bluetoothReleaseResource();
            connectRequested = false;
        }
        // Runs even when nothing timed out, so each check also retries an idle connection.
        startBleManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        connectListener = new ConnectListener(this);
        YXBluetoothManager.setConnectListener(connectListener);
        bluetoothStateReceiver = new BluetoothStateReceiver(this);
        registerReceiver(bluetoothStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.USER_PRESENT");
        screenStateReceiver = new ScreenStateReceiver(this);
        registerReceiver(screenStateReceiver, screenFilter);
        startBleManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, which reruns
        // onCreate and so a connect.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(bluetoothStateReceiver);
        unregisterReceiver(screenStateReceiver);
        YXBluetoothManager.removeConnectListener(connectListener);
        // After this, setBleMac only stores the address.
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
