/*
 * Shows a Bluetooth device screen with two lists: devices loaded from local storage as previously
 * connected, and devices found by a live scan that belong to a vehicle the user owns. onCreate
 * binds the views and wires the adapters and click handlers. Only after the BLE, Bluetooth,
 * location-switch and location-permission checks all pass does it register for scan and connect
 * callbacks, start scanning when logged in with a positive vid, and register an adapter-state
 * receiver. Scan results go to addScannedDevice, which appends to canUseDevices. Connection
 * callbacks, and onResume while Bluetooth is on, call refreshDeviceLists, which reloads
 * bondedDevices and removes their addresses from canUseDevices. Both adapters read these two
 * shared lists directly, so each change to them is followed by notifyDataSetChanged.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.PermissionUtils;
import app.util.PrefHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.CornerListView;
import com.syd.oden.circleprogressdialog.view.RotateLoading;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.zlistview.BaseSwipeAdapter;
import com.yx.framework.views.zlistview.ZSwipeItem;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Bluetooth 搜索设备列表页面。
 */
public class BLENewListActivity extends BaseMVPActivity implements OnYXBTScanListener, OnYXBTConnectListener {
    public static final String TAG = "BLENewListActivity";

    @BindView(R.id.listview_canuse)
    public CornerListView mUseListview;         //!< 搜索的蓝牙设备列表
    @BindView(R.id.listview_bonded)
    public CornerListView mBondListview;        //!< 已经连接过的蓝牙设备列表

    @BindView(R.id.button_left)
    Button mButtonLeft;		                    //!< 返回按钮
    @BindView(R.id.title_content_text)
    TextView mTitle;                            //!< 标题栏标题

    @BindView(R.id.text_bonded)
    TextView mTextBond;
    @BindView(R.id.switchview_ble)
    ImageView mBleSwitchView;                   //!< 蓝牙开关
    @BindView(R.id.text_ble_state)
    TextView mTextBleState;
    @BindView(R.id.text_canuse)
    LinearLayout mTextCanuse;
    @BindView(R.id.layout_rotate)
    RotateLoading mRotateView;                  //!< 加载等待框


    private BondedDeviceAdapter bondedAdapter;    //!< 已经连接过的蓝牙设备适配器
    private CanUseDeviceAdapter canUseAdapter;    //!< 搜索的蓝牙设备适配器

    /**
     * Set only once onCreate has passed every check and registered it, so onDestroy uses it to
     * decide whether to unregister the receiver and remove the listeners.
     */
    private BroadcastReceiver scanReceiver;     //!< 蓝牙开关状态接收器，广播形式接收

    /**
     * Replaced as a whole by each loadDevices call, so it can become null; the adapters and
     * refreshDeviceLists check for that.
     */
    ArrayList<FormBLEDevice> bondedDevices = new ArrayList<>(); //!< 已经连接过的蓝牙设备
    /**
     * Grows only through addScannedDevice and shrinks only when refreshDeviceLists removes
     * addresses that are now bonded; it is never reloaded from storage.
     */
    ArrayList<FormBLEDevice> canUseDevices = new ArrayList<>(); //!< 搜索的蓝牙设备

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is used; the activity calls YXBluetoothManager and the DAOs itself.
        return null;
    }

    /**
     * 重新加载已绑定设备列表，并刷新两个列表的显示。
     */
    final void refreshDeviceLists() {
        // Reload from storage first, so the visibility choice below and the duplicate removal both
        // see the current bonded set.
        bondedDevices = BleDeviceDao.getInstance().loadDevices();
        if (bondedDevices == null || bondedDevices.size() == 0) {
            mTextBond.setVisibility(View.GONE);
            mBondListview.setVisibility(View.GONE);
        } else {
            mTextBond.setVisibility(View.VISIBLE);
            mBondListview.setVisibility(View.VISIBLE);
        }
        //重复的，要从“可配对”设备中，删除。
        for (FormBLEDevice btDevice : bondedDevices != null ? bondedDevices : new ArrayList<FormBLEDevice>()) {
            // For each bonded address, the first matching scanned entry is removed, and the break
            // right after remove stops iterating the list that was just changed, which would
            // otherwise throw ConcurrentModificationException. Example: bonded [A] and can-use [A,
            // B] leave can-use as [B].
            for (FormBLEDevice device : canUseDevices) {
                if (btDevice.getAddress().equals(device.getAddress())) {
                    canUseDevices.remove(device);
                    break;
                }
            }
        }
        // Both adapters are notified because either list may have changed.
        bondedAdapter.notifyDataSetChanged();
        canUseAdapter.notifyDataSetChanged();
    }

    private void initTitleBar() {
        mTitle.setText("蓝牙列表");
        mButtonLeft.setOnClickListener(new BLENewBackListener(this));
    }

    /**
     * 初始化蓝牙设备列表
     */
    private void initListViews() {
        // The adapters are created before any scan starts, because refreshDeviceLists and
        // addScannedDevice call notifyDataSetChanged on them.
        bondedAdapter = new BondedDeviceAdapter();
        mBondListview.setAdapter(bondedAdapter);

        canUseAdapter = new CanUseDeviceAdapter();
        mUseListview.setAdapter(canUseAdapter);

        mBleSwitchView.setOnClickListener(new BluetoothToggleClickListener(this));

        mUseListview.setOnItemClickListener(new DeviceItemClickListener(this));
        mBondListview.setOnItemClickListener(new BondedDeviceItemClickListener(this));
    }

    /**
     * 打开蓝牙页面时注册蓝牙状态广播接收器，以感知蓝牙接通、断开状态
     */
    private void registerStateReceiver() {
        scanReceiver = new BLENewListBluetoothStateReceiver(this);
        // Only Bluetooth adapter on/off transitions reach this receiver, and onDestroy unregisters
        // it.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver(scanReceiver, filter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_ble_list);
        ButterKnife.bind(this);

        initTitleBar();

        initListViews();

        // The spinner stays hidden if any check below returns early and is shown only after all of
        // them pass.
        mRotateView.setVisibility(View.INVISIBLE);

        // Each failed check shows a toast and returns, which leaves the lists empty and registers
        // no scan, listener or receiver.
        if (!YXBluetoothManager.isSupportBLEFeature()) {
            toast("此设备不支持BLE");
            return;
        }

        if (!YXBluetoothManager.isSupportBTFeature()) {
            toast("此设备不支持蓝牙功能");
            return;
        }

        if (!PermissionUtils.isLocationEnabled(this)) {
            toast("请开启定位开关");
            return;
        }

        // Fine and coarse location permissions are both checked against the application context,
        // and a missing one stops setup here.
        if (!PermissionUtils.checkPermission(CrmApplication.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            toast("您还没有授权“定位”权限，请在“设置”中开启");
            return;
        }

        if (!PermissionUtils.checkPermission(CrmApplication.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            toast("您还没有授权“定位”权限，请在“设置”中开启");
            return;
        }

        mRotateView.setVisibility(View.VISIBLE);

        // The listeners are set before scanning starts so that the first results and connection
        // events reach this activity.
        YXBluetoothManager.setScanListener(this);
        YXBluetoothManager.setConnectListener(this);
        // The background service and the scan start only when the user_login flag is true and the
        // stored vid is above zero; otherwise the listeners and the receiver are still registered,
        // but nothing is scanned.
        if (PrefHelper.getBoolean("user_login") && PrefHelper.getLong("vid", 0) > 0) {
            YXBluetoothManager.startBLEBackgroundService(this);
            YXBluetoothManager.startScanDevice();
        }
        registerStateReceiver();
    }

    @Override
    public void OnYXScanResult(final BluetoothDevice device, final int rssi) {
        // On Lollipop and later the device is added directly; on earlier versions the add is
        // posted with runOnUiThread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addScannedDevice(device, rssi);
        } else {
            runOnUiThread(() -> addScannedDevice(device, rssi));
        }
        // Only devices that have a name are logged.
        if (device != null) {
            if (device.getName() != null) {
                Log.v("bluetooth device ", device.getName());
            }
        }
    }

    /**
     * 取消广播接收、移除扫描和连接监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A non-null scanReceiver means onCreate got past every check, so it also serves as the
        // flag for undoing the receiver and listener setup.
        if (null != scanReceiver) {
            this.unregisterReceiver(scanReceiver);
            YXBluetoothManager.removeScanListener(this);
            YXBluetoothManager.removeConnectListener(this);
        }
    }

    @Override
    public void onYXReadRemoteRssi(int rzzi) {

    }

    /**
     * 显示已绑定蓝牙列表、详细
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With Bluetooth on, the switch shows the on icon and the lists are refreshed; with it
        // off, both list sections and their headers are hidden.
        if (YXBluetoothManager.isEnableBluetooth()) {
            mBleSwitchView.setImageResource(R.drawable.icon_vehsetting_on);
            bondedDevices = BleDeviceDao.getInstance().loadDevices();
            if (bondedDevices == null || bondedDevices.size() == 0) {
                mTextBond.setVisibility(View.GONE);
                mBondListview.setVisibility(View.GONE);
            } else {
                mTextBond.setVisibility(View.VISIBLE);
                mBondListview.setVisibility(View.VISIBLE);
            }
            refreshDeviceLists();
        } else {
            mBleSwitchView.setImageResource(R.drawable.icon_vehsetting_off);
            mTextCanuse.setVisibility(View.GONE);
            mUseListview.setVisibility(View.GONE);
            mTextBond.setVisibility(View.GONE);
            mBondListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType state, String name, String mac) {
        // On a successful connection the name and MAC are saved under bt_name and bt_addr before
        // the refresh, and BondedDeviceAdapter compares its rows against bt_addr to mark the
        // connected one.
        if (state == YXBluetoothStateType.SUCCESS) {
            Log.e(TAG, "onServicesDiscovered()---建立连接");
            runOnUiThread(() -> {
                Log.e(TAG, "建立连接");
                PrefHelper.putString("bt_name", name);
                PrefHelper.putString("bt_addr", mac);
                refreshDeviceLists();
            });
        } else {
            // Other states only refresh the lists and leave the saved bt_addr unchanged.
            runOnUiThread(this::refreshDeviceLists);
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType state) {
        if (state == YXBluetoothStateType.SUCCESS) {
            runOnUiThread(this::refreshDeviceLists);
        } else {
            // On any non-success change the lists are refreshed first; if Bluetooth has also been
            // switched off, the icon and both sections are reset the same way onResume does.
            runOnUiThread(() -> {
                refreshDeviceLists();
                if (!YXBluetoothManager.isEnableBluetooth()) {
                    mBleSwitchView.setImageResource(R.drawable.icon_vehsetting_off);
                    mTextCanuse.setVisibility(View.GONE);
                    mUseListview.setVisibility(View.GONE);
                    mTextBond.setVisibility(View.GONE);
                    mBondListview.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 蓝牙适配器类，已绑定设备实现。
     */
    class BondedDeviceAdapter extends BaseSwipeAdapter {
        final BLENewListActivity activity = BLENewListActivity.this;

        private BondedDeviceAdapter() {
        }

        @Override
        public View createView(int pos, ViewGroup parent) {
            return getLayoutInflater().inflate(R.layout.listview_item_bluetooth, parent, false);
        }

        @Override
        public int getCount() {
            // bondedDevices can be null after loadDevices, and in that case the count is zero.
            if (bondedDevices == null) {
                return 0;
            }
            return bondedDevices.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindView(int pos, View view) throws JSONException {
            ZSwipeItem swipeItem = view.findViewById(R.id.swipe_item);
            LinearLayout delLayout = view.findViewById(R.id.layout_del);
            LinearLayout itemLayout = view.findViewById(R.id.layout_item);
            TextView name = view.findViewById(R.id.tv_name);
            TextView mac = view.findViewById(R.id.tv_mac);
            TextView rssi = view.findViewById(R.id.tv_rssi);

            FormBLEDevice iterator = bondedDevices.get(pos);
            // A row reads as connected only when the manager reports a connection and this address
            // equals the saved bt_addr. Example: with bonded devices A and B and bt_addr equal to
            // B, only B shows 已连接.
            if (YXBluetoothManager.getBluetoothConnectStatus() && iterator.getAddress().equals(PrefHelper.getString("bt_addr"))) {
                rssi.setText("已连接");
            } else {
                rssi.setText("未连接");
            }
            // The name comes from the vehicle record for this MAC; a missing record or an empty
            // name shows 未知, and the stored device name is not used here.
            FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(iterator.getAddress());
            if (null != vehicle && null != vehicle.getVehName() && 0 != vehicle.getVehName().length()) {
                name.setText(vehicle.getVehName());
            } else {
                name.setText("未知");
            }
            mac.setText(iterator.getAddress());
            // The delete area's listener gets this adapter, the swipe item and this row's device,
            // so it acts on exactly this row.
            delLayout.setOnClickListener(new BleDeviceDeleteClickListener(this, swipeItem, iterator));
            itemLayout.setBackground(getResources().getDrawable(R.drawable.selector_list_item_bg));
        }

        @Override
        public int getSwipeLayoutId(int i) {
            // Every row uses the same swipe container id, which matches the swipe_item view looked
            // up in bindView.
            return R.id.swipe_item;
        }
    }

    /**
     * 蓝牙适配器类，可绑定设备实现。
     */
    private class CanUseDeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (canUseDevices == null) {
                return 0;
            }
            return canUseDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id because rows have no stable key.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.common_2_line_listview_item, null);
            LinearLayout layoutItem = view.findViewById(R.id.layout_layout);
            TextView name = view.findViewById(R.id.text_two_line_item_1);
            TextView mac = view.findViewById(R.id.text_two_line_item_5);
            TextView rssi = view.findViewById(R.id.text_two_line_item_3);
            // The signal column is cleared, since the scan's rssi is not stored in FormBLEDevice.
            rssi.setText("");

            FormBLEDevice iterator = canUseDevices.get(i);
            FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(iterator.getAddress());
            // The name falls back in this order: the vehicle name for this MAC, then the scanned
            // Bluetooth name, then 未知.
            if (null != vehicle && null != vehicle.getVehName() && 0 != vehicle.getVehName().length()) {
                name.setText(vehicle.getVehName());
            } else if (null == iterator.getName() || 0 == iterator.getName().length()) {
                name.setText("未知");
            } else {
                name.setText(iterator.getName());
            }
            mac.setText(iterator.getAddress());
            layoutItem.setBackground(getResources().getDrawable(R.drawable.selector_list_item_bg));

            return view;
        }
    }

    /**
     * 将一个搜索到的蓝牙设备添加到可使用列表中（仅限本人车辆，且不重复添加）。
     * @param device 蓝牙设备
     * @param rssi  蓝牙信号值
     */
    public void addScannedDevice(BluetoothDevice device, int rssi) {
        // Only addresses tied to a vehicle record whose isOwner is non-zero are kept; unknown
        // devices and vehicles the user does not own are dropped without notice.
        FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(device.getAddress());
        if (vehicle == null || vehicle.getIsOwner() == 0) {
            return;
        }

        FormBLEDevice formBleDevice = new FormBLEDevice();
        formBleDevice.setAddress(device.getAddress());
        formBleDevice.setName(device.getName());

        // An address already in either list counts as repeated. Example: scanning A twice adds it
        // once, and scanning B while B is bonded adds nothing, which keeps the two lists apart.
        boolean isRepeated = false;
        for (FormBLEDevice child : canUseDevices) {
            if (child.getAddress().equals(formBleDevice.getAddress())) {
                isRepeated = true;
                break;
            }
        }
        for (FormBLEDevice child : bondedDevices) {
            if (child.getAddress().equals(formBleDevice.getAddress())) {
                isRepeated = true;
                break;
            }
        }

        if (!isRepeated) {
            canUseDevices.add(formBleDevice);
            // Only the scanned list changes here, so only its adapter is notified.
            canUseAdapter.notifyDataSetChanged();
        }
    }
}
