/*
 * Shows the user where to find the device barcode and, on button press, opens CaptureActivity and
 * finishes. Opening the screen starts a Bluetooth device scan and drops any current connection.
 * The screen sets the title, the step text and the hint text when it is created, while the status
 * and navigation bar colours are set again on each resume. The views come from ButterKnife.bind,
 * so they must not be used before onCreate binds them.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.StatusBarUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;

public class BindVehicleFindCodeActivity extends FragmentActivity {

	@BindView(R.id.button_left)
	Button mButtonLeft;
	@BindView(R.id.title_content_text)
	TextView mTitle;
	@BindView(R.id.textview2)
	TextView mTvCoundSecond;
	@BindView(R.id.textview_step)
	TextView mTvStep;
	@BindView(R.id.textview_msg)
	TextView mTvMsg;
	@BindView(R.id.btn_bind)
	Button mTvBind;

	private void initTitle(){
		mTitle.setText("扫描设备条形码");
		// The left title button gets its own click listener, which holds this activity.
		mButtonLeft.setOnClickListener(new BindVehicleFindCodeBackClickListener(this));
	}
	
	private void initMessages(){
		mTvStep.setText("找到如上图的设备条形码\"扫一扫\"");
		mTvMsg.setText("注:设备条形码一般贴在方向把、衣帽钩旁、座垫内");
	}

	@OnClick(R.id.btn_bind)
	void bindVehicle() {
		// Repeated taps within the fast-click window are ignored, so the scanner does not open
		// twice.
		if (ClickUtils.isFastClick(R.id.btn_bind)) {
			return;
		}
		startActivity(new Intent(this, CaptureActivity.class));
		// Finishing removes this screen, so Back from the scanner does not return to it.
		finish();
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_vehicle_find_code);
		ButterKnife.bind(this);
		initTitle();
		initMessages();
		// A scan is started, and any open connection is dropped so that the device to be bound can
		// be reached.
		YXBluetoothManager.startScanDevice();
		if (YXBluetoothManager.getBluetoothConnectStatus()){
			YXBluetoothManager.disconnectBluetoothGatt();
		}

	}


	@Override
	protected void onResume() {
		super.onResume();
		// setNavigationBarColor exists only from Lollipop onward, and the system-bar background
		// flag must be set for bar colours to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //设置了才能去设置状态栏的颜色
			getWindow().setNavigationBarColor(getResources().getColor(R.color.text_color_dark_pink));
			StatusBarUtils.setStatusBarColor(this, R.color.transparent);
		}
		// This runs on every version, outside the Lollipop check.
		StatusBarUtils.setStatusBarLightMode(this,false);
	}
}
