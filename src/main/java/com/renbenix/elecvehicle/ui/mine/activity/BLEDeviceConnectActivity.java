/*
 * Shows one BLE device, picked by the name and address passed in the launching Intent, and drives
 * its connection through the presenter and the static YXBluetoothManager. onCreate binds views,
 * reads the extras and sets the first labels; only when the Bluetooth feature is supported does it
 * register this activity as connect and receive listener and call connectDevice. Connection
 * callbacks from the manager or the presenter update the state labels and schedule a one-second
 * DelayedAction that requests RSSI, and each RSSI result comes back through onYXReadRemoteRssi
 * into showProgress. Received data and presenter messages are appended to the messages list shown
 * by the adapter, and onDestroy removes the listeners and cancels the timer.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.ui.mine.adapter.CommonListAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.DeviceConnectPresenter;
import com.renbenix.elecvehicle.ui.mine.view.MessageStatusView;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastHelper;

import app.lib.core.model.ChatMessage;

import java.util.ArrayList;

/**
 * 设备连接界面
 */
public class BLEDeviceConnectActivity extends BaseMVPActivity implements MessageStatusView, OnYXBTConnectListener, OnYXBTReceiverListener {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.et_message)
    public EditText mEtMessage;
    @BindView(R.id.listviewMessage)
    public ListView mListviewMessage;
    @BindView(R.id.device_name)
    public TextView mTvName;
    @BindView(R.id.tv_rssi)
    public TextView mTvRssi;
    @BindView(R.id.connection_state)
    public TextView mTvConnectState;
    @BindView(R.id.tv_distance)
    public TextView mTvDistance;
    @BindView(R.id.device_address)
    public TextView mTvDeviceName;


    /**
     * Intent extra keys the caller must use for the device name and address; loadIntentExtras
     * reads them.
     */
    public static final String EXTRA_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRA_DEVICE_ADDRESS = "DEVICE_ADDRESS";

    private static final String TAG = "BLEDeviceConnectActivity";

    private String deviceName;
    private CommonListAdapter messageAdapter;

    /**
     * Address from the Intent; it is compared with the stored "bt_addr" value in connectDevice and
     * handed to the presenter.
     */
    String deviceAddress;

    DeviceConnectPresenter presenter;
    /**
     * Pending one-second RSSI request, assigned whenever a connection comes up; disconnectDevice
     * and onDestroy cancel it and set it to null.
     */
    DelayedAction rssiTimer;

    /**
     * Main-looper handler: presenter connect and disconnect calls are posted through it instead of
     * being run inline.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the field that onCreate assigns after super.onCreate has returned.
        return presenter;
    }

    private void loadIntentExtras() {
        Intent extras = getIntent();
        deviceName = extras.getStringExtra(EXTRA_DEVICE_NAME);
        // A missing or empty name falls back to a fixed placeholder, so the title and the message
        // prefixes never show null.
        if (deviceName == null || deviceName.length() == 0)
            deviceName = "未知";
        deviceAddress = extras.getStringExtra(EXTRA_DEVICE_ADDRESS);
    }

    private void bindTitleBar() {
        mTitle.setText(deviceName);
        mButtonLeft.setOnClickListener(new BLEDeviceBackListener(this));
    }

    private void initDeviceViews() {
        mTvDeviceName.setText(deviceAddress);

        // When loadIntentExtras has run first, as in onCreate, deviceName is never empty here and
        // the else branch is not taken.
        if (deviceName != null && deviceName.length() != 0)
            mTvName.setText(deviceName);
        else
            mTvName.setText("未知");

        // messages is declared further down, but field initializers run at construction, so the
        // list already exists when onCreate gets here.
        messageAdapter = new CommonListAdapter(this, messages);
        mListviewMessage.setAdapter(messageAdapter);

        mButtonRight.setText("连接中");
        mButtonRight.setOnClickListener(new BleConnectClickListener(this));

        // The first labels follow the manager's global connection status, which is not tied to
        // this device's address.
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            mButtonRight.setText("断开");
            mTvConnectState.setText("建立连接");
        } else {
            mTvConnectState.setText("正在连接");
            mButtonRight.setText("连接中");
        }
    }

    /**
     * Three cases: not connected means connect; connected to the address stored as "bt_addr" means
     * skip connecting and only ask the presenter for RSSI after 1000 ms; connected to some other
     * address means connect again. A posted connect runs only after the current main-thread
     * message, so when called from onCreate, setAddress below runs before it.
     */
    final void connectDevice() {
        if (!YXBluetoothManager.getBluetoothConnectStatus())
            handler.post(() -> presenter.connect(this, deviceAddress));
        else {
            // already connected: only poll the presenter if it is the last connected device
            String lastConnectDeviceMac = PrefHelper.getString("bt_addr");
            if (deviceAddress.equals(lastConnectDeviceMac)) {
                runOnUiThread(() -> {
                    rssiTimer = new DelayedAction(o -> presenter.readRssi(this));
                    rssiTimer.schedule(1000);
                });
            } else {
                handler.post(() -> presenter.connect(this, deviceAddress));
            }
        }
        presenter.setAddress(deviceAddress);
    }


    public void disconnectDevice() {
        // The timer is cancelled before the disconnect is posted, so no RSSI read is scheduled
        // after the disconnect request.
        if (rssiTimer != null && rssiTimer.isScheduled()) {
            rssiTimer.cancel();
            rssiTimer = null;
        }
        handler.post(() -> presenter.disconnect(this));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showProgress(int rssi) {
        // Example: rssi -60 shows "-60dBm", and the distance from getDistance(-60) is passed
        // through divideScaled with divisor 1.0 and scale 2 before "m" is appended.
        runOnUiThread(() -> {
            mTvRssi.setText(rssi + "dBm");
            double distance = YXBluetoothManager.getDistance(rssi);
            mTvDistance.setText(NumberUtils.divideScaled(distance, 1.0, 2) + "m");
        });
    }


    @Override
    public void showCount(int status) {
        // A status of 1 counts as connected; any other value takes the disconnect branch.
        if (status == 1) {
            Log.e(TAG, "onServicesDiscovered()---建立连接");
            runOnUiThread(() -> {
                Log.e(TAG, "建立连接");
                mTvConnectState.setText("建立连接");
                mButtonRight.setText("断开");

                rssiTimer = new DelayedAction(o -> YXBluetoothManager.readRemoteRssi());
                rssiTimer.schedule(1000);

                // Result code 100 with an empty Intent is set for the launching activity once a
                // connection is up.
                setResult(100, new Intent());
            });
        } else {
            disconnectDevice();
            mTvConnectState.setText("连接断开");
            mButtonRight.setText("连接");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_connect);
        ButterKnife.bind(this);
        presenter = new DeviceConnectPresenter(this);
        loadIntentExtras();
        bindTitleBar();
        initDeviceViews();

        // Without Bluetooth support no listener is registered and no connection is tried, so the
        // screen keeps its first labels.
        if (!YXBluetoothManager.isSupportBTFeature()) {
            return;
        } else {
            YXBluetoothManager.setConnectListener(BLEDeviceConnectActivity.this);
            YXBluetoothManager.setReceiveListener(BLEDeviceConnectActivity.this);
            connectDevice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The GATT connection is closed only when the manager reports no connection; an
        // established connection stays open after this screen is destroyed.
        if (!YXBluetoothManager.getBluetoothConnectStatus())
            YXBluetoothManager.disconnectBluetoothGatt();

        YXBluetoothManager.removeConnectListener(this);
        YXBluetoothManager.removeReceiveListener(this);

        if (rssiTimer != null && rssiTimer.isScheduled()) {
            rssiTimer.cancel();
            rssiTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        // Back finishes the activity; the method returns false for every key.
        return false;
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType status, String name, String address) {
        // On success the Intent name and address are saved as "bt_name" and "bt_addr", which
        // connectDevice checks next time. The callback's own name and address go to the database,
        // setBleMacByVid and "auto_bt_addr". Any other status disconnects and resets the labels.
        if (status == YXBluetoothStateType.SUCCESS) {
            Log.e(TAG, "onServicesDiscovered()---建立连接");

            runOnUiThread(() -> {
                Log.e(TAG, "建立连接");
                PrefHelper.putString("bt_name", deviceName);
                PrefHelper.putString("bt_addr", deviceAddress);

                mTvConnectState.setText("建立连接");
                mButtonRight.setText("断开");

                rssiTimer = new DelayedAction(o -> YXBluetoothManager.readRemoteRssi());
                rssiTimer.schedule(1000);

                setResult(100, new Intent());
                // 保存蓝牙数据到数据库
                FormBLEDevice bleDevice = new FormBLEDevice();
                bleDevice.setName(name);
                bleDevice.setAddress(address);
                BleDeviceDao.getInstance().saveDevice(bleDevice);
                YXBluetoothManager.setBleMacByVid(address);

                PrefHelper.putString("auto_bt_addr", address);
            });
        } else {
            runOnUiThread(() -> {
                disconnectDevice();
                mTvConnectState.setText("连接断开");
                mButtonRight.setText("连接");
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType status) {
        // Either outcome resets the RSSI and distance labels to dashes; only a failure sets the
        // button back to the connect text.
        if (status == YXBluetoothStateType.SUCCESS) {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接成功");
            });
        } else {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接断开");

                mButtonRight.setText("连接");
            });
        }
    }

    @Override
    public void onYXReadRemoteRssi(int rssi) {
        // showProgress moves the label update onto the UI thread.
        showProgress(rssi);
    }

    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType status, YXBTControlerAck controllerAck) {
        // Controller data is only logged; nothing is shown.
        Log.e("onYXReceiveController", "onYXReceiveControllerData");
    }

    @Override
    public void onYXReceiveData(YXBluetoothStateType status, YXBTBaseAck baseAck) {
        // Only non-null acks with SUCCESS are shown, rendered with toString and prefixed with the
        // device name. The list is changed on the UI thread, together with the adapter refresh.
        if (baseAck != null && status == YXBluetoothStateType.SUCCESS) {
            runOnUiThread(() -> {
                String content = baseAck.toString();
                messages.add(new ChatMessage(deviceName + ": " + content, (byte) 0));
                messageAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onYXReceiveVehData(YXBluetoothStateType status, YXBTVehStateAck vehStateAck) {
        // Vehicle state data is only logged.
        Log.e("onYXReceiveVehData", "onYXReceiveControllerData");
    }

    /**
     * Backing list for messageAdapter, appended by onYXReceiveData and onMessage and never cleared
     * here.
     */
    private ArrayList<ChatMessage> messages = new ArrayList<>();

    @OnClick(R.id.button_send)
    void send() {
        // Checks run in order: repeated tap, no connection, empty text; each stops the send, and
        // the last two show a toast.
        if (ClickUtils.isDoubleClick(R.id.button_send))
            return;
        if (!YXBluetoothManager.getBluetoothConnectStatus()) {
            new ToastHelper().showToast(this, "请先连接设备");
            return;
        }
        if (mEtMessage.getText().toString().length() == 0) {
            new ToastHelper().showToast(this, "请输入要发送的信息");
            return;
        }
        // getBytes uses the platform default charset; for example "hi" gives two bytes and a
        // length of 2.
        byte[] sendByte = mEtMessage.getText().toString().getBytes();
        presenter.sendData(this, sendByte, sendByte.length);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showStatus(int status) {
        // Same label handling as onYXConnectionStateChange, but driven by the presenter's int
        // status where 1 means success.
        if (status == 1) {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接成功");
            });
        } else {
            runOnUiThread(() -> {
                mTvRssi.setText("-dBm");
                mTvDistance.setText("-m");
                mTvConnectState.setText("连接断开");

                mButtonRight.setText("连接");
            });
        }
    }


    @Override
    public void onMessage(Message msg) {
        runOnUiThread(() -> {
            // msg.obj must be a byte array, which is decoded with the platform default charset
            // before it is added to the list.
            String content = new String((byte[]) msg.obj);
            messages.add(new ChatMessage(deviceName + ": " + content, (byte) 0));
            messageAdapter.notifyDataSetChanged();
        });
    }
}
