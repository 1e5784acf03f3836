/*
 * Runs one Bluetooth LE link to a device that advertises a fixed service. The link has a client
 * connection, plus a local GATT server that is opened on each connect. The static `init` method
 * must run first, because it stores the Context and the adapter that most instance methods read.
 * After services are discovered, `discoverCharacteristics` records the UUIDs that later writes and
 * subscriptions use. `writeData` sends a command in chunks of up to 20 bytes and arms a response
 * timer. `receiveData` rebuilds notification chunks into a frame, and `handleData` decodes it into
 * ack objects for the receive listeners. The fields `busy`, `sequenceIndex` and `commandType`
 * track the one pending exchange, and `commandType` picks the callback that gets a FAIL or
 * OVERTIME result.
 */
package com.zenvotec.blebluetooth.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.blebluetooth.timer.CountdownTask;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Usually reached through `getInstance`. The constructor is public, though, and the manager,
 * adapter and Context are static, so every instance shares them.
 */
public class BleBluetoothService {
    static final String LOG_TAG = "i";
    /**
     * Used twice: as the advertised service UUID the Lollipop+ scan filters on, and as the UUID of
     * the service the local GATT server publishes.
     */
    private static final String serviceUuidText = "00000001-0000-1000-8000-00805f9b34fb";
    /**
     * UUID of the first characteristic of the local server. `discoverCharacteristics` also
     * compares it with the chosen write characteristic, to keep that choice fixed once it matches.
     */
    private static String notifyUuidText = "00000002-0000-1000-8000-00805f9b34fb";
    /**
     * UUID of the second characteristic of the local server. During discovery, once the notify
     * characteristic has this UUID, later notifiable characteristics are read instead of replacing
     * it.
     */
    private final String secondaryUuidText = "00000003-0000-1000-8000-00805f9b34fb";
    /**
     * Built in the constructor from the short form 0xFFF6 through `BleUuidUtil`. Only
     * `isHeaderMatch` uses it, to test the service list in an advertisement.
     */
    private UUID serviceFilterUuid;

    /**
     * Cleared by both `disconnectGatt` and `closeGatt`. It is set outside this file.
     */
    boolean connected;
    /**
     * `startScan2` returns early while this is true. It is set only when a scan call is actually
     * made, and `stopScan2` clears it.
     */
    boolean scanning;
    /**
     * True from a write that passes its checks until `handleData` or `handleTimeout` ends the
     * exchange. Early failures in `writeData` clear it.
     */
    private boolean busy;
    /**
     * -1 means no response is awaited. `writeData` moves it to 0, and the response timer is armed
     * only when it is above -1. `receiveData` and `handleTimeout` set it back to -1.
     */
    int sequenceIndex;
    /**
     * Command code of the last accepted write. 0x12 sends failures and timeouts to
     * `onYXReceiveVehData`, 0x11 to `onYXReceiveControllerData`, and any other value to
     * `onYXReceiveData`.
     */
    int commandType;
    /**
     * Static, so they are fetched once for the process. They are filled by `init` or
     * `initAdapter`; `enableBluetooth` and `disableBluetooth` use the adapter without a null
     * check.
     */
    private static BluetoothManager bluetoothManager;
    private static BluetoothAdapter bluetoothAdapter;
    /**
     * Client connection. `disconnectGatt` keeps it so `connect` can call `gatt.connect()` again.
     * Only `closeGatt` releases it and sets it to null.
     */
    BluetoothGatt gatt;
    BluetoothGattServer gattServer;
    private BluetoothGattService gattService;
    /**
     * This UUID and the ones below are filled by `discoverCharacteristics`. `writeData` needs
     * `writeServiceUuid` and `writeCharUuid` to be set.
     */
    UUID notifyCharUuid;
    UUID notifyServiceUuid;
    private UUID writeCharUuid;
    private UUID writeServiceUuid;
    private UUID readCharUuid;
    private UUID readServiceUuid;
    private UUID indicateCharUuid;
    private UUID indicateServiceUuid;
    /**
     * Address last passed to `connect`. It is stored before the device lookup, so it is kept even
     * when the connect attempt fails.
     */
    String deviceAddress;
    /**
     * Payload and length of the most recent accepted write. The array starts as 100 bytes and is
     * then replaced by the caller's own array.
     */
    byte[] lastData;
    int dataLength;
    /**
     * Both timers are created in the constructor with handlers that hold this instance.
     * `writeData` restarts `responseTimer`, and `receiveData` and `handleTimeout` cancel it.
     */
    CountdownTask responseTimer;
    CountdownTask heartbeatTimer;
    /**
     * Default wait for a reply. Each accepted `writeData` call overwrites it with its own timeout
     * argument.
     */
    int timeout = 3000;
    /**
     * Set only by `init`. `isLocationEnabled`, `isBleSupported`, `initAdapter` and `connect` all
     * read it, so calling them before `init` leaves it null.
     */
    private static Context context;
    /**
     * Only one of these two is created, depending on the API level. `startScan2` and `stopScan2`
     * branch on the same check, so they always use the one that exists.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private ScanCallback scanCallback;
    /**
     * Volatile so the double-checked lock in `getInstance` publishes a fully built object to other
     * threads.
     */
    private static volatile BleBluetoothService instance;

    /**
     * Listeners are added with null and duplicate checks and notified by index in the order they
     * were added.
     */
    List<OnYXBTScanListener> scanListeners = new ArrayList<>();
    List<OnYXBTConnectListener> connectListeners = new ArrayList<>();
    private List<OnYXBTReceiverListener> receiveListeners = new ArrayList<>();

    private static PendingIntent pendingIntent;

    private BluetoothGattCallback gattCallback;
    private BluetoothGattServerCallback gattServerCallback;

    int counterB;
    int counterC;
    int counterF;

    /**
     * The callbacks are built with this instance before any scan or connect can use them.
     * `sequenceIndex` starts at -1, which means nothing is pending.
     */
    public BleBluetoothService() {
        gattCallback = new GattCallbackImpl(this);
        gattServerCallback = new GattServerCallbackImpl(this);
        serviceFilterUuid = BleUuidUtil.shortUuidToUuid(0xFFF6);
        initCallbacks();
        sequenceIndex = -1;
        lastData = new byte[100];
        responseTimer = new CountdownTask(new ResponseTimeoutHandler(this));
        heartbeatTimer = new CountdownTask(new HeartbeatTimeoutHandler(this));
    }

    /**
     * A null listener, or one that is not registered, is ignored. The count is logged before
     * removal and again after it.
     */
    public void removeConnectListener(OnYXBTConnectListener onYXBTConnectListener) {
        Log.v(LOG_TAG, "remove connect count = " + connectListeners.size());
        if (onYXBTConnectListener != null && connectListeners.contains(onYXBTConnectListener)){
            connectListeners.remove(onYXBTConnectListener);
            Log.v(LOG_TAG, "remove connect count = " + connectListeners.size());
        }
    }

    public void removeReceiveListener(OnYXBTReceiverListener onYXBTReceiverListener) {
        Log.v(LOG_TAG, "remove receive count = " + receiveListeners.size());
        if (onYXBTReceiverListener != null && receiveListeners.contains(onYXBTReceiverListener)){
            receiveListeners.remove(onYXBTReceiverListener);
            Log.v(LOG_TAG, "remove receive count = " + receiveListeners.size());
        }
    }

    public void removeScanListener(OnYXBTScanListener onYXBTScanListener) {
        Log.v(LOG_TAG, "remove Scan count = " + scanListeners.size());
        if (onYXBTScanListener != null && scanListeners.contains(onYXBTScanListener)){
            scanListeners.remove(onYXBTScanListener);
            Log.v(LOG_TAG, "remove Scan count = " + scanListeners.size());
        }
    }

    /**
     * The add methods ignore null and a listener that is already present, so each registered
     * listener gets every event only once.
     */
    public void setConnectListener(OnYXBTConnectListener onYXBTConnectListener) {
        if (onYXBTConnectListener != null && !connectListeners.contains(onYXBTConnectListener)){
            connectListeners.add(onYXBTConnectListener);
            Log.v(LOG_TAG, "connect count = " + connectListeners.size());
        }
    }

    public void setReceiveListener(OnYXBTReceiverListener onYXBTReceiverListener) {
        if (onYXBTReceiverListener != null && !receiveListeners.contains(onYXBTReceiverListener)){
            receiveListeners.add(onYXBTReceiverListener);
            Log.v(LOG_TAG, "receive count = " + receiveListeners.size());
        }
    }

    public void setScanListener(OnYXBTScanListener onYXBTScanListener) {
        if (onYXBTScanListener != null && !scanListeners.contains(onYXBTScanListener)){
            scanListeners.add(onYXBTScanListener);
            Log.v(LOG_TAG, "Scan count = " + scanListeners.size());
        }
    }


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static BleBluetoothService getInstance() {
        if (instance == null) {

            synchronized (BleBluetoothService.class) {

                if (instance == null) {

                    instance = new BleBluetoothService();

                }

            }

        }
        return instance;
    }

    /**
     * 获取传输数据的特征值和服务
     */
    final void discoverCharacteristics() {
        // Must run after service discovery has filled `gatt.getServices()`. It walks every
        // characteristic of every service, and later matches overwrite earlier ones, so the last
        // qualifying characteristic usually wins.
        List<BluetoothGattService> gattServices = gatt.getServices();
        for (BluetoothGattService gattService: gattServices) {
            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                int properties = characteristic.getProperties();
                int readPermission = BluetoothGattCharacteristic.PROPERTY_READ;
                // The read match needs the properties to equal `PROPERTY_READ` exactly. A
                // characteristic with READ|NOTIFY, for example, is not picked as the read target.
                if (readPermission == properties) {
                    readCharUuid = characteristic.getUuid();
                    readServiceUuid = gattService.getUuid();
                }
                int writePermission = BluetoothGattCharacteristic.PROPERTY_WRITE;
                if ((properties & writePermission) > 0) {
                    // Any writable characteristic replaces the stored one, unless the stored one
                    // already has the `notifyUuidText` UUID. Once that UUID is picked, it stays.
                    if(writeCharUuid == null||!writeCharUuid.toString().equals(notifyUuidText)){
                        writeCharUuid = characteristic.getUuid();
                        writeServiceUuid = gattService.getUuid();
                    }
                }
                int notifyPermission = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
                if ((properties & notifyPermission) > 0) {
                    // While the stored notify UUID is not `secondaryUuidText`, each notifiable
                    // characteristic replaces it. After it becomes that UUID, further notifiable
                    // ones trigger an asynchronous read instead.
                    if (notifyCharUuid != null && notifyCharUuid.toString().equals(secondaryUuidText)) {
                        gatt.readCharacteristic(characteristic);
                    }else {
                        notifyCharUuid = characteristic.getUuid();
                        notifyServiceUuid = gattService.getUuid();
                    }
                }
                int indicatePermission = BluetoothGattCharacteristic.PROPERTY_INDICATE;
                if ((properties & indicatePermission) > 0) {
                    indicateCharUuid = characteristic.getUuid();
                    indicateServiceUuid = gattService.getUuid();
                }
            }
        }
    }


    /**
     * Ends the pending exchange without data. It cancels the response timer, clears `busy` and
     * `sequenceIndex`, and reports OVERTIME with a null payload through the callback that
     * `commandType` selects.
     */
    final void handleTimeout() {
        if (responseTimer!=null){
            responseTimer.cancel();
        }
        busy = false;
        sequenceIndex = -1;
        if (receiveListeners != null && receiveListeners.size() > 0) {
            for (int i = 0; i < receiveListeners.size(); i++) {
                OnYXBTReceiverListener listener = receiveListeners.get(i);
                if (listener != null) {
                    if (commandType==0x12){
                        listener.onYXReceiveVehData(YXBluetoothStateType.OVERTIME, null);
                    }else if (commandType==0x11){
                        listener.onYXReceiveControllerData(YXBluetoothStateType.OVERTIME, null);
                    }else {
                        listener.onYXReceiveData(YXBluetoothStateType.OVERTIME, null);
                    }
                }
            }
        }
    }

    /**
     * API 21 and above scans through `BluetoothLeScanner`, which takes a `ScanCallback`. Older
     * releases use `BluetoothAdapter.startLeScan` with a `LeScanCallback`.
     */
    @SuppressLint("NewApi")
    private void initCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scanCallback = new ScanCallbackImpl(this);
        } else {
            leScanCallback = new LeScanCallbackImpl(this);
        }
    }

    public boolean enableBluetooth() {
        return bluetoothAdapter.enable();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Below API 23 this returns true without checking. On newer releases, if reading
     * `LOCATION_MODE` throws, the value stays 0, which equals `LOCATION_MODE_OFF`, so the method
     * returns false.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Exception e) {
            }
            return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    /**
     * Calls `initAdapter` first, so it returns false rather than failing when the manager or
     * adapter cannot be obtained.
     */
    public boolean isBluetoothEnabled() {
        if (!initAdapter()) {
            return false;
        } else{
            return bluetoothAdapter.isEnabled();
        }
    }

    public boolean isBleSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 初始化蓝牙适配器
     */
    public boolean initAdapter() {
        // The manager is looked up once and cached. The adapter is fetched again on every call.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(LOG_TAG, "Unable to initialize BLEBluetoothService.");;
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(LOG_TAG, "Unable to obtain a BLEBluetoothAdapter.");
            return false;
        } else {
            return true;
        }
    }

    /**
     读取蓝牙的信号强度
     */
    public boolean readRssi(){
        // Only starts the request; the RSSI value comes back later through the GATT callback. It
        // returns false when there is no connection.
        if (null!=gatt){
            return gatt.readRemoteRssi();
        }
        return false;
    }

    /**
     * 刷新蓝牙的缓存
     */
    public boolean refreshGatt(){
        if (null!=gatt){
            try {
                // `refresh` is looked up by reflection because it is not in the public
                // `BluetoothGatt` API. A missing method or a failed call is caught, and the method
                // then returns false.
                Method localMethod = gatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    return (Boolean) (localMethod.invoke(gatt));
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 扫描设备
     */
    public void startScan2() {
        // On API 21+ the scanner can be null, for example while Bluetooth is off. In that case
        // nothing starts and `scanning` stays false, so a later call can try again.
        if(scanning)return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                scanning=true;
                List<ScanFilter> scanFilters = new ArrayList<>();
                ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
                // Only devices that advertise `serviceUuidText` reach the callback. Low-latency
                // mode trades battery use for faster results.
                scanFilterBuilder.setServiceUuid(ParcelUuid.fromString(serviceUuidText));
                scanFilters.add(scanFilterBuilder.build());
                ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                ScanSettings scanSettings = scanSettingsBuilder.build();
                Log.e(LOG_TAG,"scan ble");
                bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, scanSettings, scanCallback);
            }
        } else if (bluetoothAdapter != null) {
            // The pre-Lollipop scan has no filter. `isHeaderMatch` can check a raw scan record
            // against `serviceFilterUuid` instead.
            scanning = true;
            bluetoothAdapter.startLeScan(leScanCallback);
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan2() {
        // The flag is cleared before the checks, so `startScan2` can run again even if no scanner
        // was there to stop.
        scanning = false;
        Log.e(LOG_TAG,"stop ble");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
        } else if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 关闭蓝牙
     */
    public boolean disableBluetooth() {
        return bluetoothAdapter.disable();
    }

    /**
     * Keeps the gatt object so a later connect() to the same device can reconnect through it (one
     * to another device closes it first). Only the local server
     * is released here.
     */
    public void disconnectGatt() {
        // `connected` is cleared before the disconnect request. Any exception from the stack is
        // swallowed.
        Log.e(LOG_TAG,"断开连接");
        connected = false;
        if (null!=gatt){
            try {
                gatt.disconnect();
            } catch (Throwable throwable) {
            }
        }
        if (null!=gattServer){
            try {
                gattServer.clearServices();
                gattServer.close();
            } catch (Throwable throwable) {
            }
            // Setting the server to null lets the next `connect` open a fresh one through
            // `startGattServer`.
            gattServer = null;
        }
    }

    /**
     * 判断是否是所选中的服务
     * @param scanRecord 广播数据
     */
    boolean isHeaderMatch(byte[] scanRecord) {
        // `BleUuidUtil` parses the advertised service UUIDs out of the raw scan record. The method
        // is true only when that list contains `serviceFilterUuid`.
        return BleUuidUtil.parseServiceUuids(scanRecord).contains(serviceFilterUuid);
    }


    /**
     * 开启服务端
     * @param context 上下文
     */
    private void startGattServer(Context context) {
        // Runs at the end of every `connect` that reaches the device.
        gattServer = bluetoothManager.openGattServer(context, gattServerCallback);
        // If the server cannot be opened, the client connection is closed as well and connect
        // listeners get FAIL. `connect` still returns true in this case, so the listeners carry
        // the failure.
        if(gattServer == null) {
            Log.e(LOG_TAG, "获取服务失败");
            closeGatt();
            if (connectListeners != null && connectListeners.size() > 0) {
                for (int i = 0; i < connectListeners.size(); i++) {
                    OnYXBTConnectListener listener = connectListeners.get(i);
                    if (listener != null) {
                        listener.onYXConnectionStateChange(YXBluetoothStateType.FAIL);
                    }
                }
            }
            return;
        }
        // Service type 0 is the Android constant for a primary service. Each characteristic
        // constructor takes the UUID, then the property bits, then the permission bits.
        gattService = new BluetoothGattService(UUID.fromString(serviceUuidText), 0);
        BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(UUID.fromString(notifyUuidText), 8, 16);
        gattService.addCharacteristic(n);
        BluetoothGattCharacteristic n2 = new BluetoothGattCharacteristic(UUID.fromString(secondaryUuidText), 16, 1);
        gattService.addCharacteristic(n2);
        gattServer.addService(gattService);
    }

    /**
     * 初始化
     *
     * @param context  上下文
     */
    public static void init(Context context) {
        // Must be called before any method that touches `context` or `bluetoothAdapter`. On
        // failure it only logs, which leaves the adapter null, and `connect` checks for that.
        BleBluetoothService.context = context;
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) BleBluetoothService.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(LOG_TAG, "Unable to initialize BLEBluetoothService.");
                return;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(LOG_TAG, "Unable to obtain a BLEBluetoothAdapter.");
            return;
        }
    }

    /**
     * 连接设备
     *
     * @param device
     *            蓝牙设备的mac
     */
    public boolean connect(String device) {
        // Reports its outcome in two ways: the boolean return covers the immediate request, and
        // the link state arrives later through `gattCallback` and the connect listeners.
        if (bluetoothAdapter == null) {
            Log.e(LOG_TAG, "mBluetoothAdapter not found.  Unable to connect.");
            return false;
        }
        deviceAddress = device;
        // `getRemoteDevice` throws `IllegalArgumentException` for a malformed address. The null
        // branch below only runs if the lookup returns null.
        final BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(device);
        if (bluetoothDevice == null) {
            Log.e(LOG_TAG, "Device not found.  Unable to connect.");
            if (connectListeners != null && connectListeners.size() > 0) {
                for (int i = 0; i < connectListeners.size(); i++) {
                    OnYXBTConnectListener listener = connectListeners.get(i);
                    if (listener != null) {
                        listener.onYXConnectionStateChange(YXBluetoothStateType.FAIL);
                    }
                }
            }
            return false;
        } else {
            // 保留的gatt属于另一台设备时关闭，连接新设备
            if (gatt != null && !device.equals(gatt.getDevice().getAddress())) {
                closeGatt();
            }
            // On API 23+ the connection asks for LE transport explicitly. An existing gatt object
            // for the same device is reused through `connect()` rather than opened again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (gatt==null){
                    gatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                }else {
                    // If the reconnect request is refused, the stale connection is closed.
                    // Listeners get FAIL, and the method returns false.
                    boolean connect = gatt.connect();
                    if (!connect){
                        closeGatt();
                        if (connectListeners != null && connectListeners.size() > 0) {
                            for (int i = 0; i < connectListeners.size(); i++) {
                                OnYXBTConnectListener listener = connectListeners.get(i);
                                if (listener != null) {
                                    listener.onYXConnectionStateChange(YXBluetoothStateType.FAIL);
                                }
                            }
                        }
                        Log.e(LOG_TAG,"mBluetoothGatt.connect fail.");
                        return false;
                    }
                }
            } else {
                // Before API 23 the result of the reconnect request is not checked.
                if (gatt==null) {
                    gatt = bluetoothDevice.connectGatt(context, false, gattCallback);
                }else {
                    gatt.connect();
                }
            }
            // The local server is opened only after the client connection request has been issued.
            startGattServer(context);
        }
        return true;
    }

    /**
     * 日期字符串转字节数组
     */
    private static byte[] dateToBcd(String time) {
        // Parses text in the form yyyy-MM-dd HH:mm:ss and returns null when parsing fails.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        byte[] dateByte = new byte[6];
        // Produces six bytes in order: year, month (1-based), day, hour, minute and second. Each
        // value is narrowed to a byte, so only its low 8 bits remain.
        dateByte[0] = (byte) (date.getYear() + 1900);
        dateByte[1] = (byte) (date.getMonth() + 1);
        dateByte[2] = (byte) date.getDate();
        dateByte[3] = (byte) date.getHours();
        dateByte[4] = (byte) date.getMinutes();
        dateByte[5] = (byte) date.getSeconds();
        return dateByte;
    }

    public void closeGatt() {
        // Unlike `disconnectGatt`, this releases the client connection fully, so the next
        // `connect` opens a new one with `connectGatt`.
        connected = false;
        try {
            // The catch also covers a null gatt, so the method can be called in any state.
            gatt.close();
        } catch (Throwable throwable) {
        }
        gatt = null;
        Log.e("disconnect ","mBluetoothGatt is null");
        if (null!=gattServer){
            try {
                gattServer.clearServices();
                gattServer.close();
            } catch (Throwable throwable) {
            }
            gattServer = null;
        }
    }

    /**
     * Reads the bytes big-endian into an int and returns 0 for null or empty input. For example,
     * {0x01,0x02,0x03,0x04} becomes 0x01020304 = 16909060. Four bytes with the top bit set give a
     * negative int.
     */
    private int bytesToInt(byte[] bytes) {
        if(bytes == null||bytes.length == 0)
            return 0;
        int addr = 0;
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            int shift = (len - 1 - i) * 8;
            addr |= ((bytes[i] & 0xFF) << shift);
        }
        return addr;
    }

    /**
     * Decodes one complete frame. `PacketCodec.parsePacket` fills `data` and returns a count. As
     * read here, `data[0..5]` hold a time value turned into hex text, `data[6]` is the command
     * code, `data[7]` is the result, and later bytes depend on the command.
     */
    void handleData(byte[] values,int length) {
        byte[] data = new byte[100];
        int parsePacket = PacketCodec.parsePacket(values,length, data);
        // At least 8 bytes are needed to read the code and result. A shorter parse reports FAIL
        // through the callback that `commandType` selects.
        if (parsePacket >= 8) {
            // Masking with 0xFF makes the code an unsigned value from 0 to 255. Without it, 0xFF
            // would read as -1 and never match the 0xff branch.
            int commandCode = data[6]&0xFF;
            if (commandCode == 0x11){
                Log.e(LOG_TAG,"QUERY_CONTROLLER");
                YXBTControlerAck controlerAck = new YXBTControlerAck();
                byte[] bytes1 = new byte[6];
                System.arraycopy(data,0,bytes1,0,6);
                controlerAck.setTime(PacketCodec.toHexString(bytes1));
                controlerAck.setType(commandCode);
                controlerAck.setResult(data[7]);
                if (parsePacket>8){
                    // Each optional field is read only when the parsed count reaches its index.
                    // For example, `data[8]` = 0x0B (binary 1011) gives vehstate 1, speed 0, power
                    // 1 and lock 1.
                    controlerAck.setVehstate((byte)(data[8]&0x0008)>>3);
                    controlerAck.setSpeed((byte)(data[8]&0x0004)>>2);
                    controlerAck.setPower((byte)(data[8]&0x0002)>>1);
                    controlerAck.setLock((byte)(data[8]&0x0001));
                }
                if (parsePacket>9){
                    controlerAck.setAcc((byte)(data[9]&0x0004)>>2);
                    controlerAck.setOnline((byte)(data[9]&0x0002)>>1);
                    controlerAck.setPosstate((byte)(data[9]&0x0001));
                }
                if (parsePacket>10){
                    // The signal value is kept unsigned, so 0xC8 gives 200 rather than -56.
                    controlerAck.setGprsrssi(data[10]&0x00FF);
                }
                if (parsePacket>11){
                    controlerAck.setLondirect((byte)(data[11]&0x0002)>>1);
                    controlerAck.setLatdirect((byte)(data[11]&0x0001));
                }
                byte[] bytes = new byte[4];
                // Longitude needs indices 12 to 15, so the count must be above 15. The big-endian
                // int is divided by 10^7; for example, 1162000000 becomes 116.2.
                if (parsePacket>15){
                    System.arraycopy(data,12,bytes,0,4);
                    controlerAck.setLon(bytesToInt(bytes)/1e7);
                }
                byte[] bytes2 = new byte[4];
                // Latitude needs indices 16 to 19, so the count must be above 19. It uses the same
                // scaling as longitude.
                if (parsePacket>19){
                    System.arraycopy(data,16,bytes2,0,4);
                    controlerAck.setLat(bytesToInt(bytes2)/1e7);
                }
                for (int i = 0; i < receiveListeners.size(); i++) {
                    OnYXBTReceiverListener listener = receiveListeners.get(i);
                    if (listener != null) {
                        listener.onYXReceiveControllerData(YXBluetoothStateType.SUCCESS,controlerAck);
                    }
                }
            }else if (commandCode == 0x12){
                Log.e(LOG_TAG,"QUERY_VEH");
                YXBTVehStateAck vehStateAck = new YXBTVehStateAck();
                byte[] bytes1 = new byte[6];
                System.arraycopy(data,0,bytes1,0,6);
                vehStateAck.setTime(PacketCodec.toHexString(bytes1));
                vehStateAck.setType(commandCode);
                vehStateAck.setResult(data[7]);
                if (parsePacket>8){
                    vehStateAck.setAlarm((byte)(data[8]&0x0010)>>4);
                    vehStateAck.setControlFault((byte)(data[8]&0x0008)>>3);
                    vehStateAck.setRool((byte)(data[8]&0x0004)>>2);
                    vehStateAck.setMachine((byte)(data[8]&0x0002)>>1);
                    vehStateAck.setBrakeFault((byte)(data[8]&0x0001));
                }
                for (int i = 0; i < receiveListeners.size(); i++) {
                    OnYXBTReceiverListener listener = receiveListeners.get(i);
                    if (listener != null) {
                        listener.onYXReceiveVehData(YXBluetoothStateType.SUCCESS,vehStateAck);
                    }
                }
            } else if (commandCode == 0xff) {
                Log.v(LOG_TAG,"认证成功");
            }else {
                Log.e(LOG_TAG,"QUERY_BASE："+commandCode);
                YXBTBaseAck baseAck = new YXBTBaseAck();
                byte[] bytes1 = new byte[6];
                System.arraycopy(data,0,bytes1,0,6);
                baseAck.setTime(PacketCodec.toHexString(bytes1));
                baseAck.setType(commandCode);
                baseAck.setResult(data[7]);
                for (int i = 0; i < receiveListeners.size(); i++) {
                    OnYXBTReceiverListener listener = receiveListeners.get(i);
                    if (listener != null) {
                        listener.onYXReceiveData(YXBluetoothStateType.SUCCESS,baseAck);
                    }
                }
            }
        } else {
            // Reached when the parsed count is below 8.
            Log.e(LOG_TAG,"FAIL");
            for (int i = 0; i < receiveListeners.size(); i++) {
                OnYXBTReceiverListener listener = receiveListeners.get(i);
                if (listener != null) {
                    if (commandType==0x12){
                        listener.onYXReceiveVehData(YXBluetoothStateType.FAIL, null);
                    }else if (commandType==0x11){
                        listener.onYXReceiveControllerData(YXBluetoothStateType.FAIL, null);
                    }else {
                        listener.onYXReceiveData(YXBluetoothStateType.FAIL, null);
                    }
                }
            }
        }
        // Runs on every path, so any decoded frame, even a failed one, ends the busy state.
        busy = false;
    }

    /**
     * `requestMtu` exists from API 21 on. The new MTU is reported later through the GATT callback,
     * and this returns false without a connection.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean requestMtu(int mtu){
        if (null!=gatt){
            return gatt.requestMtu(mtu);
        }
        return false;
    }

    /**
     * Holds one frame being rebuilt from chunks. A frame must fit in these 100 bytes.
     */
    byte[] buffer = new byte[100];
    /**
     * Count of frame bytes collected so far. 0 means no frame is in progress.
     */
    int received;

    /**
     * Notifications arrive in chunks of at most 20 bytes. A chunk starting with "##" opens a
     * frame, which is complete at 24 bytes plus the value of its length field.
     */
    final void receiveData(byte[] value) {
        // A chunk without the "##" start while no frame is in progress is dropped. A new "##"
        // chunk throws away any partial frame and starts again.
        boolean frameStart = value.length > 1 && value[0] == '#' && value[1] == '#';
        if (frameStart) {
            received = 0;
        } else if (received == 0) {
            return;
        }
        // If a chunk would overflow the buffer, the partial frame is thrown away and the method
        // waits for the next "##".
        if (received + value.length > buffer.length) {
            received = 0;
            return;
        }
        System.arraycopy(value, 0, buffer, received, value.length);
        received += value.length;
        // The 16-bit length field sits at bytes 22 and 23, so nothing can be decided before 24
        // bytes have arrived.
        if (received < 24) {
            return;
        }
        // The length field is big-endian. For example, bytes 0x00 0x10 give 16, so the frame is 40
        // bytes and completes with the second 20-byte chunk. Any bytes past the frame length in
        // that last chunk are ignored.
        int frameLength = 24 + (((buffer[22] & 0xFF) << 8) | (buffer[23] & 0xFF));
        if (received < frameLength) {
            return;
        }
        // Clearing the count before decoding means the next chunk starts a fresh frame. Cancelling
        // the timer and resetting `sequenceIndex` mark the reply as received.
        received = 0;
        if (responseTimer != null) {
            responseTimer.cancel();
        }
        sequenceIndex = -1;
        // `handleData` clears `busy` when it finishes.
        handleData(buffer, frameLength);
    }

    /**
     * 数据写入
     *  @param data
     *            要传送的数据
     * @param length
     *            要传送的数据长度
     * @param commandType
     *            命令类型
     * @param timeout
     *            等待应答的超时时间
     */
    public void writeData(byte[] data, int length,int commandType,int timeout) {
        // Fails at once when there is no connection or no write service has been discovered.
        // Listeners get FAIL through the callback chosen by the stored `commandType`, and the
        // timer is not armed.
        if (gatt == null||writeServiceUuid == null) {
            busy = false;
            Log.e(LOG_TAG, "mBluetoothGatt == null  || write_UUID_service == null");
            for (int i = 0; i < receiveListeners.size(); i++) {
                OnYXBTReceiverListener listener = receiveListeners.get(i);
                if (listener != null) {
                    if (this.commandType==0x12){
                        listener.onYXReceiveVehData(YXBluetoothStateType.FAIL, null);
                    }else if (this.commandType==0x11){
                        listener.onYXReceiveControllerData(YXBluetoothStateType.FAIL, null);
                    }else {
                        listener.onYXReceiveData(YXBluetoothStateType.FAIL, null);
                    }
                }
            }
            return;
        }
        // The write service is looked up again on the live connection, in case it is not there
        // after a reconnect.
        BluetoothGattService Test_Service = gatt.getService(writeServiceUuid);
        if (Test_Service == null) {
            busy = false;
            Log.e(LOG_TAG, "service == null");
            for (int i = 0; i < receiveListeners.size(); i++) {
                OnYXBTReceiverListener listener = receiveListeners.get(i);
                if (listener != null) {
                    if (this.commandType==0x12){
                        listener.onYXReceiveVehData(YXBluetoothStateType.FAIL, null);
                    }else if (this.commandType==0x11){
                        listener.onYXReceiveControllerData(YXBluetoothStateType.FAIL, null);
                    }else {
                        listener.onYXReceiveData(YXBluetoothStateType.FAIL, null);
                    }
                }
            }
            return;
        }
        // The timeout, the command type and the busy flag are stored only after both checks pass.
        this.timeout = timeout;
        busy = true;
        this.commandType = commandType;
        lastData = data;
        dataLength = length;
        // Moving from -1 to 0 marks that a reply is now awaited, which allows the timer to be
        // armed at the end.
        if (sequenceIndex == -1) {
            sequenceIndex = 0;
        }
        // Builds a log dump with two uppercase hex digits per byte. For example, {0x0A, 0xFF} is
        // logged as "0AFF".
        StringBuffer stringBuffer = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            int d = data[i] & 0xff;
            String s = Integer.toHexString(d);
            if (s.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(s.toUpperCase());
        }
        Log.e(LOG_TAG, "write data()" + stringBuffer.toString());
        byte[] temp;
        int countPackage;
        BluetoothGattCharacteristic Write_characteristic = Test_Service.getCharacteristic(writeCharUuid);
        // Payloads longer than 20 bytes go out in 20-byte chunks. For example, 45 bytes become
        // three writes of 20, 20 and 5, and 40 bytes become two writes of 20.
        if(length>20){
            Log.e(LOG_TAG,"writeData: length="+length+"    controltype= "+commandType);
            if(length%20!=0){
                countPackage = length/20+1;
            }else {
                countPackage = length/20;
            }

            for(int j=0;j<countPackage; j++){
                // Only the last chunk can be shorter than 20 bytes. Its size is what remains after
                // j full chunks.
                if(j==countPackage-1){   //最后一包
                    temp = new byte[length-j*20];
                    System.arraycopy(data,j*20,temp,0,length-j*20);
                }else {
                    temp = new byte[20];
                    System.arraycopy(data, j * 20, temp, 0, 20);
                }
                Write_characteristic.setValue(temp);
                // If another thread closes the connection between chunks, the method stops here
                // and the response timer is not armed.
                if (gatt == null || writeServiceUuid == null){
                    return;
                }
                gatt.writeCharacteristic(Write_characteristic);
                try {
                    // Sleeps 200 before each next chunk so the previous write can finish. This
                    // blocks the calling thread, about 600 in total for three chunks.
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }else{
            // For 20 bytes or fewer, the whole array is sent in one write, so the array should
            // hold exactly `length` bytes.
            Write_characteristic.setValue(data);
            if (gatt == null || writeServiceUuid == null){
                return;
            }
            gatt.writeCharacteristic(Write_characteristic);
        }

        // The old countdown is cancelled first so it cannot fire for this exchange. The timer then
        // starts again with this call's timeout.
        if (responseTimer != null && sequenceIndex > -1) {
            responseTimer.cancel();
            responseTimer.start(timeout);
        }
    }

    /**
     * 设置通知Characteristic的状态
     *@param uuidService
     *            服务UUID
     * @param uuidChara
     *            特征值UUID
     * @return true操作成功
     */
    public boolean enableNotification(BluetoothGatt gatt, UUID uuidService,UUID uuidChara) {
        // Works on the gatt passed in, not on the field. It returns false only when no matching
        // notify or indicate characteristic exists, or when the descriptor value cannot be set.
        BluetoothGattService service = gatt.getService(uuidService);
        if (service != null) {
            BluetoothGattCharacteristic gattCharacteristic=findNotifyCharacteristic(service, uuidChara);
            if (gattCharacteristic == null) {
                return false;
            }
            // This call only turns on delivery on the Android side. The device starts sending only
            // after its Client Characteristic Configuration descriptor (0x2902) is written.
            boolean isEnableNotification = gatt.setCharacteristicNotification(gattCharacteristic, true);
            BluetoothGattDescriptor mBluetoothGattDescriptor = gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            Log.e("订阅结果:", isEnableNotification+" characteristic:"+gattCharacteristic.getUuid());
            // The descriptor is set to the notification value when the characteristic supports
            // notify, and to the indication value otherwise.
            if (!mBluetoothGattDescriptor.setValue((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                Log.e("描述设置值失败", "descriptor.setValue失败");
                return false;
            }
            // The descriptor write runs on a new thread through `DescriptorWriteTask`, so this
            // method returns before the write completes.
            Thread mThread = new Thread(new DescriptorWriteTask(this, gatt, mBluetoothGattDescriptor,gattCharacteristic));
            mThread.start();
        }
        return true;
    }
    /**
     * 查找可订阅的特征值
     *
     * @param gattService 服务
     * @param characteristicUuid 特征值UUID
     */
    private BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService gattService, UUID characteristicUuid) {
        // Notify is preferred over indicate. The first pass looks for a matching UUID with the
        // notify property, and the second pass, with the indicate property, runs only if the first
        // found nothing. It returns null when neither pass matches.
        BluetoothGattCharacteristic characteristic = null;
        // 检查是否存在可用的通知特征
        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    && characteristicUuid.equals(gattCharacteristic.getUuid())) {
                characteristic = gattCharacteristic;
                break;
            }
        }
        if (characteristic != null) {
            return characteristic;
        }
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                    && characteristicUuid.equals(gattCharacteristic.getUuid())) {
                characteristic = gattCharacteristic;
                break;
            }
        }
        return characteristic;
    }
}
