/*
 * Scans for BLE devices, lists each result with its signal value and, when a row is chosen, shows
 * a connecting dialog for that position. Scanning starts through the presenter, and the Bluetooth
 * manager calls back with each device, which goes into the list adapter. A one-second countdown
 * lowers remainingSeconds and updates the right button's label, stopping the scan once it hits
 * zero. Resume asks the user to turn Bluetooth on and has the presenter check how often scans run;
 * the presenter can ask for a retry, a rescan or a reload countdown. The scan listener added in
 * onCreate is removed in onDestroy.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import app.ble.ui.adapter.DeviceListAdapter;
import app.timer.DelayedAction;
import app.util.ClickUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.BleScanPresenter;
import com.renbenix.elecvehicle.ui.mine.view.BluetoothListView;
import com.renbenix.framework.view.CornerListView;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.CountdownDialog;

import java.util.ArrayList;

public class BLEBluetoothListActivity extends BaseMVPActivity implements OnYXBTScanListener, BluetoothListView {
    public static final String TAG = "BluetoothListActivity";
    /**
     * Request code for the enable-Bluetooth prompt; cancelling that prompt closes the screen.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;
    /**
     * A result with this request code closes the screen whatever its result code.
     */
    private static final int REQUEST_CODE_EXIT = 100;
    /**
     * These two lists are handed to the adapter when it is built, so both sides work on the same
     * instances.
     */
    ArrayList<BluetoothDevice> scannedDevices = new ArrayList<>();
    ArrayList<Integer> rssiList = new ArrayList<>();
    DeviceListAdapter deviceAdapter;
    /**
     * Seconds left in the current scan; retry and rescan reset it to 10.
     */
    int remainingSeconds = 10;
    private CountdownDialog mCountDownDialog;
    @BindView(R.id.listview)
    public CornerListView mListview;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    private BleScanPresenter presenter;
    /**
     * Created in onCreate only after both Bluetooth feature checks pass, and lazily in startScan
     * otherwise, so it may still be null in stopScan.
     */
    private DelayedAction scanCountdown;

    @SuppressLint("SetTextI18n")
    private void initTitleAndButtons() {
        // The title reads "Bluetooth list", and the right button starts as a 10-second stop-scan
        // label.
        mTitle.setText("蓝牙列表");
        mButtonLeft.setOnClickListener(new BLEBluetoothBackListener(this));
        mButtonRight.setText("(10秒)停止扫描");
        mButtonRight.setOnClickListener(new BLEBluetoothScanClickListener(this));
    }

    private void initAdapter() {
        deviceAdapter = new DeviceListAdapter(this, scannedDevices, rssiList);
        mListview.setAdapter(deviceAdapter);
    }

    @SuppressLint("SetTextI18n")
    final void startScan() {
        // Without the location check passing, the location settings screen opens and no scan
        // starts; the user must trigger a scan again afterwards.
        if (!YXBluetoothManager.hasLocationEnablePermission()) {
            Intent locationSetting = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(locationSetting);
            return;
        }
        // Same tick logic as in onCreate: with remainingSeconds at 10 the first tick sets it to 9
        // and shows "(9秒)"; a tick that finds 0 or less stops the scan.
        if (scanCountdown == null) scanCountdown = new DelayedAction(tick -> {
            if (remainingSeconds <= 0) {
                stopScan();
                remainingSeconds = 0;
            } else {
                remainingSeconds--;
                mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");
            }
        });
        presenter.startScan();
        // The countdown is scheduled with a 1000 ms delay only after the presenter starts the
        // scan.
        scanCountdown.schedule(1000);
    }

    /**
     * Resets the label to "scan" and cancels the countdown only if it exists and is still
     * scheduled.
     */
    final void stopScan() {
        mButtonRight.setText("扫描");
        if (scanCountdown != null && scanCountdown.isScheduled()) scanCountdown.cancel();
    }

    @Override
    public void OnYXScanResult(BluetoothDevice bluetoothDevice, int i) {
        // On Lollipop and later the result is added directly; on older versions it is posted to
        // the UI thread before touching the adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            addScanResult(bluetoothDevice, i);
        else
            runOnUiThread(() -> addScanResult(bluetoothDevice, i));

        // Logs only devices that report a name.
        if (bluetoothDevice != null && bluetoothDevice.getName() != null)
            Log.v("bluetooth device ", bluetoothDevice.getName());
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onRetryScan() {
        // Shares its body with onRescanRequested: restore 10 seconds, show the full label, then
        // scan.
        remainingSeconds = 10;
        mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");
        startScan();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onRescanRequested() {
        remainingSeconds = 10;
        mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");
        startScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled enable-Bluetooth prompt finishes the screen and returns before the
        // superclass sees the result.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == RESULT_CANCELED) {
            finish();
            return;
        }
        if (requestCode == REQUEST_CODE_EXIT)
            finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_list);
        ButterKnife.bind(this);
        // The presenter, title and adapter are set up before the feature checks, so they exist
        // even when the screen returns early.
        presenter = new BleScanPresenter(this, this);
        initTitleAndButtons();
        initAdapter();
        // On devices lacking BLE or Bluetooth, a toast is shown and the scan listener and
        // countdown are never set up.
        if (!YXBluetoothManager.isSupportBLEFeature()) {
            Toast.makeText(this, "此设备不支持BLE", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!YXBluetoothManager.isSupportBTFeature()) {
            Toast.makeText(this, "此设备不支持蓝牙功能", Toast.LENGTH_SHORT).show();
            return;
        }
        YXBluetoothManager.setScanListener(this);
        scanCountdown = new DelayedAction(tick -> {
            if (remainingSeconds <= 0) {
                stopScan();
                remainingSeconds = 0;
            } else {
                remainingSeconds--;
                mButtonRight.setText("(" + remainingSeconds + "秒)停止扫描");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown before the scan listener is removed; stopScan tolerates a countdown
        // that was never created.
        stopScan();
        YXBluetoothManager.removeScanListener(this);
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        // Repeated taps on the list in quick succession are ignored.
        if (ClickUtils.isFastClick(R.id.listview)) return;
        stopScan();
        // The chosen row's position goes to the dialog's listener, which handles the connection
        // once the dialog's 1000 ms count ends.
        mCountDownDialog = new CountdownDialog(this, new BluetoothDeviceSelectListener(this, position), 1000);
        mCountDownDialog.setCountdownLabel("连接中，请稍候");
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        mCountDownDialog.setTimeout(1000);
        mCountDownDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If Bluetooth is off, the system enable prompt opens; its answer arrives in
        // onActivityResult with REQUEST_ENABLE_BLUETOOTH.
        if (!YXBluetoothManager.isEnableBluetooth()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
        }
        emptyHook();
    }

    @Override
    public void onReloadCountdown(long countdown) {
        mButtonRight.setText("扫描");
        // The dialog runs for whatever remains of 30 seconds: a countdown of 12000 gives an 18000
        // ms dialog.
        mCountDownDialog = new CountdownDialog(this, new BLEBluetoothScanCountdownCallback(this), (int) (30000L - countdown));
        mCountDownDialog.setCountdownLabel("正在重新加载蓝牙模块,请稍候");
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        mCountDownDialog.show();
    }

    @Override
    public void addScanResult(BluetoothDevice bluetoothDevice, int i) {
        deviceAdapter.addDevice(bluetoothDevice, i);
    }

    /**
     * Runs on every resume, after the enable prompt is launched, so the presenter checks scan
     * frequency each time the screen returns.
     */
    final void emptyHook() {
        presenter.checkScanFrequency();
    }
}
