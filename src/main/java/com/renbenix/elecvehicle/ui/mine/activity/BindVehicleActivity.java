/*
 * Binds a vehicle's device to the user and works in one of two modes, chosen by the "scancode"
 * intent extra. In manual mode the user types a device code, and addVehicle asks DevicePresenter
 * for the device's info. On success it restarts as BindVehicleStartActivity, passing the code,
 * ICCID and MAC as extras. In scan mode those extras fill deviceInfo, and the activity turns
 * Bluetooth on or starts pairing: it connects to the MAC, shows a progress dialog and sends the
 * pairing request. Presenter callbacks then drive progress, success and error dialogs. onDestroy
 * removes the Bluetooth listeners and, in scan mode, restores the connection choice for the saved
 * vehicle.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.Md5Utils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormBLEDevice;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.BindVehDialog;
import com.renbenix.elecvehicle.ui.mine.presenter.DevicePresenter;
import com.renbenix.elecvehicle.ui.mine.view.DeviceBindView;
import com.renbenix.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

public class BindVehicleActivity extends BaseMVPActivity implements DeviceBindView {

	private static final String TAG = BindVehicleActivity.class.getSimpleName();
	/**
	 * onActivityResult uses this request code to recognise the answer to the Bluetooth-enable
	 * prompt.
	 */
	private static final int REQUEST_ENABLE_BLUETOOTH = 1;
	@BindView(R.id.edit_add_vehicle_vin)
	public EditText mVehicleVinEdit;
	@BindView(R.id.button_left)
	Button mButtonLeft;
	@BindView(R.id.title_content_text)
	TextView mTitle;
	@BindView(R.id.button_add_vehicle)
	Button mButton;
	BindVehDialog vehicleDialog;
	/**
	 * While this is false, updateProgress retries its value every 200 ms instead of writing to the
	 * dialog.
	 */
	boolean dialogReady;
	/**
	 * A non-empty value means scan mode; onCreate sets it from the "scancode" extra.
	 */
	String scanCode;
	private DevicePresenter presenter;
	private String vehicleVin;
	private MessageDialog alertDialog;
	/**
	 * In scan mode this is built from the intent's "iccid" and "mac" extras; pairBluetooth reads
	 * the MAC and sendPairProtocol reads the ICCID.
	 */
	private GetDeviceInfoAckBean deviceInfo;
	private BroadcastReceiver bleReceiver = new BluetoothStateReceiver(this);
	OnYXBTConnectListener connectListener = new BindVehicleConnectListener(this);
	OnYXBTReceiverListener receiveListener = new BindVehicleReceiveListener(this);
	private DelayedAction pairDialog;
	DelayedAction loadingDialog;

	private void initTitleBar() {
		mTitle.setText("手动输入设备码");
		mButtonLeft.setOnClickListener(new BindVehicleScanListener(this));
	}

	/**
	 * Sends the trimmed code, the stored user id (0 if none is saved) and an MD5 digest of the
	 * stored username to the presenter's bind request.
	 */
	final void submitVin() {
		vehicleVin = mVehicleVinEdit.getText().toString().trim();
		String signCode = Md5Utils.digestToString(PrefHelper.getString("username"));
		presenter.bindVehicle(PrefHelper.getLong("userid", 0L), vehicleVin, signCode);
	}

	/**
	 * The receive listener is registered before the request so that the reply has a handler. The
	 * time string loses its first two characters, and the hex ICCID is turned into raw bytes.
	 */
	final void sendPairProtocol(){
		YXBluetoothManager.setReceiveListener(receiveListener);
		YXBluetoothManager.requestPairProtocol(TimeUtils.getCurrentTime().substring(2),
				Md5Utils.digest(PrefHelper.getString("username")), hexToBytes(deviceInfo.getIccid()));

	}

	private void pairBluetooth(){
		// The dialog is shown before the MAC check because showErrorDialog dismisses it on the
		// failure path.
		showVehicleDialog();
		if (deviceInfo == null || (deviceInfo.getMac() == null) || deviceInfo.getMac().length() == 0) {
			showErrorDialog("未获取到蓝牙地址");
			return;
		}
		// Already connected to this device: skip connecting and go straight to the pairing
		// request at 50%. Connected to another device: disconnect it first.
		if (YXBluetoothManager.getBluetoothConnectStatus()){
			if (deviceInfo.getMac().equalsIgnoreCase(PrefHelper.getString("bt_addr"))) {
				updateProgress(50);
				sendPairProtocol();
				return;
			}
			YXBluetoothManager.disconnectBluetoothGatt();
		}
		// The connect listener is registered before the connection starts. The auto-connect
		// address and "auto_bt_addr" are cleared here; onDestroy may set them again to the saved
		// vehicle's device.
		updateProgress(40);
		YXBluetoothManager.setConnectListener(connectListener);
		YXBluetoothManager.startConnectAndFindService(deviceInfo.getMac());
		YXBluetoothManager.setBleMacByVid("");
		PrefHelper.putString("auto_bt_addr", "");
	}

	private void showVehicleDialog() {
		FragmentManager fm = getFragmentManager();
		// Each call creates a new dialog and replaces the old reference.
		vehicleDialog = new BindVehDialog(new BindVehicleDialogListener(this));
		vehicleDialog.show(fm, "MyDialog");
	}

	final void dismissVehicleDialog(){
		if (vehicleDialog != null) {
			// Dismissing while allowing state loss lets this work even after the activity's state
			// has been saved, for example from onDestroy.
			vehicleDialog.dismissAllowingStateLoss();
			// Setting the reference to null makes updateProgress drop later values instead of
			// writing to a dismissed dialog.
			vehicleDialog = null;
		}
	}
	
	@OnClick(R.id.button_add_vehicle)
	void addVehicle() {
		if (ClickUtils.isFastClick(R.id.button_add_vehicle)) {
			return;
		}
		vehicleVin = mVehicleVinEdit.getText().toString().trim();
		if (TextUtils.isEmpty(vehicleVin)) {
			toast(R.string.addvehicleactivity_add_vehicle_msg_null);
			return;
		}
		// In scan mode the button is hidden and pairing has already started, so a click does
		// nothing.
		if (this.scanCode != null && this.scanCode.length() > 0) {
			return;
		}
		queryVehicle(vehicleVin);

	}

	private void queryVehicle(String vin) {
		presenter.getDeviceInfo(vin);
	}

	final void updateProgress(int progress) {
		if (dialogReady) {
			if (vehicleDialog != null) {
				vehicleDialog.setProgress(progress);
			}
		} else {
			// Handler() uses the calling thread's looper; the runnable receives the same progress
			// value. If the dialog is ready but null, the value is discarded.
			new Handler().postDelayed(new BindVehicleRunnable(this, progress), 200);
		}
	}
	
	/**
	 * Turns each pair of hex digits into one byte. For example, "0AFF" gives {10, -1}, because
	 * 0xFF wraps to -1 as a byte. With an odd length the last digit is ignored, and a non-hex pair
	 * throws NumberFormatException.
	 */
	private byte[] hexToBytes(String string) {
		int length = string.length() / 2;
		byte[] bytes = new byte[length];
		for (int i = 0; i < string.length() / 2; i++) {
			bytes[i] = (byte) Integer.parseInt(string.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	@Override
	protected BasePresenter bindPresenter() {
		// Returns null until onCreate has created the presenter.
		return presenter;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
			// 0 is Activity.RESULT_CANCELED, so the user refused to turn Bluetooth on. On either
			// result this screen finishes; on success the find-code screen opens.
			if (resultCode == 0) {
				new ToastHelper().showToast(this, "蓝牙开启失败");
				finish();
			} else {
				new ToastHelper().showToast(this, "蓝牙开启成功");
				startActivity(new Intent(this, BindVehicleFindCodeActivity.class));
				finish();

			}
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(32);
		setContentView(R.layout.activity_bind_vehicle);
		ButterKnife.bind(this);
		presenter = new DevicePresenter(this);
		initTitleBar();
		Intent intent = getIntent();
		scanCode = intent.getStringExtra("scancode");
		// Scan mode: the device info comes from the extras, so no lookup is needed, and the add
		// button is hidden.
		if ((scanCode != null) && (scanCode.length() > 0)) {
			vehicleVin = scanCode;
			mVehicleVinEdit.setText(vehicleVin);
			mButton.setVisibility(View.INVISIBLE);
			String iccid = intent.getStringExtra("iccid");
			String mac = intent.getStringExtra("mac");
			deviceInfo = new GetDeviceInfoAckBean();
			deviceInfo.setIccid(iccid);
			deviceInfo.setMac(mac);
		} else {
			mButton.setVisibility(View.VISIBLE);
		}

		// vehicleVin is still null here in manual mode, so only scan mode turns Bluetooth on or
		// pairs. When Bluetooth has to be turned on, pairing is not started from here.
		if (vehicleVin != null) {
			if (!YXBluetoothManager.isEnableBluetooth()) { //未打开蓝牙
				YXBluetoothManager.enableBluetooth();
			} else {
				pairBluetooth();
			}
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		dismissVehicleDialog();

		// Removing the listeners stops the Bluetooth manager from calling back into a destroyed
		// activity.
		YXBluetoothManager.removeReceiveListener(receiveListener);
		YXBluetoothManager.removeConnectListener(connectListener);

		// Manual mode never changes the connection, so there is nothing to restore.
		if ((scanCode == null) || (scanCode.length() == 0))
			return;
		FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(PrefHelper.getLong("vid", 0L));
		// If the saved vehicle has a MAC that differs from the connected one ("bt_addr"), the
		// activity disconnects and points auto-connect at that vehicle's stored device. If there
		// is no saved vehicle or it has no MAC, it just disconnects.
		if (YXBluetoothManager.getBluetoothConnectStatus()) {
			if (vehicle != null && vehicle.getMac() != null && vehicle.getMac().length() > 0) {
				String mac = PrefHelper.getString("bt_addr");
				if (!vehicle.getMac().equals(mac)) {
					YXBluetoothManager.disconnectBluetoothGatt();
					FormBLEDevice formBLEDevice = BleDeviceDao.getInstance().findByAddress(vehicle.getMac());
					if (formBLEDevice != null && formBLEDevice.getAddress() != null && formBLEDevice.getAddress().length() > 0) {
						YXBluetoothManager.setBleMacByVid(formBLEDevice.getAddress());
						PrefHelper.putString("auto_bt_addr", formBLEDevice.getAddress());
					}
				}

			} else {
				YXBluetoothManager.disconnectBluetoothGatt();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in manual mode returns to the scanner. Returning true for every key consumes every
		// key, not only Back.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (scanCode == null || scanCode.length() == 0) {
				startActivity(new Intent(this, CaptureActivity.class));
			}
			finish();
		}
		return true;
	}

	@Override
	public void onGetDeviceInfoFailed(GetDeviceInfoAckBean deviceInfo) {
		// If the MAC is already stored for a local vehicle, the "already bound" message replaces
		// the server's error text.
		if ((deviceInfo.getMac() != null) && (deviceInfo.getMac().length() > 0)) {
			FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(deviceInfo.getMac());
			if (vehicle != null) {
				showErrorDialog("该车已被您绑定，无需重复绑定");
				return;
			}
		}
		showErrorDialog(deviceInfo.getErrMsg());
	}

	@Override
	public void onBindProgress(int progress) {
		updateProgress(progress);
	}

	@Override
	public void onRequestFinished() {
	}

	@Override
	public void onBindSuccess(long vid) {
		dismissVehicleDialog();
		new ToastHelper().showToast(this, R.string.addvehicleactivity_add_vehicle_success);
		finish();
		Intent intent = new Intent(this, AddVehicleActivity.class);
		intent.putExtra("vid", vid);
		startActivity(intent);
		PrefHelper.putLong("vid", vid);
		String mac = FormVehicleDao.getInstance().getMacByVid(vid);
		FormBLEDevice formBLEDevice = BleDeviceDao.getInstance().findByAddress(mac);
		if (formBLEDevice == null || mac == null) {
			mac = "";
		}
		YXBluetoothManager.setBleMacByVid(mac);
		PrefHelper.putInt("vehicle_lat", 0);
		PrefHelper.putInt("vehicle_lon", 0);
		PrefHelper.putString("vehicle_last_time", "");
		PrefHelper.putBoolean("auto_unlock", false);
	}

	@Override
	public void onGetDeviceInfoSuccess(GetDeviceInfoAckBean deviceInfo) {
		String brand = deviceInfo.getBrand();
		// A null brand passes this check; only a brand without the marker text is rejected.
		if (brand != null && !brand.contains("示例")) {
			showErrorDialog("该车非示例电动车，无法绑定");
			return;
		}
		FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByMac(deviceInfo.getMac());
        if (vehicle != null) {
            showErrorDialog("该车已被您绑定，无需重复绑定");
            return;
        }

		// This restarts the activity in scan mode, with the extras that onCreate reads.
		Intent intent = new Intent(this, BindVehicleStartActivity.class);
		intent.putExtra("scancode", vehicleVin);
		intent.putExtra("iccid", deviceInfo.getIccid());
		intent.putExtra("mac", deviceInfo.getMac());
		startActivity(intent);
		finish();
	}

	@Override
	public void showErrorDialog(String errorMsg) {
		dismissVehicleDialog();
        // The dialog is built only once, and later errors just change its title. If the activity
        // is finishing, the dialog is built but not shown, and later calls still only change its
        // title.
        if (alertDialog == null) {
            alertDialog = new MessageDialog(BindVehicleActivity.this, new BindVehicleBluetoothCheckClickListener(this),new BindVehicleDialogCloseListener(this), errorMsg);
            if (isFinishing())
                return;
            alertDialog.show();
            alertDialog.setConfirmText("重新绑定");
            alertDialog.setCancelText("结束绑定");
        }else{
            alertDialog.setTitle(errorMsg);
        }

	}

}
