/*
 * Keeps one shared instance that decides, for the logged-in user's vehicle, whether to send a
 * command over Bluetooth or ask the server for its status. start attaches the scan and connect
 * listeners, registers an adapter-state receiver and schedules vehCheckTimer. stop cancels that
 * timer, detaches the listeners and unregisters the receiver. Once a connection is reported, a
 * one-second Timer runs RssiReadTask, and checkProximity turns three near readings into one disarm
 * or start request, chosen from lockState and connectionState. Fields such as lockState, vehState,
 * distance, connectionState and awaitingResponse are package-visible, so the listener and callback
 * classes built with this instance can read and update them. A static list holds Handlers added by
 * other screens.
 */
package com.renbenix.elecvehicle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.crash.Logger;
import app.timer.DelayedAction;
import app.util.Md5Utils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;
import com.yx.framework.views.ToastHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

import org.litepal.LitePalApplication;

/**
 * Shared coordinator for vehicle status polling, Bluetooth proximity actions and status broadcasts
 * to registered handlers.
 */
public class BluetoothService
{

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static BluetoothService getInstance()
    {
        if(instance == null)
            instance = new BluetoothService();
        return instance;
    }

    /**
     * Starting state: lockState -1 is not 1 and connectionState 0 is not 1, so until either
     * changes, checkProximity takes its last branch and sends a start request (type 2, param 1).
     */
    public BluetoothService()
    {
        TAG = "VehConditionTimer";
        SCAN_PERIOD_MS = 15000;
        RETRY_DELAY_MS = 3000;
        TIMER_PERIOD_MS = 1000;
        RSSI_SAMPLE_COUNT = 3;
        LOCKED_STATE = 1;
        DISTANCE_LIMIT_M = 8;
        nearCount = 0;
        distance = 0.0D;
        lockState = -1;
        vehState = 0;
        lastVehCon = new LastVehCon();
        connectionState = 0;
        awaitingResponse = false;
        connecting = false;
        // Runnables posted here run on the main thread, which the toasts rely on.
        mainHandler = new Handler(Looper.getMainLooper());
        // Each listener is given this instance so its callbacks can update the shared fields. All
        // three are made once and reused, which lets stop remove the very objects start attached.
        receiveListener = new BluetoothReceiverListener(this);
        connectListener = new BluetoothConnectListener(this);
        scanListener = new BluetoothScanListener(this);
    }

    public void initTimers()
    {
        createTimers();
    }

    private void createTimers()
    {
        // start and restartCheckTimer call this only when vehCheckTimer is null, so a scheduled
        // check is never replaced by this method.
        vehCheckTimer = new DelayedAction(new ResultCallback(this));
        rssiTimer = new DelayedAction(new RssiCheckTask(this));
    }

    public static void setCommandHandler(Handler handler)
    {
        // Stored statically, so it applies to whichever instance sends. Null turns off the notice
        // in sendUnlockCommand.
        commandHandler = handler;
    }

    public static void setStartHandler(Handler handler)
    {
        startHandler = handler;
    }

    /**
     * Any existing timer is cancelled first so that only one schedule runs. The task fires after 1
     * s and then every 1 s.
     */
    void startPeriodicTimer()
    {
        if(periodicTimer != null)
        {
            // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer is always
            // created below.
            periodicTimer.cancel();
            periodicTimer = null;
        }
        periodicTimer = new Timer();
        periodicTimer.schedule(new RssiReadTask(this), 1000L, 1000L);
    }

    /**
     * Sends one automatic request after three consecutive readings under 1 m. Any farther reading
     * restarts the count.
     */
    void checkProximity(int rssi)
    {
        // vehState 1 suppresses automatic requests.
        if(vehState == 1)
            return;
        // For example, readings of 0.6, 0.8 and 0.5 m raise nearCount to 3 and fire a request.
        // Readings of 0.6, 1.2 and 0.5 m leave it at 1, because the middle reading resets the
        // count.
        if(YXBluetoothManager.getDistance(rssi) < 1.0D)
        {
            nearCount++;
            Log.v(TAG, "\u8DDD\u79BB\u5C0F\u4E8E1\u7C73\uFF1A" + nearCount);
        } else
        {
            nearCount = 0;
        }
        if(nearCount >= 3)
        {
            // Cancelling stops the RssiReadTask schedule but leaves the field non-null. Only
            // startPeriodicTimer builds a new schedule, and its cancel of this same Timer has no
            // further effect.
            if(periodicTimer != null)
                periodicTimer.cancel();
            // The listener is set before the request so the reply reaches
            // BluetoothReceiverListener.
            YXBluetoothManager.setReceiveListener(receiveListener);
            // connectionState 1 follows a successful disarm, so the next step is start. Otherwise
            // lockState 1 picks disarm and anything else picks start.
            if(connectionState == 1)
            {
                Logger.logVerbose2(TAG, "\u81EA\u52A8\u53D1\u9001\u6570\u636E\u542F\u52A8");
                // Set before each send, because onYXReceiveData drops replies while this flag is
                // false.
                awaitingResponse = true;
                // sendTypedRequest builds the same time string and user hash as sendUnlockCommand.
                // Only the type and param differ.
                sendTypedRequest(2, 1);
                // The start that follows a disarm posts AutoStartToastAlt. The plain start branch
                // below posts AutoStartToast instead.
                mainHandler.post(new AutoStartToastAlt(this));
            } else
            if(lockState == 1)
            {
                Logger.logVerbose2(TAG, "\u81EA\u52A8\u53D1\u9001\u6570\u636E\u89E3\u9632");
                awaitingResponse = true;
                sendTypedRequest(1, 1);
                mainHandler.post(new AutoDisarmToast(this));
            } else
            {
                Logger.logVerbose2(TAG, "\u81EA\u52A8\u53D1\u9001\u6570\u636E\u542F\u52A8");
                awaitingResponse = true;
                sendTypedRequest(2, 1);
                mainHandler.post(new AutoStartToast(this));
            }
            // Reset so three fresh readings are needed before another request.
            nearCount = 0;
        }
    }

    /**
     * Requests type 17 over Bluetooth, then tells commandHandler with what 1 that a command was
     * sent.
     */
    void sendUnlockCommand()
    {
        // Set before the request so the type 17 reply goes to the shared receive listener, as in
        // checkProximity.
        YXBluetoothManager.setReceiveListener(receiveListener);
        String timeStr = TimeUtils.getCurrentTime();
        // The first two characters of the time string are dropped. A string shorter than two
        // characters throws.
        timeStr = timeStr.substring(2);
        // The username is sent as its MD5 hash.
        byte[] userId = Md5Utils.md5Bytes(PrefHelper.getString("username"));
        // Type 17 with param 0. The time string and MD5 bytes are built the same way as in
        // sendTypedRequest.
        YXBluetoothManager.requestControlTypeProtocol(timeStr, userId, 17, 0);
        if(commandHandler != null)
        {
            // The notice is sent right after the request call returns, so commandHandler gets what
            // 1 before any reply arrives.
            Message msg = new Message();
            msg.what = 1;
            commandHandler.sendMessage(msg);
        }
    }

    private void warnIfNotLocked()
    {
        // The toast shows only when distance is at least 8 and lockState is 1. For example,
        // distance 9.5 with lockState 1 shows it, but distance 7, or lockState 0, does not.
        if(distance < 8D || lockState != 1){
        }else{
            ToastHelper toast = new ToastHelper();
            toast.showToast(CrmApplication.getAppContext(), "车还未上锁，请进行上锁");
        }
    }

    private void sendTypedRequest(int type, int param)
    {
        // Same substring(2) trim as sendUnlockCommand, so the same throw on a string shorter than
        // two characters applies.
        String timeStr = TimeUtils.getCurrentTime();
        timeStr = timeStr.substring(2);
        byte[] userId = Md5Utils.md5Bytes(PrefHelper.getString("username"));
        YXBluetoothManager.requestControlTypeProtocol(timeStr, userId, type, param);
    }

    void checkEnterpriseValidity()
    {
        // The query runs only when the app reports the enterprise network as not valid.
        // EnterpriseCheckCallback receives the outcome.
        if(CrmApplication.isEnterpriseNetNotValid())
            YXProtocolAPI.checkEnterpriseValidity("YOUR_ENTERPRISE_KEY", CrmApplication.getAppContext(), new EnterpriseCheckCallback(this));
    }

    /**
     * Handlers are not deduplicated, and null is accepted. Adding one twice makes it receive each
     * message twice.
     */
    public static void addHandler(Handler handler)
    {
        listeners.add(handler);
    }

    /**
     * Null is ignored, and only the first matching entry is removed.
     */
    public static void removeHandler(Handler handler)
    {
        if(handler == null)
            return;
        listeners.remove(handler);
    }

    /**
     * Starts the one-second RSSI schedule. startPeriodicTimer cancels any earlier one, so repeated
     * connections keep a single schedule.
     */
    private void onConnectedCheck()
    {
        Logger.logVerbose2(TAG, "判断是否需要解防");
        Log.v(TAG, "蓝牙已连接");
        startPeriodicTimer();
    }

    private static final int TYPE_DISARM = 1;

    private static final int TYPE_START = 2;

    /**
     * Requires a logged-in user and a vid above 0.
     */
    void refreshVehicleStatus()
    {
        // getLong defaults to 0, so a missing vid fails the > 0 test and neither the Bluetooth nor
        // the server path runs.
        if(PrefHelper.getBoolean("user_login") && PrefHelper.getLong("vid", 0L) > 0L)
        {
            // v is null when no stored vehicle has this vid. The condition below checks for that
            // before calling getMac.
            FormVehicle v = FormVehicleDao.getInstance().getVehicleByVid(PrefHelper.getLong("vid", 0L));
            // The Bluetooth path needs a connection with no send in progress, a stored vehicle MAC
            // equal to the saved bt_addr, and a stable signal. Otherwise the server is queried.
            if(YXBluetoothManager.getBluetoothConnectStatus() && !YXBluetoothManager.getBluetoothSendStatus() && v != null && v.getMac() != null && v.getMac().equals(PrefHelper.getString("bt_addr")) && signalStableCount >= 3)
                sendUnlockCommand();
            else
                YXProtocolAPI.getVehCondition(PrefHelper.getLong("vid", 0L), new VehConditionCallback(this));
            // The last position always comes from the server, whichever path was taken above.
            YXProtocolAPI.getLastPos(PrefHelper.getLong("vid", 0L), PrefHelper.getLong("userid", 0L), new LastPosCallback(this));
        }
    }

    /**
     * Attaches the scan and connect listeners and watches adapter state. It also schedules the
     * first check 15 s later unless one is already pending.
     */
    public void start()
    {
        YXBluetoothManager.setScanListener(scanListener);
        YXBluetoothManager.setConnectListener(connectListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        stateReceiver = new BluetoothStateReceiver();
        // Each call registers a new receiver and keeps only the newest one in stateReceiver, which
        // is the one stop unregisters.
        CrmApplication.getAppContext().registerReceiver(stateReceiver, filter);
        // After stop sets vehCheckTimer to null, this rebuilds both DelayedActions.
        if(vehCheckTimer == null)
            initTimers();
        // A pending check is left alone, so repeated calls do not shorten its delay.
        if(vehCheckTimer.isScheduled())
            return;
        // SCAN_PERIOD_MS is 15000, which gives the 15 s first check.
        vehCheckTimer.schedule(SCAN_PERIOD_MS);
    }

    /**
     * interval goes straight to DelayedAction.schedule, in the same units as SCAN_PERIOD_MS. For
     * example, restartCheckTimer(3000) drops a check that was due in 10 s and runs one 3 s from
     * now.
     */
    public void restartCheckTimer(int interval)
    {
        if(vehCheckTimer == null)
            initTimers();
        // The pending check is cancelled so the new interval replaces it.
        if(vehCheckTimer.isScheduled())
            vehCheckTimer.cancel();
        vehCheckTimer.schedule(interval);
    }

    public void stopCheckTimer()
    {
        // Unlike stop, this leaves the listeners and the state receiver attached. The next start
        // or restartCheckTimer call rebuilds the timers.
        if(vehCheckTimer != null)
        {
            vehCheckTimer.cancel();
            vehCheckTimer = null;
        }
    }

    /**
     * Nulls vehCheckTimer so the next start builds fresh timers.
     */
    public void stop()
    {
        if(vehCheckTimer != null)
        {
            vehCheckTimer.cancel();
            vehCheckTimer = null;
        }
        YXBluetoothManager.removeScanListener(scanListener);
        YXBluetoothManager.removeConnectListener(connectListener);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The null check, together with the reset below, keeps a second stop from
        // reaching it.
        if(stateReceiver != null)
        {
            LitePalApplication.getContext().unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    private static BluetoothService instance;
    private final String TAG;
    private final int SCAN_PERIOD_MS;
    private final int RETRY_DELAY_MS;
    private final int TIMER_PERIOD_MS;
    private final int RSSI_SAMPLE_COUNT;
    private final int LOCKED_STATE;
    private final int DISTANCE_LIMIT_M;
    /**
     * Counts consecutive readings under 1 m. A farther reading, or a sent request, resets it to 0.
     */
    private int nearCount;
    /**
     * In metres. warnIfNotLocked compares it against 8.
     */
    double distance;
    /**
     * -1 until a status sets it. A value of 1 makes checkProximity send a disarm.
     */
    int lockState;
    /**
     * A value of 1 makes checkProximity return before counting.
     */
    int vehState;
    LastVehCon lastVehCon;
    int connectionState;
    boolean awaitingResponse;
    /**
     * Set to false when the adapter reports STATE_OFF.
     */
    boolean connecting;
    /**
     * The one-second RSSI schedule. It may hold a cancelled Timer after checkProximity fires.
     */
    Timer periodicTimer;
    private DelayedAction vehCheckTimer;
    static Handler commandHandler;
    static Handler startHandler;
    private BluetoothStateReceiver stateReceiver;
    private DelayedAction rssiTimer;
    /**
     * Must be at least 3 before refreshVehicleStatus takes the Bluetooth path.
     */
    int signalStableCount;
    final Handler mainHandler;
    /**
     * Static and shared by every instance. Entries keep their insertion order.
     */
    static ArrayList<Handler> listeners = new ArrayList<>();
    OnYXBTReceiverListener receiveListener;
    OnYXBTConnectListener connectListener;
    private OnYXBTScanListener scanListener;

    /**
     * Registered by start for adapter state changes only. Every other action reaches the empty
     * default case.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Broadcasts are ignored below API 19.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                return;
            String action = intent.getAction();
            // A null action throws NullPointerException here rather than being skipped.
            Objects.requireNonNull(action);
            switch(action)
            {
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    Log.e("BLEScanService", "ACTION_STATE_CHANGED");
                    // Android adapter states are 10 off, 11 turning on, 12 on and 13 turning off.
                    // A missing extra gives 0, which no case handles.
                    switch(intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0))
                    {
                        case 10:
                            // Turning the adapter off ends any attempt in progress and stops
                            // scanning. Turning it on restarts the scan.
                            connecting = false;
                            Log.e("BLEScanService", "STATE_OFF");
                            YXBluetoothManager.stopScan();
                            break;

                        case 12:
                            YXBluetoothManager.startScanDevice();
                            Log.e("BLEScanService", "STATE_ON");
                            break;

                        case 11:
                            Log.e("BLEScanService", "STATE_TURNING_ON");
                            break;

                        case 13:
                            Log.e("BLEScanService", "STATE_TURNING_OFF");
                            break;
                    }

                    break;

                default:
                    break;
            }
        }

        /**
         * Private, so only this class creates a receiver, as start does.
         */
        private BluetoothStateReceiver()
        {
        }

    }


}
