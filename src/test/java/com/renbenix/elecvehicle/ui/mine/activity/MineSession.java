/*
 * Static helpers that put the account and vehicles in place for the mine screens' tests. Each
 * helper sends a YXProtocolAPI request with a TestServer.callback that fills an AtomicReference,
 * then blocks in TestServer.await until the reply arrives. login must run first: it resets
 * preferences, registers the mobile with password 123456, logs in and writes the logged-in keys.
 * addVehicle and syncVehicles take the uid that login returns. tap supplies the touch pair that
 * switch views need instead of a click.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.util.concurrent.atomic.AtomicReference;

import app.util.PrefHelper;

/** A logged-in account (as LoginActivity leaves it) and vehicles bound to it, for the mine screens' tests. */
final class MineSession {
    static long login(String mobile) {
        // Preferences are reinitialized before the login keys are written, so values from an
        // earlier test cannot leak into this one.
        TestServer.initPrefs();
        TestServer.register(mobile, "123456");
        AtomicReference<LoginAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.login((byte) 0, "", mobile, "123456", TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        // userid, usermobile and user_login together are the logged-in state the screens read.
        PrefHelper.putLong("userid", ack.get().getUid());
        PrefHelper.putString("usermobile", mobile);
        PrefHelper.putBoolean("user_login", true);
        return ack.get().getUid();
    }

    static long addVehicle(long uid, String dno) {
        // The MAC's last byte is the device code's last two characters, so "D0000502" gives a MAC
        // ending in ":02"; the ICCID is "8986" plus the code and the VIN is "VIN" plus the code.
        TestServer.server.device(dno, "AA:BB:CC:DD:EE:" + dno.substring(dno.length() - 2), "RB", "8986" + dno, "VIN" + dno);
        AtomicReference<AddVehicleAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.addVehicleForOwner(uid, dno, "me", TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        // Returns the vid the server assigned, which callers store under "vid" or use for server
        // lookups.
        return ack.get().getVid();
    }

    /** The user's vehicles cached locally, as the vehicle list screen leaves them. */
    static void syncVehicles(long uid) {
        AtomicReference<GetVehicleAckBean> ack = new AtomicReference<>();
        YXProtocolAPI.getAppUserVehicles(uid, TestServer.callback(ack));
        TestServer.await(() -> ack.get() != null);
        // Writes the server's vehicle list into the local FormVehicleDao store.
        FormVehicleDao.getInstance().saveVehicleForms(ack.get().getVehicles());
    }

    /** A finger tap: what SwitchView reacts to. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The up event comes 50 ms after the down event at the same point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
