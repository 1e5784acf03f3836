/*
 * Binds Bluetooth vehicles end to end. bind registers a device on the fake server and powers on a
 * simulated BleVehicleController with the same MAC and ICCID. It then types the device code into
 * BindVehicleActivity, follows the intent that screen starts into BindVehicleStartActivity, and
 * clicks the check row and then bind there. The test binds two different vehicles in turn under
 * one login, so state left behind by the first binding would show up in the second.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vehicle.device.BleVehicleController;

/** Binding vehicles over Bluetooth: the typed device code, then the vehicle started with its key and paired. */
@RunWith(RobolectricTestRunner.class)
public class BindVehicleTest extends ServerTest {

    @After
    public void tearDown() {
        // Drains main-looper work left by the test before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device code typed in, the vehicle started, pairing begun; returns the screen the app goes on to. */
    private static String bind(String dno, String mac, byte[] iccid) throws Exception {
        // The server record stores the ICCID as uppercase hex, two digits per byte: {0x89, 0x01}
        // becomes "8901". The same bytes are handed to the simulated vehicle, so both sides agree.
        StringBuilder hex = new StringBuilder();
        for (byte b : iccid) {
            hex.append(String.format("%02X", b));
        }
        TestServer.server.device(dno, mac, "示例", hex.toString(), "VIN" + dno);
        BleVehicleController vehicle = new BleVehicleController(mac, "YX-EV01", iccid);
        vehicle.powerOn();
        vehicle.power = 1;
        Activity code = Robolectric.buildActivity(BindVehicleActivity.class).setup().get();
        ((EditText) code.findViewById(R.id.edit_add_vehicle_vin)).setText(dno);
        TestServer.click(code, R.id.button_add_vehicle);
        TestServer.await(code::isFinishing);
        // The start screen is built from the intent the code screen actually started, so it
        // receives exactly the extras that screen passed on.
        ActivityController<BindVehicleStartActivity> start = Robolectric.buildActivity(BindVehicleStartActivity.class,
                shadowOf(code).getNextStartedActivity()).setup();
        // The check row is clicked before the bind button; binding is driven in that order.
        TestServer.click(start.get(), R.id.llyt_check);
        TestServer.click(start.get(), R.id.btn_bind);
        TestServer.await(start.get()::isFinishing);
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        // Takes the start screen through pause, stop and destroy, so its lifecycle ends before the
        // next bind builds a new one.
        start.pause().stop().destroy();
        return next.getComponent().getClassName();
    }

    @Test
    public void bindsTwoVehiclesOneAfterTheOther() throws Exception {
        // Bluetooth is switched on in the shadow adapter before either binding begins.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MineSession.login("13800000401");
        // The two device codes, MACs and ICCIDs differ only in their last digit or byte, so the
        // server and Bluetooth side see two distinct vehicles.
        assertEquals(AddVehicleActivity.class.getName(), bind("86400000000001", "C8:FD:19:04:00:01", new byte[] {(byte) 0x89, 0x01}));
        assertEquals(AddVehicleActivity.class.getName(), bind("86400000000002", "C8:FD:19:04:00:02", new byte[] {(byte) 0x89, 0x02}));
    }
}
