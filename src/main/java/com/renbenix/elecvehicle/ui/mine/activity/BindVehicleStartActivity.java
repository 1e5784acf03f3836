/*
 * Runs the second step of binding a scanned vehicle to the user's account over Bluetooth. onCreate
 * reads the scan code, ICCID and MAC from the intent, starts a countdown and a device scan, and
 * drops any current GATT link. Once the user ticks the confirmation box and taps bind,
 * connectAndPair opens a progress dialog. It either sends the pairing request on the existing
 * link, or connects first under a 15 second timeout. The presenter calls back through
 * onVehicleAdded or onBindFailed. onDestroy removes the listeners and hands the Bluetooth link
 * back to the vehicle stored under the "vid" preference.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.Md5Utils;
import app.util.PrefHelper;
import app.util.StatusBarUtils;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.BindVehDialog;
import com.renbenix.elecvehicle.ui.mine.presenter.AddVehiclePresenter;
import com.renbenix.elecvehicle.ui.mine.view.BindVehicleView;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

public class BindVehicleStartActivity extends BaseMVPActivity implements BindVehicleView {
    private static final String TAG = "BindVehicleStart";
    /**
     * Request code compared in onActivityResult for the enable-Bluetooth result.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.btn_bind)
    Button mTvBind;
    @BindView(R.id.textview_step)
    TextView mTvStep;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;
    private AddVehiclePresenter vehiclePresenter;
    private String scanCode;
    private String iccid;

    /**
     * Set by check() and required by bindVehicle; it is reset to false whenever Bluetooth is
     * switched on again.
     */
    boolean agreed;
    DelayedAction countdownTimer;
    /**
     * Starts at 120 and is reset to 120 in onActivityResult before countdownTimer is scheduled
     * again.
     */
    int countdownSeconds = 120;
    private String mac;

    BindVehDialog bindDialog;
    boolean dialogVisible;

    DelayedAction connectTimeoutTimer;
    DelayedAction spareTimer;
    /**
     * Both listeners are created once per activity, so the same instances can be passed to the
     * remove calls in onDestroy.
     */
    OnYXBTConnectListener connectListener = new BluetoothConnectListener(this);
    OnYXBTReceiverListener receiveListener = new BindVehicleReceiver(this);

    private void initViews() {
        mTitle.setText("用钥匙启动车辆");
        mButtonLeft.setOnClickListener(new BindVehicleDiscardDialogListener(this));
    }

    private void startCountdown() {
        // The first tick comes one second after the screen opens; BindCountdownCallback decides
        // what happens after that.
        countdownTimer = new DelayedAction(new BindCountdownCallback(this));
        countdownTimer.schedule(1000);
    }

    /**
     * Sends the presenter the stored user id (0 if none is stored), the scanned code, and an MD5
     * hex string computed from the stored username.
     */
    final void submitBind() {
        String username = PrefHelper.getString("username");
        String password = Md5Utils.md5Hex(username);
        long userid = PrefHelper.getLong("userid", 0L);
        vehiclePresenter.addVehicle(userid, scanCode, password);
    }

    private void connectAndPair() {
        showBindDialog();

        // A null or empty MAC fails at once, after the dialog is already showing, so onBindFailed
        // has a dialog to dismiss.
        if (mac == null || mac.length() == 0) {
            onBindFailed("未获取到蓝牙地址");
            return;
        }

        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            updateDialogProgress(50);
            Log.v(TAG, "已连接50");

            YXBluetoothManager.setReceiveListener(receiveListener);
            // The pairing request carries the current time in hex with its first two characters
            // removed, the MD5 bytes of the username, and the ICCID decoded from hex.
            YXBluetoothManager.requestPairProtocol(TimeUtils.getCurrentTimeHex().substring(2), Md5Utils.md5Bytes(PrefHelper.getString("username")), hexToBytes(iccid));
        } else {
            Log.v(TAG, "正在连接中40");
            updateDialogProgress(40);

            YXBluetoothManager.setConnectListener(connectListener);
            YXBluetoothManager.startConnectAndFindService(mac);

            // Clears the MAC kept by setBleMacByVid and the "auto_bt_addr" preference before this
            // connection attempt.
            YXBluetoothManager.setBleMacByVid("");
            PrefHelper.putString("auto_bt_addr", "");

            // Give up the connection attempt after 15 seconds
            if (connectTimeoutTimer == null)
                connectTimeoutTimer = new DelayedAction(new BindConnectFailureListener(this));
            // The timer object is reused across retries, so each tap reschedules the same 15000 ms
            // action rather than adding another.
            connectTimeoutTimer.schedule(15000);
        }
    }

    /**
     * Sends the same pairing request as the already-connected branch of connectAndPair, for use
     * once a new connection is up.
     */
    final void requestPairProtocol() {
        YXBluetoothManager.setReceiveListener(receiveListener);
        YXBluetoothManager.requestPairProtocol(TimeUtils.getCurrentTimeHex().substring(2), Md5Utils.md5Bytes(PrefHelper.getString("username")), hexToBytes(iccid));
    }

    private void showBindDialog() {
        FragmentManager fm = getFragmentManager();
        // Each call builds a new dialog and overwrites bindDialog; dismissDialog clears only the
        // latest one.
        bindDialog = new BindVehDialog(new BindVehicleCancelListener(this));
        bindDialog.show(fm, "MyDialog");
    }

    final void updateDialogProgress(int progress) {
        // While the dialog is not marked visible, the same progress value is posted again after
        // 200 ms through BindVehicleDelayRunnable, so the update waits for the dialog instead of
        // being lost.
        if (dialogVisible) {
            if (bindDialog != null)
                bindDialog.setProgress(progress);
        } else
            new Handler().postDelayed(new BindVehicleDelayRunnable(this, progress), 200);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return vehiclePresenter;
    }

    @OnClick(R.id.btn_bind)
    void bindVehicle() {
        // Repeated taps within the ClickUtils window are ignored, so one tap cannot start two
        // connection attempts.
        if (ClickUtils.isFastClick(R.id.btn_bind))
            return;

        if (!agreed) {
            new ToastHelper().showToast(this, "请确认准备工作已经完成");
            return;
        }

        // The countdown is stopped before the connection attempt starts.
        countdownTimer.cancel();
        connectAndPair();
    }

    @OnClick(R.id.llyt_check)
    void check() {
        if (agreed) {
            mIvCheck.setImageResource(R.drawable.login_unselected);
            mTvBind.setBackgroundResource(R.drawable.button_unbind_vehicle);
        } else {
            mIvCheck.setImageResource(R.drawable.login_selected);
            mTvBind.setBackgroundResource(R.drawable.button_bottom_bg);
        }

        agreed = !agreed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // If the user declines to enable Bluetooth, the screen closes; if they accept, the
            // checkbox, button style and countdown return to their starting state.
            if (resultCode == RESULT_CANCELED) {
                new ToastHelper().showToast(this, "蓝牙开启失败");
                finish();
            } else {
                agreed = false;
                countdownSeconds = 120;
                countdownTimer.schedule(1000);
                mIvCheck.setImageResource(R.drawable.login_unselected);
                mTvBind.setBackgroundResource(R.drawable.button_unbind_vehicle);
                new ToastHelper().showToast(this, "蓝牙开启成功");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_vehicle_start);

        vehiclePresenter = new AddVehiclePresenter(this);

        Intent intent = getIntent();
        scanCode = intent.getStringExtra("scancode");
        iccid = intent.getStringExtra("iccid");
        mac = intent.getStringExtra("mac");

        // Views must be bound before initViews and startCountdown, because both rely on the bound
        // fields.
        ButterKnife.bind(this);

        initViews();
        startCountdown();

        YXBluetoothManager.startScanDevice();
        YXBluetoothManager.disconnectBluetoothGatt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal uses the same listener instances that connectAndPair registered.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        dismissDialog();

        YXBluetoothManager.removeReceiveListener(receiveListener);
        YXBluetoothManager.removeConnectListener(connectListener);

        long vid = PrefHelper.getLong("vid", 0L);
        FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);

        // Hand the Bluetooth connection back to the currently selected vehicle
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            // Example: if the selected vehicle's MAC differs from "bt_addr", the link is dropped
            // and that vehicle's stored BLE address becomes the auto-connect target. If the MACs
            // match, the link is kept. If no vehicle or MAC is found, the link is simply dropped.
            if (vehicle == null || vehicle.getMac() == null || vehicle.getMac().length() <= 0) {
                YXBluetoothManager.disconnectBluetoothGatt();
            }else {
                String mac = PrefHelper.getString("bt_addr");
                if (!vehicle.getMac().equals(mac)) {
                    YXBluetoothManager.disconnectBluetoothGatt();
                    FormBLEDevice device = BleDeviceDao.getInstance().findByAddress(vehicle.getMac());
                    if (device != null && device.getAddress() != null && device.getAddress().length() > 0){
                        YXBluetoothManager.setBleMacByVid(device.getAddress());
                        PrefHelper.putString("auto_bt_addr", device.getAddress());
                    }
                }
            }
        } else {
            // With no live connection, Bluetooth resources are released instead.
            YXBluetoothManager.bluetoothReleaseResource();
        }
    }

    final void dismissDialog() {
        // Cleared first, so a delayed progress update arriving afterwards keeps reposting rather
        // than touching a dismissed dialog.
        dialogVisible = false;
        if (bindDialog != null) {
            bindDialog.dismissAllowingStateLoss();
            bindDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is consumed; back only opens the abandon-binding confirmation and never
        // closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MessageDialog dialog = new MessageDialog(this, new BindVehicleStartDismissListener(this), new BindVehicleStartCancelListener(this), "是否放弃本次绑定车辆");
            if (isFinishing()) return true;
            dialog.show();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.text_color_dark_pink));
            StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        }
        StatusBarUtils.setLightStatusBar(this, true);
    }

    @Override
    public void onBindReset() {

    }

    @Override
    public void onBindFailed(String message) {
        dismissDialog();

        MessageDialog dialog = new MessageDialog(this, new BindVehicleStartBluetoothListener(this), new BindVehicleStartFinishListener(this), message);
        // If the activity is already finishing, no dialog is shown; otherwise it offers a rebind
        // button and an end-binding button.
        if (isFinishing()) return;
        dialog.show();
        dialog.setConfirmText("重新绑定");
        dialog.setCancelText("结束绑定");
    }

    /**
     * Decodes two characters per byte, for example "0A1F" becomes {0x0A, 0x1F}. An odd trailing
     * character is ignored, and a non-hex pair makes parseInt throw NumberFormatException.
     */
    private byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for(int i = 0; i < hex.length() / 2; i ++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }

        return bytes;
    }

    @Override
    public void onVehicleAdded(long vid) {
        dismissDialog();

        new ToastHelper().showToast(this, R.string.addvehicleactivity_add_vehicle_success);

        // finish() does not stop this method, so the next screen still starts and the preferences
        // below are still written.
        finish();
        Intent intent = new Intent(this, AddVehicleActivity.class);
        intent.putExtra("vid", vid);
        startActivity(intent);

        // The new vid becomes the selected vehicle. The cached location, last time and auto-unlock
        // preferences are reset so nothing from the previous vehicle carries over.
        PrefHelper.putLong("vid", vid);

        YXBluetoothManager.setBleMacByVid("");
        PrefHelper.putInt("vehicle_lat", 0);
        PrefHelper.putInt("vehicle_lon", 0);
        PrefHelper.putString("vehicle_last_time", "");
        PrefHelper.putBoolean("auto_unlock", false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
