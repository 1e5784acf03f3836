/*
 * Drives BluetoothService end to end against the simulated BleVehicleController. The test stores a
 * logged-in owner and a known vehicle, pairs the vehicle with the MD5 of the stored username, and
 * registers status, command and start handlers that keep copies of what they get. After the scan
 * connects and the signal is steady, a status query must report the lock state. Being near with
 * auto-unlock off must change nothing; turning auto-unlock on in VehicleSettingActivity must
 * disarm and then start the vehicle.
 */
package com.renbenix.elecvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import app.util.Md5Utils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.activity.VehicleSettingActivity;
import com.yx.framework.views.SwitchView;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import vehicle.device.BleVehicleController;

@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {
    /**
     * The stored vehicle, the known device and the simulated vehicle all use this address, so the
     * scan's match leads to a connection.
     */
    static final String MAC = "C8:FD:19:40:12:6A";

    /**
     * Handlers add copies made with Message.obtain(m), because the looper recycles each message
     * after dispatching it.
     */
    final List<Message> status = new ArrayList<>();
    final List<Message> commands = new ArrayList<>();
    final List<Message> starts = new ArrayList<>();
    /**
     * List.add returns true, so the callback marks every message as handled.
     */
    final Handler statusHandler = new Handler(Looper.getMainLooper(), m -> status.add(Message.obtain(m)));
    BleVehicleController vehicle;

    /**
     * Polls every 10 ms, idling the main looper before each check, and fails once the wall-clock
     * limit passes.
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
     * The service and the Bluetooth manager are process-wide, so everything started here is undone
     * or it would leak into later tests.
     */
    @After
    public void tearDown() {
        BluetoothService.removeHandler(statusHandler);
        BluetoothService.getInstance().stop();
        if (BluetoothService.getInstance().periodicTimer != null) {
            BluetoothService.getInstance().periodicTimer.cancel();
        }
        YXBluetoothManager.stopScan();
        YXBluetoothManager.bluetoothReleaseResource();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusTimerQueriesVehicleThenNearbyDisarmsAndStartsOnlyWithAutoUnlockOn() throws Exception {
        // The service acts only when the adapter reports Bluetooth as enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // pairUser below gets the MD5 of this same username, so the key the service derives
        // matches the vehicle's.
        PrefHelper.putBoolean("user_login", true);
        PrefHelper.putLong("vid", 7L);
        PrefHelper.putString("username", "13800138000");
        FormVehicle car = new FormVehicle();
        car.setVid(7L);
        car.setMac(MAC);
        car.setIsOwner(1);
        car.save();
        FormBLEDevice known = new FormBLEDevice();
        known.setAddress(MAC);
        // The address is also saved as a known device.
        BleDeviceDao.getInstance().saveDevice(known);
        vehicle = new BleVehicleController(MAC, "YX-EV01", new byte[] {1, 2, 3});
        vehicle.powerOn();
        vehicle.pairUser(Md5Utils.md5Bytes("13800138000"));

        BluetoothService.addHandler(statusHandler);
        BluetoothService.setCommandHandler(new Handler(Looper.getMainLooper(), m -> commands.add(Message.obtain(m))));
        BluetoothService.setStartHandler(new Handler(Looper.getMainLooper(), m -> starts.add(Message.obtain(m))));
        BluetoothService service = BluetoothService.getInstance();
        service.start();
        // the scan finds the stored vehicle and connects to it
        YXBluetoothManager.startScanDevice();
        // Waits up to 15 s for the connection.
        await(YXBluetoothManager::getBluetoothConnectStatus, 15000);
        assertEquals(MAC, PrefHelper.getString("bt_addr"));
        // RSSI is read every second; three steady readings let the status check go over Bluetooth
        await(() -> service.signalStableCount >= 3, 15000);
        // Restarts the status check timer with 100 so the query comes soon instead of at the
        // normal interval.
        service.restartCheckTimer(100);
        // the handlers also get the server's last position, so the Bluetooth state is picked out by type
        await(() -> status.stream().anyMatch(m -> m.obj instanceof LastVehCon), 15000);
        // The vehicle is locked after powerOn, and the status handler gets a LastVehCon with lock
        // state 1.
        assertEquals(1, status.stream().filter(m -> m.obj instanceof LastVehCon).map(m -> (LastVehCon) m.obj).findFirst().get().getLockState());
        // The first message to the command handler carries what 1.
        assertEquals(1, commands.get(0).what);

        // near the vehicle with auto-unlock off: nothing is sent
        vehicle.setRssi(-50);
        // The await exits only after the 4 s deadline passes, so the vehicle has time to react
        // before the lock is checked.
        long end = System.currentTimeMillis() + 4000;
        await(() -> System.currentTimeMillis() > end, 6000);
        assertEquals(1, vehicle.lock);
        // the vehicle settings turn auto-unlock on and show it on again; then it disarms, then starts
        VehicleSettingActivity settings = Robolectric.buildActivity(VehicleSettingActivity.class).setup().get();
        View toggle = settings.findViewById(R.id.switchview_auto_unlocked);
        // A touch down followed by a touch up at the same point toggles the switch.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Submitting saves the setting.
        settings.findViewById(R.id.btn_submtit).performClick();
        // A fresh activity shows whether the setting was persisted.
        settings = Robolectric.buildActivity(VehicleSettingActivity.class).setup().get();
        assertTrue(((SwitchView) settings.findViewById(R.id.switchview_auto_unlocked)).isOpened());
        // Disarm comes first: the lock must drop to 0 before power turns on and a start message
        // arrives.
        await(() -> vehicle.lock == 0, 15000);
        await(() -> vehicle.power == 1 && !starts.isEmpty(), 15000);
        assertEquals(2, service.connectionState);
    }
}
