/*
 * Runs YXBluetoothManager against BleVehicleController, a simulated vehicle that answers over
 * Robolectric's shadow Bluetooth stack. The tests cover feature checks, scanning, connect and
 * service discovery, pairing, control commands, queries, RSSI, disconnects, the background service
 * and timeouts. The manager is static, so setUp registers one connect and one receive listener and
 * tearDown removes them, clears the stored MAC, stops scans and releases the link, keeping state
 * out of the next test. Replies are posted to the main looper, so await() idles it in a real-time
 * polling loop. Each ack lands in acks and a text line in events.
 */
package com.zenvotec.blebluetooth.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.zenvotec.blebluetooth.manager.BLEScanService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import vehicle.device.BleVehicleController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YXBluetoothManagerTest {
    /**
     * Address of the simulated vehicle, passed both to the vehicle and to every connect call.
     */
    static final String MAC = "C8:FD:19:40:12:6A";
    /**
     * Timestamp text sent with every request.
     */
    static final String TIME = "26-12-15 08:30:00";
    /**
     * Bytes given to the simulated vehicle and sent with the pair request.
     */
    static final byte[] ICCID = {(byte) 0x89, (byte) 0x86, 0x04, 0x12, 0x34};

    Application app;
    BleVehicleController vehicle;
    /**
     * User key: the 16-byte MD5 digest of a fixed number string, registered on the vehicle by
     * connectAndPair and sent with each request.
     */
    byte[] user;
    final List<String> events = new ArrayList<>();
    final List<YXBTBaseAck> acks = new ArrayList<>();
    ServiceController<BLEScanService> background;

    /**
     * Each callback becomes one line in events. The connected-state line joins type, device name
     * and address.
     */
    final OnYXBTConnectListener connect = new OnYXBTConnectListener() {
        public void onYXConnectionStateChange(YXBluetoothStateType type) { events.add("state " + type); }
        public void onYXReadRemoteRssi(int rssi) { events.add("rssi " + rssi); }
        public void onYXConnectedState(YXBluetoothStateType type, String name, String addr) { events.add(type + " " + name + " " + addr); }
    };
    final OnYXBTReceiverListener receive = new OnYXBTReceiverListener() {
        public void onYXReceiveVehData(YXBluetoothStateType type, YXBTVehStateAck ack) { received("veh", type, ack); }
        public void onYXReceiveControllerData(YXBluetoothStateType type, YXBTControlerAck ack) { received("controller", type, ack); }
        public void onYXReceiveData(YXBluetoothStateType type, YXBTBaseAck ack) { received("base", type, ack); }
    };

    /**
     * The kind and result type go to events, and the ack itself to acks for ackAfter to return.
     */
    void received(String kind, YXBluetoothStateType type, YXBTBaseAck ack) {
        events.add(kind + " " + type);
        acks.add(ack);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The shadow adapter is enabled and the BLE feature declared before init, so the manager
        // starts with a working adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        user = MessageDigest.getInstance("MD5").digest("13800138000".getBytes());
        vehicle = new BleVehicleController(MAC, "YX-EV01", ICCID);
        vehicle.powerOn();
        YXBluetoothManager.init(app);
        YXBluetoothManager.setConnectListener(connect);
        YXBluetoothManager.setReceiveListener(receive);
    }

    @After
    public void tearDown() {
        // Only the background test creates the service, so it is destroyed only when set.
        if (background != null) {
            background.destroy();
        }
        YXBluetoothManager.setBleMacByVid("");
        YXBluetoothManager.removeConnectListener(connect);
        YXBluetoothManager.removeReceiveListener(receive);
        YXBluetoothManager.stopScan();
        YXBluetoothManager.bluetoothReleaseResource();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms against the wall clock, idling the main looper before each check so posted
     * callbacks run. If ms pass without done turning true, the test fails.
     */
    static void await(BooleanSupplier done, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Connects, waits for the link, then registers user directly on the simulated vehicle so later
     * commands are accepted without a pair request.
     */
    void connectAndPair() throws InterruptedException {
        assertTrue(YXBluetoothManager.startConnectAndFindService(MAC));
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        vehicle.pairUser(user);
    }

    /**
     * Only the first ack after the request is returned. Earlier ones are cleared first, so a late
     * reply from a previous step cannot be taken for this one.
     */
    YXBTBaseAck ackAfter(Runnable request) throws InterruptedException {
        acks.clear();
        request.run();
        await(() -> !acks.isEmpty(), 15000);
        return acks.get(0);
    }

    @Test
    public void supportAndSwitch() {
        // These pass because setUp enabled the shadow adapter and declared the BLE feature.
        // Disabling and enabling toggle that adapter.
        assertTrue(YXBluetoothManager.isSupportBTFeature());
        assertTrue(YXBluetoothManager.isSupportBLEFeature());
        assertTrue(YXBluetoothManager.isEnableBluetooth());
        YXBluetoothManager.disableBluetooth();
        assertFalse(YXBluetoothManager.isEnableBluetooth());
        YXBluetoothManager.enableBluetooth();
        assertTrue(YXBluetoothManager.isEnableBluetooth());
    }

    @Test
    public void scanReportsAdvertisingController() {
        List<BluetoothDevice> found = new ArrayList<>();
        OnYXBTScanListener scan = (device, rssi) -> found.add(device);
        YXBluetoothManager.setScanListener(scan);
        // The listener is removed right after the start call, so the vehicle must be reported
        // during startScanDevice itself. The scan stays active until stopScan.
        YXBluetoothManager.startScanDevice();
        YXBluetoothManager.removeScanListener(scan);
        assertTrue(YXBluetoothManager.getBluetoothScanStatus());
        assertEquals(1, found.size());
        assertEquals(MAC, found.get(0).getAddress());
        YXBluetoothManager.stopScan();
        assertFalse(YXBluetoothManager.getBluetoothScanStatus());
    }

    @Test
    public void connectFindsServiceThenPairs() throws Exception {
        assertTrue(YXBluetoothManager.startConnectAndFindService(MAC));
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        // Connecting reports the state change first, then the connected line with the vehicle's
        // name and address.
        assertEquals("[state SUCCESS, SUCCESS YX-EV01 " + MAC + "]", events.toString());
        // pairing needs the vehicle started with its key
        YXBTBaseAck ack = ackAfter(() -> YXBluetoothManager.requestPairProtocol(TIME, user, ICCID));
        assertEquals(YXBTControlType.ADD_PAIR, ack.getType());
        // While power is not 1 the pair ack carries result 4. Once power is 1, the same request
        // gets result 1.
        assertEquals(4, ack.getResult());
        vehicle.power = 1;
        ack = ackAfter(() -> YXBluetoothManager.requestPairProtocol(TIME, user, ICCID));
        assertEquals(1, ack.getResult());
    }

    @Test
    public void controlCommandsAreAcked() throws Exception {
        connectAndPair();
        // Each row is a control type and the state to set. Every ack must echo the type with
        // result 1.
        int[][] commands = {{YXBTControlType.VEH_LOCK, YXBTControlStateType.VEH_STATE_UNLOCK},
                {YXBTControlType.VEH_POWER, YXBTControlStateType.POWER_STATE_START},
                {YXBTControlType.VEH_SEAT, YXBTControlStateType.SEAT_STATE_UNLOCK}};
        for (int[] c : commands) {
            YXBTBaseAck ack = ackAfter(() -> YXBluetoothManager.requestControlTypeProtocol(TIME, user, c[0], c[1]));
            assertEquals(c[0], ack.getType());
            assertEquals(1, ack.getResult());
        }
        // The vehicle's own fields confirm the commands took effect: unlocked, powered on, seat
        // unlocked.
        assertEquals(0, vehicle.lock);
        assertEquals(1, vehicle.power);
        assertEquals(1, vehicle.seat);
        // Flashing by count sets the vehicle's shining to 5, and the stop request sets it back to
        // 0.
        ackAfter(() -> YXBluetoothManager.requestShingByNumTimeProtocol(TIME, user, 5));
        assertEquals(5, vehicle.shining);
        ackAfter(() -> YXBluetoothManager.requestStopShingProtocol(TIME, user));
        assertEquals(0, vehicle.shining);
        // With every reply received no request is left pending, so the send status is false.
        assertFalse(YXBluetoothManager.getBluetoothSendStatus());
    }

    @Test
    public void queriesReportVehicleState() throws Exception {
        connectAndPair();
        // QUERY_CONTROLLER replies through onYXReceiveControllerData with a YXBTControlerAck
        // holding the simulated vehicle's lock, power, online flag and position.
        YXBTControlerAck state = (YXBTControlerAck) ackAfter(() ->
                YXBluetoothManager.requestControlTypeProtocol(TIME, user, YXBTControlType.QUERY_CONTROLLER, 0));
        assertEquals("controller SUCCESS", events.get(events.size() - 1));
        assertEquals(1, state.getLock());
        assertEquals(0, state.getPower());
        assertEquals(1, state.getOnline());
        assertEquals(22.5, state.getLat(), 1e-7);
        assertEquals(113.9, state.getLon(), 1e-7);
        // QUERY_VEH replies with a YXBTVehStateAck instead.
        YXBTBaseAck veh = ackAfter(() -> YXBluetoothManager.requestControlTypeProtocol(TIME, user, YXBTControlType.QUERY_VEH, 0));
        assertTrue(veh instanceof YXBTVehStateAck);
        assertEquals(0, ((YXBTVehStateAck) veh).getAlarm());
    }

    @Test
    public void rssiGivesDistance() throws Exception {
        connectAndPair();
        vehicle.setRssi(-82);
        // readRemoteRssi returns true once the read is issued. The value arrives later through
        // onYXReadRemoteRssi.
        assertTrue(YXBluetoothManager.readRemoteRssi());
        await(() -> events.contains("rssi -82"), 15000);
        // The two points fix the distance curve: -57 dBm gives 1, and -82, a signal 25 dB weaker,
        // gives 10.
        assertEquals(10.0, YXBluetoothManager.getDistance(-82), 1e-9);
        assertEquals(1.0, YXBluetoothManager.getDistance(-57), 1e-9);
    }

    @Test
    public void disconnectThenRelease() throws Exception {
        connectAndPair();
        YXBluetoothManager.disconnectBluetoothGatt();
        // A requested disconnect is reported as state FAIL and clears the connect status.
        await(() -> events.contains("state FAIL"), 15000);
        assertFalse(YXBluetoothManager.getBluetoothConnectStatus());
        // the kept GATT reconnects
        assertTrue(YXBluetoothManager.startConnectAndFindService(MAC));
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        YXBluetoothManager.bluetoothReleaseResource();
        // Releasing drops the link at once, with no await. A request sent afterwards is answered
        // synchronously with a FAIL result, so the last event already ends with it.
        assertFalse(YXBluetoothManager.getBluetoothConnectStatus());
        YXBluetoothManager.requestControlTypeProtocol(TIME, user, YXBTControlType.QUERY_CONTROLLER, 0);
        assertTrue(events.get(events.size() - 1).endsWith(" FAIL"));
    }

    @Test
    public void backgroundServiceKeepsLinkToStoredMac() throws Exception {
        YXBluetoothManager.setBleMacByVid(MAC);
        YXBluetoothManager.startBLEBackgroundService(app);
        // Robolectric only records started services, so the test builds BLEScanService itself from
        // the recorded intent. Its creation connects to the stored MAC.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BLEScanService.class.getName(), started.getComponent().getClassName());
        background = Robolectric.buildService(BLEScanService.class, started).create();
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        // After the vehicle drops the link, the service reconnects without any call from the test.
        vehicle.dropLink();
        shadowOf(Looper.getMainLooper()).idle();
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        // Bluetooth off and on again: the service connects once the adapter is back
        YXBluetoothManager.bluetoothReleaseResource();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The adapter is off while STATE_TURNING_ON is sent and on again before STATE_ON, and the
        // link must come back after both broadcasts.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        // and when the screen turns on
        YXBluetoothManager.bluetoothReleaseResource();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        // Stopping goes through the app, which Robolectric records as a stopped BLEScanService.
        YXBluetoothManager.stopBLEBackgroundService(app);
        assertEquals(BLEScanService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void unansweredCommandTimesOut() throws Exception {
        connectAndPair();
        // With the vehicle silent the request stays pending. The send status is true until the
        // timeout reports OVERTIME to the controller listener and clears it.
        vehicle.responding = false;
        YXBluetoothManager.requestControlTypeProtocol(TIME, user, YXBTControlType.QUERY_CONTROLLER, 0);
        assertTrue(YXBluetoothManager.getBluetoothSendStatus());
        await(() -> events.contains("controller OVERTIME"), 15000);
        assertFalse(YXBluetoothManager.getBluetoothSendStatus());
    }

    @Test
    public void stalledSetupTimesOut() throws Exception {
        // a peer that takes the link but offers no service
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The interceptor reports the GATT connected, but discovery never completes. The manager
        // reports state OVERTIME and leaves the connect status false.
        shadowOf(other).setGattConnectionInterceptor(gatt -> shadowOf(gatt).notifyConnection(other.getAddress()));
        YXBluetoothManager.startConnectAndFindService(other.getAddress());
        await(() -> events.contains("state OVERTIME"), 15000);
        assertFalse(YXBluetoothManager.getBluetoothConnectStatus());
    }
}
