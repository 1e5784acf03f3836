/*
 * Exercises the home tab of MainTabFragementActivity against a VehicleServer that all tests in the
 * class share; it starts once on port 9443 and stops after the last test. Before each test a new
 * user is registered with two vehicles through YXProtocolAPI, and the login prefs are written. The
 * tab host is then built, and setup waits for the vehicle sync and the mine tab's refresh before
 * it finds the home fragment's view. Tests drive that view by clicks and check the server's
 * record, the started screens or the Bluetooth controllers. Teardown drains the looper, stops
 * Bluetooth and waits out the click debounce.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static com.renbenix.elecvehicle.ui.login.activity.TestServer.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.CryptoUtil;
import app.util.Md5Utils;
import app.util.PrefHelper;
import app.util.TaskTracker;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.renbenix.elecvehicle.ui.mine.activity.ControllerVehPwdActivity;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.conscrypt.Conscrypt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.VehicleServer;
import vehicle.device.BleVehicleController;

/** The home tab against the vehicle server stand-in, logged in with two vehicles. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private static VehicleServer server;
    /**
     * Counts the users made so far. Each test's index goes into its mobile number, device numbers
     * and MACs, so tests do not collide on the shared server.
     */
    private static int users;
    /**
     * Vehicle id of the second vehicle added in setup; most tests switch to this one and control
     * it.
     */
    private long vid2;
    private MainTabFragementActivity host;
    /**
     * Root view of the home fragment; it is read again whenever the view is remade.
     */
    private View home;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new VehicleServer().start(9443, "src/test/standin/server.p12", Conscrypt.newProvider());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Collects one protocol reply. onResponse stores the bean in a volatile field so the polling
     * thread sees it, and onFailure rethrows the error as an AssertionError.
     */
    static final class Reply<T extends BaseAckBean> implements YXProtocolCallback<T> {
        volatile T value;

        @Override
        public void onResponse(T bean) {
            value = bean;
        }

        @Override
        public void onFailure(Throwable t) {
            throw new AssertionError(t);
        }
    }

    /**
     * Turns the callback API into a blocking call. The request gets a fresh Reply, then await
     * polls until the reply's value is set, and that value is returned.
     */
    private static <T extends BaseAckBean> T call(Consumer<Reply<T>> request) {
        Reply<T> reply = new Reply<>();
        request.accept(reply);
        await(() -> reply.value != null);
        return reply.value;
    }

    /** Logged in as the login screen leaves it, with two vehicles; both devices report 76 %. */
    @Before
    public void startLoggedIn() {
        // With users at 3, for example, the mobile is 13800000003 and both device numbers end in
        // 3.
        int n = users++;
        String mobile = "1380000000" + n;
        String dno1 = "86100000000000" + n;
        String dno2 = "86200000000000" + n;
        // Both devices must exist on the server before the user can add them as vehicles.
        server.device(dno1, "C8:FD:19:01:00:0" + n, "Zenvo", "8986100" + n, "LZV1000" + n);
        server.device(dno2, "C8:FD:19:02:00:0" + n, "Zenvo", "8986200" + n, "LZV2000" + n);
        // Registration needs an SMS code, so an SMS is requested first and the code is then read
        // back from the server.
        call(r -> YXProtocolAPI.sendSms(mobile, (byte) 1, r));
        call(r -> YXProtocolAPI.userReg(mobile, "pw123456", server.smsCode(mobile), "YOUR_APP_SECRET", r));
        LoginAckBean login = call(r -> YXProtocolAPI.login((byte) 0, "", mobile, "pw123456", r));
        // The first reply is not used, so the type argument is given explicitly because nothing
        // else fixes T.
        MainFragmentTest.<AddVehicleAckBean>call(r -> YXProtocolAPI.addVehicleForOwner(login.getUid(), dno1, "sign", r));
        AddVehicleAckBean second = call(r -> YXProtocolAPI.addVehicleForOwner(login.getUid(), dno2, "sign", r));
        vid2 = second.getVid();
        // Both devices report a condition now, so the home tab has a battery figure to show for
        // either vehicle.
        server.report(dno1, TimeUtils.getCurrentTime(), 28.2, 112.9, 0f, 0f, 76, 25);
        server.report(dno2, TimeUtils.getCurrentTime(), 28.2, 112.9, 0f, 0f, 76, 25);
        PrefHelper.putBoolean("user_login", true);
        PrefHelper.putLong("userid", login.getUid());
        PrefHelper.putString("usermobile", mobile);

        TaskTracker.getInstance().setTaskState(1);
        host = Robolectric.buildActivity(MainTabFragementActivity.class).setup().get();
        // The vehicle sync has chosen a current vehicle and the mine tab's person-info refresh has
        // landed (it overwrites the control password prefs), so a test's own prefs stay.
        await(() -> FormVehicleDao.getInstance().getAllVehicles().size() == 2 && PrefHelper.getLong("vid", 0) != 0
                && !PrefHelper.getString("levelName").isEmpty());
        // The host holds several fragments; only the MainFragment's view is kept.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                home = f.getView();
            }
        }
    }

    @After
    public void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothService.getInstance().stop();
        YXBluetoothManager.bluetoothReleaseResource();
        // ClickUtils drops a second click on the same view within a second.
        Thread.sleep(1100);
    }

    /**
     * Takes started intents off the host's queue until one targets the given class. Intents passed
     * over before the match are consumed, so a later call will not see them.
     */
    private boolean started(Class<?> screen) {
        for (Intent i = shadowOf(host).getNextStartedActivity(); i != null; i = shadowOf(host).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Opens the current-vehicle picker and clicks the row at the index vid2 has in the DAO's list,
     * so the dialog's rows must follow that same order. Draining the looper afterwards lets the
     * work the switch posted run.
     */
    private void chooseSecondVehicle() {
        home.findViewById(R.id.tv_current_car).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.blend_dialog_nextview);
        List<FormVehicle> vehicles = FormVehicleDao.getInstance().getAllVehicles();
        for (int i = 0; i < vehicles.size(); i++) {
            if (vehicles.get(i).getVid() == vid2) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingVehicleShowsItAndTheConditionFromTheServer() {
        chooseSecondVehicle();
        FormVehicle chosen = FormVehicleDao.getInstance().getVehicleByVid(vid2);
        // The home tab shows the vehicle name, or the plate when the name is empty.
        String name = chosen.getVehName().isEmpty() ? chosen.getLpn() : chosen.getVehName();
        assertEquals(name, text(R.id.tv_current_car));
        // The battery figure comes from the server's condition for the newly chosen vehicle, hence
        // the wait.
        await(() -> "76".equals(text(R.id.tv_battery)));
    }

    private MainFragment homeFragment() {
        return (MainFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
    }

    /** The home tab's view is destroyed and made again, as a pager does with a page out of reach. */
    private void remakeHomeView() {
        MainFragment fragment = homeFragment();
        // Detaching and then attaching, each committed at once, destroys and recreates the
        // fragment's view while keeping the fragment itself.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        home = fragment.getView();
    }

    @Test
    public void aRemadeHomeViewStillSwitchesVehicles() {
        // Runs the switching test on the new view, which catches listeners that were bound only to
        // the first view.
        remakeHomeView();
        switchingVehicleShowsItAndTheConditionFromTheServer();
    }

    @Test
    public void aReleaseWithALongerMinorNumberIsOfferedAsNewer() {
        // With 1.9.0 installed, the update is expected because 10 is above 9 as a number, even
        // though "1.10.0" sorts before "1.9.0" as text.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionName = "1.9.0";
        server.release("1.10.0", "", "https://vehicle-server.example:9443/app/elec-1.10.0.apk", 1024, "abc");
        try {
            remakeHomeView();
            boolean[] offered = new boolean[1];
            // The flag keeps a match once seen, because started() consumes intents on every poll.
            await(() -> offered[0] = offered[0] || started(UpdateVersionActivity.class));
        } finally {
            // Putting the release back keeps the shared server from offering an update in later
            // tests.
            server.release("1.0.0", "", "https://vehicle-server.example:9443/app/elec-1.0.0.apk", 1024, "abc");
        }
    }

    @Test
    public void armingWithoutAControlPasswordAsksForOne() {
        chooseSecondVehicle();
        home.findViewById(R.id.iv_lock).performClick();
        // No control password is set in this test, so the lock click opens the password screen
        // instead of sending a command.
        assertTrue(started(ControllerVehPwdActivity.class));
    }

    /** A control password set without asking for it each time, and the second vehicle chosen, its condition shown. */
    private void readyForServerControls() throws InterruptedException {
        // The mine tab's person-info refresh copies these two from the server into the prefs.
        long uid = PrefHelper.getLong("userid", 0);
        // The server stores the MD5 hex of the password, and the prefs below hold that same digest
        // in encrypted form.
        call(r -> YXProtocolAPI.setControllerPassword(uid, Md5Utils.md5Hex("123456"), r));
        call(r -> YXProtocolAPI.setIsWithoutPassword(uid, (byte) 1, r));
        PrefHelper.putString("second_name", CryptoUtil.crypt(Md5Utils.md5Hex("123456"), CryptoUtil.getKey(), 1));
        PrefHelper.putBoolean("first_name", true);
        chooseSecondVehicle();
        // The screen reads the current vehicle under a key its source hides (blank).
        PrefHelper.putLong("", vid2);
        // Waiting for the battery shows that the chosen vehicle's condition has loaded before any
        // control is clicked.
        await(() -> "76".equals(text(R.id.tv_battery)));
        // ClickUtils drops a second click on the same view within 1 s, across tests too.
        Thread.sleep(1100);
    }

    @Test
    public void lockButtonDisarmsAnUnarmedVehicleThroughTheServer() throws InterruptedException {
        readyForServerControls();
        home.findViewById(R.id.iv_lock).performClick();
        await(() -> "设防关闭成功".equals(text(R.id.tv_top)));
        // Control type 1 (lock) with mode 1 (disarm) went to the chosen vehicle.
        assertEquals(1, server.vehicle(vid2).getAsJsonObject("condition").get("cmd1").getAsInt());
        // the user leaves before the banner's 1.5 s are up
        host.getSupportFragmentManager().beginTransaction().remove(homeFragment()).commitNow();
        // Advancing the looper by 2 s runs the banner's delayed work after the fragment is gone;
        // the test passes only if that work does not throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void findingThroughTheServerClearsTheBannerAfterTheHorn() throws InterruptedException {
        readyForServerControls();
        home.findViewById(R.id.iv_find_vehicle).performClick();
        // The find command appears on the server as cmd3 before the banner is checked.
        await(() -> server.vehicle(vid2).getAsJsonObject("condition").has("cmd3"));
        await(() -> text(R.id.tv_top).isEmpty());
        // DelayedAction's timer thread runs on the wall clock: 6 s after the horn
        await(() -> home.findViewById(R.id.rela_top).getVisibility() == View.GONE);
    }

    @Test
    public void bluetoothControlsReachTheChosenVehicle() {
        // Bluetooth has to be on for the scans below to start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrefHelper.putString("second_name", CryptoUtil.crypt(Md5Utils.md5Hex("123456"), CryptoUtil.getKey(), 1));
        PrefHelper.putBoolean("first_name", true);
        // both vehicles are known Bluetooth devices, in reach and paired with this user
        Map<Long, BleVehicleController> near = new HashMap<>();
        for (FormVehicle v : FormVehicleDao.getInstance().getAllVehicles()) {
            // Each vehicle's MAC is saved as a known device. A BleVehicleController powered on at
            // that MAC answers as the vehicle, paired with the MD5 of the stored username.
            FormBLEDevice known = new FormBLEDevice();
            known.setAddress(v.getMac());
            BleDeviceDao.getInstance().saveDevice(known);
            BleVehicleController vehicle = new BleVehicleController(v.getMac(), "YX-EV01", new byte[0]);
            vehicle.powerOn();
            vehicle.pairUser(Md5Utils.md5Bytes(PrefHelper.getString("username")));
            near.put(v.getVid(), vehicle);
        }
        YXBluetoothManager.startScanDevice();
        // The first scan connects to a known device in reach before any vehicle is chosen.
        await(YXBluetoothManager::getBluetoothConnectStatus);
        chooseSecondVehicle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm).performClick();
        // The app keeps the current vehicle under a key its source hides (blank); Bluetooth reads it as "vid".
        PrefHelper.putLong("vid", vid2);
        // the phone's next scan
        YXBluetoothManager.stopScan();
        YXBluetoothManager.startScanDevice();
        MainFragment fragment = homeFragment();
        // Waits for the reconnect and for a bluetoothSignal of at least 3 before the find button
        // is clicked.
        await(() -> YXBluetoothManager.getBluetoothConnectStatus() && fragment.bluetoothSignal >= 3);
        home.findViewById(R.id.iv_find_vehicle).performClick();
        await(() -> near.get(vid2).shining == 1);
        // Only the chosen vehicle flashes: shining is 1 for vid2 and 0 for the other vehicle.
        near.forEach((vid, vehicle) -> assertEquals(vid == vid2 ? 1 : 0, vehicle.shining));
    }

    @Test
    public void downloadedUpdateGoesToTheInstallerThroughTheFileProvider() {
        // AppConfig.UPDATE_DIR, for this test's external storage (the constant keeps the first test's).
        MainFragment.installApk(host, Environment.getExternalStorageDirectory().getPath() + "/elecvehicle/update/elec-2.0.apk");
        Intent install = null;
        // Keeps the last VIEW intent in the queue and skips any other started intents.
        for (Intent i = shadowOf(host).getNextStartedActivity(); i != null; i = shadowOf(host).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                install = i;
            }
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.renbenix.elecvehicle.fileprovider", install.getData().getAuthority());
    }
}
