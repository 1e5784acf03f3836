/*
 * Runs the home screen for one electric vehicle. It shows battery, range, mileage, online, arming,
 * power and location state, plus a rotating banner of weather and unread messages. Its buttons
 * arm, disarm, start or stop, find the vehicle and unlock its seat. Each control passes a password
 * gate and then a two-step send: the first call stores the pending command in controlType and asks
 * the presenter to refresh the vehicle status, and the presenter callback re-enters the same send
 * method, which uses Bluetooth when connected with a signal of at least 3 and otherwise sends a
 * network command. showStatusBytes applies a command result to lockState, vehicleState and the
 * icons. While the virtual_tours preference is set, the same buttons only play timed animations.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.file.FileUtils;
import app.crash.Logger;
import app.timer.DelayedAction;
import app.util.ApnManager;
import app.util.ClickUtils;
import app.util.CryptoUtil;
import app.util.DeviceUtils;
import app.util.ErrorLogUtil;
import app.util.Md5Utils;
import app.util.NumberUtils;
import app.util.PrefHelper;
import app.util.ServiceUtil;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.NetworkChangeReceiver;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.LocationMessage;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.bean.VersionBean;
import com.renbenix.elecvehicle.config.AppConfig;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormMessage;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.litepal.MessageDao;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.renbenix.elecvehicle.ui.MainTabVirtualFragementActivity;
import com.renbenix.elecvehicle.ui.location.activity.RideCountActivity;
import com.renbenix.elecvehicle.ui.login.activity.LoginActivity;
import com.renbenix.elecvehicle.ui.login.activity.RegisterActivity;
import com.renbenix.elecvehicle.ui.main.presenter.MainPresenter;
import com.renbenix.elecvehicle.ui.mine.activity.BLEBluetoothListActivity;
import com.renbenix.elecvehicle.ui.mine.activity.BLENewListActivity;
import com.renbenix.elecvehicle.ui.mine.activity.ControllerVehPwdActivity;
import com.renbenix.elecvehicle.ui.mine.activity.InfoMessageDetailActivity;
import com.renbenix.elecvehicle.ui.mine.activity.MessageDetailActivity;
import com.renbenix.elecvehicle.ui.mine.activity.OpenBluetoothActivity;
import com.renbenix.elecvehicle.ui.mine.activity.PageMessageActivity;
import com.renbenix.elecvehicle.ui.vehicle.AlarmMessageHolder;
import com.renbenix.elecvehicle.ui.vehicle.VehicleConditionView;
import com.renbenix.framework.view.BlendPreviewDialog;
import com.renbenix.framework.view.ForceLearningDialog;
import com.renbenix.framework.view.MainFragDialog;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseMVPFragment implements VehicleConditionView, OnItemClickListener, WeatherSearch.OnWeatherSearchListener, NetworkChangeReceiver.NetworkStateListener {

	private final static String TAG = "MainFragment";
	/**
	 * Request code used with a Bluetooth list screen; a RESULT_OK for it opens
	 * BLEBluetoothListActivity after one second.
	 */
	private final static int REQUEST_BLE_LIST = 1;
	/**
	 * Request codes for the password screen, one per command; onActivityResult sends the matching
	 * command only when the result code is 100.
	 */
	private final static int REQUEST_UNLOCK = 101;
	private final static int REQUEST_LOCK = 102;
	private final static int REQUEST_POWERON = 103;
	private final static int REQUEST_FIND = 104;
	private final static int REQUEST_SEATLOCK = 105;

	@BindView(R.id.btn_addvehicle) Button btnAddvehicle;
	@BindView(R.id.btn_register) TextView btnRegister;
	@BindView(R.id.iv_find_vehicle) ImageView ivFindVehicle;
	@BindView(R.id.iv_lock) ImageView ivLock;
	@BindView(R.id.iv_message) ImageView ivMessage;
	@BindView(R.id.iv_power) ImageView ivPower;
	@BindView(R.id.iv_seat_lock) ImageView ivSeatLock;
	@BindView(R.id.iv_wait_find_vehicle) ImageView ivWaitFindVehicle;
	@BindView(R.id.iv_wait_lock) ImageView ivWaitLock;
	@BindView(R.id.iv_wait_power) ImageView ivWaitPower;
	@BindView(R.id.iv_wait_seat_lock) ImageView ivWaitSeatLock;
	@BindView(R.id.layout_batt) LinearLayout layoutBatt;
	@BindView(R.id.layout_endrence) LinearLayout layoutEndrence;
	@BindView(R.id.line_netword_disable) LinearLayout lineNetwordDisable;
	@BindView(R.id.line_no_vehicle_info) LinearLayout lineNoVehicleInfo;
	@BindView(R.id.main_fragment_convenient_banner) ConvenientBanner mConvenientBanner;
	@BindView(R.id.iv_blue_tooth) ImageView mIvBluetooth;
	@BindView(R.id.image_online) ImageView mIvOnline;
	@BindView(R.id.image_steal) ImageView mIvSteal;
	//已登录有车的布局
	@BindView(R.id.layout_islogin) View mLayoutHasVehicle;
	@BindView(R.id.layout_lpn) RelativeLayout mLayoutLpn;
	@BindView(R.id.rlyt_current_vehicle) RelativeLayout mRlytCurrentVehicle;
	@BindView(R.id.rlyt_virtual_tours) RelativeLayout mRlytVirtualTours;
	@BindView(R.id.tv_battery) TextView mTvBatteryLeft;
	@BindView(R.id.tv_current_car) TextView mTvCurrentCar;
	@BindView(R.id.tv_distance) TextView mTvDistanceLeft;
	@BindView(R.id.image_location) ImageView mTvLocation;
	@BindView(R.id.tv_mile) TextView mTvMile;
	@BindView(R.id.line_control_btn) View relaBottom;
	@BindView(R.id.rela_top) RelativeLayout relaTop;
	@BindView(R.id.tv_blue_tooth) TextView tvBlueTooth;
	@BindView(R.id.tv_online) TextView tvOnline;
	@BindView(R.id.tv_steal) TextView tvSteal;
	@BindView(R.id.tv_top) TextView tvTop;

	/**
	 * Host activity captured in onCreateView; receivers are registered and unregistered on it and
	 * most screens are started from it.
	 */
	FragmentActivity activity;
	/**
	 * Inflated once and reused by later onCreateView calls until onDestroyView sets it back to
	 * null.
	 */
	private View rootView;
	private Unbinder unbinder;
	private MainPresenter presenter;
	private DelayedAction loadingTimer;
	private AddressChangeReceiver addressChangeReceiver;
	private AlarmReceiver alarmReceiver;
	private NetworkChangeReceiver networkReceiver;
	/**
	 * While this 3-second timer is scheduled, refreshVehicleView leaves the arming and power state
	 * alone, so a status report arriving right after a command does not overwrite the result just
	 * applied.
	 */
	private DelayedAction refreshTimer;
	private ForceLearningDialog loadingDialog;
	/**
	 * Pending command between the status refresh and the real send: 0 none, 1 disarm, 2 arm, 3
	 * power, 4 find, 5 seat unlock, as mapped in retryPendingControl.
	 */
	int controlType;
	MainFragDialog toast;
	/**
	 * Shared spinner animation for every wait icon, loaded in onCreateView with a linear
	 * interpolator so the rotation speed stays even.
	 */
	private Animation rotateAnimation;
	/**
	 * Mode passed with the arming command, both over Bluetooth and to the presenter; sendLock sets
	 * it to 0 before the status refresh.
	 */
	private byte lockMode;
	/**
	 * Passed to the presenter's status refresh together with bluetoothSignal; tryBluetoothControl
	 * also requires bluetoothSignal to be at least 3.
	 */
	boolean bluetoothReady;
	int bluetoothSignal;
	/**
	 * Copied from the current FormVehicle in onResume, switchVehicle and onRefreshed; 0 greys out
	 * the seat lock, and enableControls makes it clickable only when the value is 1.
	 */
	private int hasSeatLock;
	/**
	 * Created on the first find result and reused; each later find result cancels it and restarts
	 * the 6-second countdown.
	 */
	DelayedAction findVehicleTimer;
	/**
	 * Arming state: -1 unknown, 0 disarmed, 1 armed; setLock treats -1 like armed and asks to
	 * disarm.
	 */
	int lockState = -1;
	/**
	 * Power state: 1 started, anything else stopped; starting is refused while armed, and arming,
	 * disarming and finding are refused while started.
	 */
	int vehicleState = 0;
	/**
	 * Latest condition snapshot; it starts as an empty object so getters used before the first
	 * report do not hit null.
	 */
	LastVehCon lastVehCon = new LastVehCon();
	/**
	 * Backing list handed to the banner in initBanner; it is changed in place and followed by
	 * notifyDataSetChanged, so replacing it with a new list would disconnect it from the banner.
	 */
	private ArrayList<FormMessage> messages = new ArrayList<FormMessage>();
	/**
	 * Types already placed on the banner, used by loadMessages to keep one page per type except
	 * for the 601 and 201 rules.
	 */
	private ArrayList<Integer> messageTypes = new ArrayList<Integer>();
	@SuppressLint("HandlerLeak")
	private Handler pageHandler = new UnlockStateHandler(this);
	private Handler timerHandler = new FlagUpdateHandler(this);
	@SuppressLint("HandlerLeak")
	private Handler vehicleHandler = new LastVehicleHandler(this);
	/**
	 * Given both to the presenter's status refresh and to YXBluetoothManager before each Bluetooth
	 * command, so replies from either path reach the same listener.
	 */
	OnYXBTReceiverListener receiveListener = new BaseDataReceiveListener(this);
	private OnYXBTConnectListener connectListener = new BluetoothConnectListener(this);

	/**
	 * Runs the live weather query again on an ADDRESS_CHANGE_RECEIVER broadcast, since the query
	 * reads the stored district.
	 */
	private class AddressChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			queryWeather(1);
		}
	}

	/**
	 * Reloads today's notices for the current vehicle when a RECEIVE_ALARM_RECEIVER broadcast
	 * arrives.
	 */
	private class AlarmReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			presenter.loadNotices(PrefHelper.getLong("", 0), TimeUtils.getStartTime(), TimeUtils.getEndTime());
		}
	}

	/**
	 * Returns the presenter created in onCreateView; before that first call the field is still
	 * null.
	 */
	@Override
	protected BasePresenter bindPresenter() {
		return presenter;
	}

	/**
	 * Confirming the dialog clears virtual_tours and finishes the host activity; cancelling does
	 * nothing.
	 */
	@OnClick(R.id.iv_virtual_tours)
	void closeVirtualTours() {
		if (ClickUtils.isFastClick(R.id.iv_virtual_tours)) {
			return;
		}
		MessageDialog dialog = new MessageDialog(activity, new MessageDialog.ConfirmCallback() {
			@Override
			public void onClick() {
				PrefHelper.putBoolean("virtual_tours", false);
				activity.finish();
			}

		}, new MessageDialog.CancelCallback() {
			@Override
			public void onClick() {
			}
		}, "是否退出虚拟体验");
		dialog.show();
	}

	@OnClick(R.id.iv_exit)
	public void exitTop() {
		if (ClickUtils.isFastClick(R.id.iv_exit)) {
			return;
		}
		// The bound views become null after onDestroyView, so a click delivered late returns here.
		if (relaTop == null) {
			return;
		}
		relaTop.setVisibility(View.GONE);
	}

	/**
	 * Opens MainTabVirtualFragementActivity; onActivityResult calls it after a successful login
	 * while virtual_tours is set.
	 */
	@Override
	public void showLoadingFailed() {
		Intent page = new Intent(activity, MainTabVirtualFragementActivity.class);
		startActivity(page);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Request 0 is the login started by toAddVehicle: on success it either opens the virtual host
	 * or reloads the vehicle layout through onRefreshed. For the control requests the password
	 * comes from the CONTROLLER_PWD extra, or is empty when no data is returned, and goes to the
	 * send method for that request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		String password;
		if (data != null) {
			password = data.getStringExtra("CONTROLLER_PWD");
		} else {
			password = "";
		}
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				if (PrefHelper.getBoolean("virtual_tours")) {
					showLoadingFailed();
				} else {
					onRefreshed();
				}
			}
		} else if (requestCode == REQUEST_BLE_LIST) {
			if (resultCode == Activity.RESULT_OK) {
				// The action cancels its own timer first so it runs once, then dismisses the
				// loading dialog before opening the list screen.
				loadingTimer = new DelayedAction(timer -> {
					loadingTimer.cancel();
					dismissLoadingDialog();
					Intent i = new Intent(activity, BLEBluetoothListActivity.class);
					startActivity(i);
				});
				loadingTimer.schedule(1000);
			}
		} else {
			// A wrong result code leaves without passing the result on
			switch (requestCode) {
				case REQUEST_UNLOCK:
					if (resultCode != 100) {
						return;
					}
					sendUnlock(password);
					break;
				case REQUEST_POWERON:
					if (resultCode != 100) {
						return;
					}
					sendPowerOn(password);
					break;
				case REQUEST_FIND:
					if (resultCode != 100) {
						return;
					}
					sendFindVehicle(password);
					break;
				case REQUEST_LOCK:
					if (resultCode != 100) {
						return;
					}
					sendLock(password);
					break;
				case REQUEST_SEATLOCK:
					if (resultCode != 100) {
						return;
					}
					sendSeatUnlock(password);
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Sets virtual_tours before starting the virtual host, so every later check in this fragment
	 * and its clicks takes the simulated branches.
	 */
	@OnClick(R.id.btn_virtual)
	void onVirtualTours() {
		if (ClickUtils.isFastClick(R.id.btn_virtual)) {
			return;
		}
		PrefHelper.putBoolean("virtual_tours", true);
		Intent i = new Intent(activity, MainTabVirtualFragementActivity.class);
		startActivity(i);
	}

	/**
	 * In virtual mode power is only simulated: 1.5 s of spinner, then the result icon, text and
	 * toast, then 2 s later the overlay hides and the controls come back. Starting is refused
	 * while lockState is 1, which onCreateView sets for the demo, so the user must disarm first.
	 */
	@OnClick(R.id.iv_power)
	void onBtnPowerClicked() {
		if (PrefHelper.getBoolean("virtual_tours")) {
			if (vehicleState == 1) {
				vehicleState = 0;
				disableControls();
				relaTop.setVisibility(View.VISIBLE);
				tvTop.setText("");
				ivWaitPower.setVisibility(View.VISIBLE);
				ivWaitPower.setAnimation(rotateAnimation);
				ivWaitPower.setImageResource(R.drawable.icon_wait_white);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The unbinder nulls the views after onDestroyView, so a runnable that
						// fires after the view is gone stops here.
						if (tvTop == null) {
							return;
						}
						dismissLoadingDialog();
						ivWaitPower.setVisibility(View.GONE);
						ivWaitPower.clearAnimation();
						ivPower.setImageResource(R.drawable.icon_no_power_main);
						tvTop.setText("电源关闭成功");
						toast.showMessage("车辆熄火成功");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (relaTop == null) {
									return;
								}
								relaTop.setVisibility(View.GONE);
								enableControls();
							}
						}, 2000);
					}
				}, 1500);
			} else {
				// Refusing to start while armed; controls are enabled again because this click
				// never disabled them.
				if (lockState == 1) {
					toast.showMessage("请先解防，再启动");
					enableControls();
					return;
				}
				vehicleState = 1;
				disableControls();
				relaTop.setVisibility(View.VISIBLE);
				tvTop.setText("");
				ivWaitPower.setVisibility(View.VISIBLE);
				ivWaitPower.setAnimation(rotateAnimation);
				ivWaitPower.setImageResource(R.drawable.icon_wait_orange);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (tvTop == null) {
							return;
						}
						dismissLoadingDialog();
						ivWaitPower.setVisibility(View.GONE);
						ivWaitPower.clearAnimation();
						ivPower.setImageResource(R.drawable.icon_power_main);
						tvTop.setText("电源开启成功");
						toast.showMessage("车辆启动成功");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (relaTop == null) {
									return;
								}
								relaTop.setVisibility(View.GONE);
								enableControls();
							}
						}, 2000);
					}
				}, 1500);
			}
		} else {
			// Real path: it needs a login and a nonzero current vehicle id, then the password gate
			// that every control shares.
			if (ClickUtils.isFastClick(R.id.iv_power)) {
				return;
			}
			if (PrefHelper.getBoolean("virtual_tours")) {
				new ToastHelper().showToast(activity, "当前为虚拟体验模式，无法进行此操作");
				return;
			}
			if (!PrefHelper.getBoolean("user_login")) {
				new ToastHelper().showToast(activity, R.string.please_login);
				return;
			} else if (PrefHelper.getLong("", 0) == 0) {
				new ToastHelper().showToast(activity, R.string.please_addvehicle);
				return;
			}
			if (PrefHelper.getBoolean("virtual_tours")) {
				sendPowerOn(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
			} else {

				// An empty stored password opens the password screen without a result, so this
				// click sends nothing; with first_name set the stored password is used at once;
				// otherwise the entered password returns through onActivityResult under
				// REQUEST_POWERON.
				if (CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2).isEmpty()) {
					Intent i = new Intent(activity, ControllerVehPwdActivity.class);
					i.putExtra("tag_msg", getString(R.string.first_user_controller_veh_notice));
					i.putExtra("CONTROLLER_KEY", 1);
					startActivity(i);
				} else if (PrefHelper.getBoolean("first_name")) {
					sendPowerOn(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
				} else {
					Intent i = new Intent(activity, ControllerVehPwdActivity.class);
					i.putExtra("CONTROLLER_KEY", 2);
					this.startActivityForResult(i, REQUEST_POWERON);
				}
			}
		}
	}

	/**
	 * Inflates and binds the layout once, then on every call picks the normal or virtual header,
	 * registers the broadcast receivers and, outside virtual mode, the network receiver and
	 * BluetoothService handlers. It also loads the spinner animation and the toast dialog, and
	 * fills sample values for the virtual demo.
	 */
	@Nullable
	@Override
	@RequiresApi(api = Build.VERSION_CODES.O)
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding, the presenter and the banner are set up only with a fresh root; a reused root
		// keeps its existing bindings.
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.main_mycar_activity, container, false);
			activity = getActivity();
			unbinder = ButterKnife.bind(this, rootView);
			presenter = new MainPresenter(this);
			initBanner();
		}
		// A reused root can still be attached to the old container, and adding a view that already
		// has a parent throws, so it is detached first.
		final ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		if (PrefHelper.getBoolean("virtual_tours")) {
			mRlytCurrentVehicle.setVisibility(View.GONE);
			mRlytVirtualTours.setVisibility(View.VISIBLE);
		} else {
			// The version check is skipped while the named download service is running.
			if (!ServiceUtil.isServiceRunning(activity, "com.renbenix.elecvehicle.ui.main.presenter.DownloadService")) {
				presenter.loadVersion();
			}
			mRlytCurrentVehicle.setVisibility(View.VISIBLE);
			mRlytVirtualTours.setVisibility(View.GONE);
		}
		IntentFilter addressFilter = new IntentFilter();
		addressFilter.addAction("ADDRESS_CHANGE_RECEIVER");
		addressChangeReceiver = new AddressChangeReceiver();
		this.activity.registerReceiver(addressChangeReceiver, addressFilter);
		IntentFilter alarmFilter = new IntentFilter();
		alarmFilter.addAction("RECEIVE_ALARM_RECEIVER");
		alarmReceiver = new AlarmReceiver();
		this.activity.registerReceiver(alarmReceiver, alarmFilter);

		// Background BLE service and scanning start only when logged in with a nonzero current
		// vehicle id.
		if (PrefHelper.getBoolean("user_login") && PrefHelper.getLong("", 0) > 0) {
			YXBluetoothManager.startBLEBackgroundService(activity);
			YXBluetoothManager.startScanDevice();
			Log.e(TAG, "main start");
		}
		if (!PrefHelper.getBoolean("virtual_tours")) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			networkReceiver = new NetworkChangeReceiver();
			this.activity.registerReceiver(networkReceiver, filter);
			networkReceiver.setListener(this);
			BluetoothService.addHandler(vehicleHandler);
			BluetoothService.setStartHandler(pageHandler);
			BluetoothService.setCommandHandler(timerHandler);
			BluetoothService.getInstance().start();
		}
		rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotaterepeat);
		LinearInterpolator lir = new LinearInterpolator();
		rotateAnimation.setInterpolator(lir);
		toast = new MainFragDialog(activity);

		//虚拟体验
		if (PrefHelper.getBoolean("virtual_tours")) {
			// The virtual demo starts armed with fixed sample values; lockState 1 is what the
			// virtual power and seat buttons check.
			ivLock.setImageResource(R.drawable.icon_lock_main);
			mTvLocation.setImageResource(R.drawable.icon_location_on);
			mIvOnline.setImageResource(R.drawable.icon_vehicle_online);
			tvOnline.setTextColor(getResources().getColor(R.color.text_color_pink));
			tvOnline.setText("");
			mIvSteal.setImageResource(R.drawable.icon_top_lock);
			tvSteal.setTextColor(getResources().getColor(R.color.text_color_pink));
			tvSteal.setText("");
			mTvMile.setText("836");
			lockState = 1;
		}
		// Screens at least twice as tall as they are wide get the long background, for example
		// 1080 by 2160.
		if (DeviceUtils.getScreenHeight() >= DeviceUtils.getScreenWidth() * 2) {
			lineNoVehicleInfo.setBackgroundResource(R.drawable.bg_home_login_long);
		}
		return rootView;
	}

	/**
	 * Removes the Bluetooth handler and listeners, unregisters every receiver that was created,
	 * dismisses the toast dialog and stops the BluetoothService instance.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		BluetoothService.removeHandler(vehicleHandler);
		YXBluetoothManager.removeConnectListener(connectListener);
		YXBluetoothManager.removeReceiveListener(receiveListener);
		if (null != addressChangeReceiver) {
			this.activity.unregisterReceiver(addressChangeReceiver);
		}
		if (alarmReceiver != null) {
			this.activity.unregisterReceiver(alarmReceiver);
		}
		if (networkReceiver != null) {
			this.activity.unregisterReceiver(networkReceiver);
		}
		if (toast != null) {
			toast.dismiss();
		}
		BluetoothService.getInstance().stop();
	}

	/**
	 * Unbinding nulls the bound views, which the null checks in the delayed runnables rely on;
	 * clearing rootView makes the next onCreateView inflate and bind again.
	 */
	@Override
	public void onDestroyView() {
		unbinder.unbind();
		rootView = null;
		super.onDestroyView();
	}

	/**
	 * Re-enables the control buttons first, even when it returns early. In virtual mode the
	 * vehicle is always shown as online; otherwise an online value of 0 in lastVehCon means
	 * offline.
	 */
	@OnClick(R.id.line_online)
	void onImageOnlineClicked() {
		enableControls();
		if (PrefHelper.getBoolean("virtual_tours")) {
			toast.showMessage("当前车辆在线");
			return;
		}
		if (ClickUtils.isFastClick(R.id.line_online)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			return;
		}
		if (PrefHelper.getLong("", 0) == 0) {
			return;
		}
		if (lastVehCon.getOnline() == 0) {
			new ToastHelper().showToast(getActivity(), "当前车辆离线");
			return;
		} else {
			new ToastHelper().showToast(getActivity(), "当前车辆在线");
		}
	}

	@OnClick(2131165691)
	void onImageStealClicked() {
		if (lockState == 0) {
			new ToastHelper().showToast(getActivity(), "");
		} else {
			new ToastHelper().showToast(getActivity(), "");
		}
	}

	/**
	 * Page positions match the messages list. The weather page (type -100) does nothing on click;
	 * type 601 opens the info detail; any other type is copied into a SystemMessege and opened in
	 * the message detail.
	 */
	@Override
	public void onItemClick(int position) {
		FormMessage message = messages.get(position);
		if (message.getType() != -100) {
			if (message.getType() == 601) {
				Intent i;
				i = new Intent(activity, InfoMessageDetailActivity.class);
				i.putExtra("KEY_MESSAGE_TIMESTAMP", message.getTimestamp());
				i.putExtra("KEY_MESSAGE_TYPE", message.getTitle());
				i.putExtra("KEY_MESSAGE_DETAIL", message.getMsg());
				String extra = message.getExtra();
				// The message id is read from the JSON in extra; if parsing fails the exception is
				// printed and the detail screen still opens without an id.
				try {
					JSONObject obj = new JSONObject(extra);
					i.putExtra("KEY_MESSAGE_ID", obj.getLong(""));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(i);
			} else {
				SystemMessege messege = new SystemMessege();
				messege.setAlert(message.getAlert());
				messege.setExtra(message.getExtra());
				messege.setLat(message.getLat());
				messege.setLon(message.getLon());
				messege.setLpn(message.getLpn());
				messege.setMsg(message.getMsg());
				messege.setTimestamp(message.getTimestamp());
				messege.setTimeNum(1);
				messege.setType(message.getType());
				messege.setVid(message.getVid());
				messege.setUid(message.getUid());
				messege.setTitle(message.getTitle());
				// The detail screen gets a one-point location list built from the message's
				// longitude, latitude and timestamp.
				ArrayList<LocationMessage> list = new ArrayList<LocationMessage>();
				list.add(new LocationMessage(Double.valueOf(message.getLon()), Double.valueOf(message.getLat()), message.getTimestamp()));
				messege.setLocationMessages(list);
				Intent pageMessage = new Intent();
				pageMessage.setClass(activity, MessageDetailActivity.class);
				pageMessage.putExtra("PAGE_MESSAGE", messege);
				activity.startActivity(pageMessage);
			}
		}
	}

	@OnClick(R.id.iv_message)
	void onIvMessageClicked() {
		if (ClickUtils.isFastClick(R.id.iv_message)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
			return;
		}
		Intent intent = new Intent(activity, PageMessageActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.iv_message2)
	void onIvMessageClicked2() {
		if (ClickUtils.isFastClick(R.id.iv_message2)) {
			return;
		}
		if (PrefHelper.getBoolean("virtual_tours")) {
			Intent intent = new Intent(activity, PageMessageActivity.class);
			startActivity(intent);
			return;
		}
		if (ClickUtils.isFastClick(R.id.iv_message2)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
			return;
		}
		Intent intent = new Intent(activity, PageMessageActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.layout_batt)
	void onLayoutBattClicked() {
		if (ClickUtils.isFastClick(R.id.layout_batt)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			new ToastHelper().showToast(activity, R.string.please_login);
			return;
		} else if (PrefHelper.getLong("", 0) == 0) {
			new ToastHelper().showToast(activity, R.string.please_addvehicle);
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("", lastVehCon.getBattSoc());
		intent.putExtra("driveRange", lastVehCon.getDrivenRange());
		intent.setClass(activity, BattDetailActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.layout_endrence)
	void onLayoutEndrenceClicked() {
		if (ClickUtils.isFastClick(R.id.layout_endrence)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			new ToastHelper().showToast(activity, R.string.please_login);
			return;
		} else if (PrefHelper.getLong("", 0) == 0) {
			new ToastHelper().showToast(activity, R.string.please_addvehicle);
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("", lastVehCon.getBattSoc());
		intent.putExtra("driveRange", lastVehCon.getDrivenRange());
		intent.setClass(activity, BattDetailActivity.class);
		startActivity(intent);
	}

	/**
	 * Refreshes the whole screen on every return. It sets banner visibility and autoscroll,
	 * chooses the vehicle or no-vehicle layout and control-row visibility, and queries live
	 * weather. When logged in it reloads the user's vehicles, the network banner, the current
	 * vehicle's name and seat lock, its condition and its notices, and it adjusts the login and
	 * register buttons.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (mConvenientBanner == null) {
			return;
		}
		// Banner rule used here and after every list change: zero pages hide it, one page stops
		// autoscroll and disables paging, and two or more start turning if it is not already
		// turning.
		if (messages.size() == 0) {
			this.mConvenientBanner.setVisibility(View.GONE);
		} else {
			this.mConvenientBanner.setVisibility(View.VISIBLE);
			if (messages.size() == 1) {
				this.mConvenientBanner.setEnabled(false);
				this.mConvenientBanner.stopTurning();
			} else if (!this.mConvenientBanner.isTurning()) {
				this.mConvenientBanner.setEnabled(true);
				this.mConvenientBanner.startTurning();
			}
		}
		if (FormVehicleDao.getInstance().getAllVehicles().size() > 0 && PrefHelper.getBoolean("user_login")) {
			lineNoVehicleInfo.setVisibility(View.GONE);
			mLayoutHasVehicle.setVisibility(View.VISIBLE);
			// A non-owner without control right keeps the layout but the control row turns
			// INVISIBLE, so it still takes its space.
			FormVehUserInfo formVehUserInfo = VehicleUserInfoDao.getInstance().findUserByMobile(PrefHelper.getLong("", 0), PrefHelper.getString("usermobile"));
			if (formVehUserInfo != null && formVehUserInfo.getIsOwner() == 0 && formVehUserInfo.getControlRight() == 0) {
				relaBottom.setVisibility(View.INVISIBLE);
			} else {
				relaBottom.setVisibility(View.VISIBLE);
			}
		} else {
			lineNoVehicleInfo.setVisibility(View.VISIBLE);
			mLayoutHasVehicle.setVisibility(View.INVISIBLE);
		}
		// The live result then chains the forecast query, so both weather calls run on each
		// resume.
		queryWeather(1);
		if (PrefHelper.getBoolean("user_login") && !PrefHelper.getBoolean("virtual_tours")) {
			presenter.loadUserVehicles(PrefHelper.getLong("userid", 0));
			boolean isNetConnect = ApnManager.isNetworkConnected(activity);
			if (isNetConnect) {
				lineNetwordDisable.setVisibility(View.GONE);
			} else {
				lineNetwordDisable.setVisibility(View.VISIBLE);
			}
		}
		// Reading the vehicle assumes a local FormVehicle exists for the stored id, because its
		// getters are called without a null check.
		if (PrefHelper.getBoolean("user_login") && PrefHelper.getLong("", 0) > 0) {
			long vid = PrefHelper.getLong("", 0);
			FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);
			hasSeatLock = vehicle.getHasSeatLock();
			if (hasSeatLock == 0) {
				ivSeatLock.setImageResource(R.drawable.icon_seat_lock_main_gray);
				ivSeatLock.setEnabled(false);
			} else {
				ivSeatLock.setImageResource(R.drawable.icon_seat_unlock_main);
				ivSeatLock.setEnabled(true);
			}
			String name = vehicle.getVehName();
			String lpn = vehicle.getLpn();
			// A non-empty vehicle name is shown in place of the plate number.
			if (!name.isEmpty()) {
				lpn = name;
			}
			FormVehicleDao.getInstance().getHomeVehPicUrlByVid(vid);
			mTvCurrentCar.setText(PrefHelper.getBoolean("user_login") ? lpn : "");
			presenter.loadVehCondition();
			presenter.loadNotices(PrefHelper.getLong("", 0), TimeUtils.getStartTime(), TimeUtils.getEndTime());
		} else {
			// Without a login or current vehicle the old snapshot is dropped, so later views and
			// extras read an empty condition.
			lastVehCon = new LastVehCon();
		}
		// Set on every resume; onDestroy removes the same listener object.
		YXBluetoothManager.setConnectListener(connectListener);
		// Virtual mode always shows the vehicle layout, whatever the vehicle count above decided.
		if (PrefHelper.getBoolean("virtual_tours")) {
			lineNoVehicleInfo.setVisibility(View.GONE);
			mLayoutHasVehicle.setVisibility(View.VISIBLE);
		}
		if (PrefHelper.getBoolean("user_login")) {
			btnRegister.setVisibility(View.GONE);
			if (PrefHelper.getLong("", 0) == 0) {
				btnAddvehicle.setText("");
			}
		} else {
			btnRegister.setVisibility(View.VISIBLE);
			btnAddvehicle.setText("");
		}
	}

	@OnClick(R.id.tv_current_car)
	void onTvCurrentCarClicked() {
		if (ClickUtils.isFastClick(R.id.tv_current_car)) {
			return;
		}
		showVehicleSelector();
	}

	@OnClick(R.id.layout_top)
	void onViewClicked() {
		if (ClickUtils.isFastClick(R.id.layout_top)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			return;
		}
		if (PrefHelper.getLong("", 0) == 0) {
			return;
		}
		FormVehUserInfo info = VehicleUserInfoDao.getInstance().findUserByMobile(PrefHelper.getLong("", 0), PrefHelper.getString("usermobile"));
		if (info != null && info.getIsOwner() == 0 && info.getTraceRight() == 0) {
			toast("您没有查看该车辆行程轨迹的权限");
			return;
		}
		Intent intent = new Intent(getActivity(), RideCountActivity.class);
		startActivity(intent);
	}

	/**
	 * In virtual mode a find is shown as 1.5 s of spinner, then the active find icon for 6 s, then
	 * the normal icon and enabled controls; it is refused while the simulated vehicle is started.
	 */
	@OnClick(R.id.iv_find_vehicle)
	void onBtnShiningClicked() {
		if (PrefHelper.getBoolean("virtual_tours")) {
			if (vehicleState == 1) {
				toast.showMessage("启动状态下，不允许寻车");
				return;
			} else {
				ivWaitFindVehicle.setVisibility(View.VISIBLE);
				ivWaitFindVehicle.setAnimation(rotateAnimation);
				relaTop.setVisibility(View.VISIBLE);
				tvTop.setText("正在下发寻车指令");
				disableControls();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (ivWaitFindVehicle == null) {
							return;
						}
						ivWaitFindVehicle.setVisibility(View.GONE);
						ivWaitFindVehicle.clearAnimation();
						ivFindVehicle.setImageResource(R.drawable.icon_find_main);
						tvTop.setText("");
						toast.showMessage("车辆正在鸣笛");
						dismissLoadingDialog();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (relaTop == null) {
									return;
								}
								ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
								relaTop.setVisibility(View.GONE);
								enableControls();
							}
						}, 6000);
					}
				}, 1500);
			}
		} else {
			if (ClickUtils.isFastClick(R.id.iv_find_vehicle)) {
				return;
			}
			if (!PrefHelper.getBoolean("user_login")) {
				dismissLoadingDialog();
				toast.showMessageRes(R.string.please_login);
				return;
			} else if (PrefHelper.getLong("", 0) == 0) {
				dismissLoadingDialog();
				toast.showMessageRes(R.string.please_addvehicle);
				return;
			}
			// Same password gate as power: an empty stored password opens setup only, first_name
			// sends at once, otherwise the result returns under REQUEST_FIND.
			if (CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2).isEmpty()) {
				Intent i = new Intent(activity, ControllerVehPwdActivity.class);
				i.putExtra("tag_msg", getString(R.string.first_user_controller_veh_notice));
				i.putExtra("CONTROLLER_KEY", 1);
				startActivity(i);
			} else if (PrefHelper.getBoolean("first_name")) {
				sendFindVehicle(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
			} else {
				Intent i = new Intent(activity, ControllerVehPwdActivity.class);
				i.putExtra("CONTROLLER_KEY", 2);
				this.startActivityForResult(i, REQUEST_FIND);
			}
		}
	}

	/**
	 * Only a result code of 1000 is handled, and only when the first banner page is the weather
	 * page that onWeatherLiveSearched inserted, so this must run after the live callback. That
	 * page's text becomes the first forecast day's night and day temperatures.
	 */
	@Override
	public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
		if (rCode == 1000) {
			if (messages.size() > 0) {
				FormMessage message = messages.get(0);
				List<LocalDayWeatherForecast> weatherForecastList = weatherForecastResult.getForecastResult().getWeatherForecast();
				if (null == weatherForecastList || weatherForecastList.size() == 0) {
					return;
				}
				LocalDayWeatherForecast weatherForecast = weatherForecastList.get(0);
				if (message.getType() == -100) {
					messages.get(0).setMsg(weatherForecast.getNightTemp() + "" + weatherForecast.getDayTemp() + "");
					mConvenientBanner.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * With result code 1000 it builds the weather page from the live weather: the title is the
	 * description, the extra is the temperature, and an alert is picked from the description, the
	 * wind power or the temperature. The page is placed at the front, the banner is refreshed, and
	 * the forecast query follows.
	 */
	@Override
	public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
		if (rCode == 1000) {
			FormMessage message = new FormMessage();
			LocalWeatherLive weather = weatherLiveResult.getLiveResult();
			message.setTimestamp(TimeUtils.getTimestamp() + "" + TimeUtils.formatTime(TimeUtils.toMillis(TimeUtils.getToday())));
			message.setTitle(weather.getWeather());
			message.setExtra(weather.getTemperature() + "");
			String w = weather.getWeather();
			// Checks on the description come first and win over the wind and temperature checks
			// below.
			if (w.contains("")) {
				message.setAlert("下雪请注意防滑");
			} else if (w.contains("")) {
				message.setAlert("外出记得带雨具哦");
			} else if (w.contains("")) {
				message.setAlert("台风天气，请避免不必要的外出");
			} else if (w.contains("")) {
				message.setAlert("今日有冰雹，出行请注意安全");
			} else if (w.contains("")) {
				message.setAlert("雾霾天气，请做好防护措施");
			} else {
				String temp = weather.getTemperature();
				String windpower = weather.getWindPower();
				windpower = windpower.replace("", "");
				windpower = windpower.replace("", "");
				// With no description match, a wind power above 7 or a temperature above 33, each
				// read through NumberUtils.parseLongSafe, selects a warning; otherwise a
				// fair-weather note is used.
				if (NumberUtils.parseLongSafe(windpower) > 7) {
					message.setAlert("");
				} else if (NumberUtils.parseLongSafe(temp.replace("", "").trim()) > 33) {
					message.setAlert("");
				} else {
					message.setAlert("天气不错，适合出行");
				}
			}
			// -100 marks the weather page; only one is kept, always at index 0, by removing the
			// old one before inserting.
			message.setType(-100);
			if (messages.size() > 0 && messages.get(0).getType() == -100) {
				messages.remove(0);
			}
			messages.add(0, message);
			this.mConvenientBanner.setVisibility(View.VISIBLE);
			this.mConvenientBanner.notifyDataSetChanged();
			int size = messages.size();
			if (size == 1) {
				this.mConvenientBanner.setEnabled(false);
				this.mConvenientBanner.stopTurning();
			} else if (!this.mConvenientBanner.isTurning()) {
				this.mConvenientBanner.setEnabled(true);
				this.mConvenientBanner.startTurning();
			}
			// Chains the forecast query, whose callback edits the page just inserted.
			queryWeather(2);
		}
	}

	@Override
	public void showEmpty() {
		loadMessages();
	}

	/**
	 * Stops all four spinners, hides the top overlay and re-enables the controls.
	 */
	@Override
	public void showSuccess() {
		ivWaitLock.setVisibility(View.GONE);
		ivWaitLock.clearAnimation();
		ivWaitPower.setVisibility(View.GONE);
		ivWaitPower.clearAnimation();
		ivWaitFindVehicle.setVisibility(View.GONE);
		ivWaitFindVehicle.clearAnimation();
		ivWaitSeatLock.setVisibility(View.GONE);
		ivWaitSeatLock.clearAnimation();
		relaTop.setVisibility(View.GONE);
		enableControls();
	}

	/**
	 * Virtual mode flips lockState between 0 and 1 with the same 1.5 s and 2 s timing as the power
	 * toggle, and refuses either change while started. The real path checks login and a current
	 * vehicle, then arms or disarms.
	 */
	@OnClick(R.id.iv_lock)
	void setLock() {
		if (PrefHelper.getBoolean("virtual_tours")) {
			if (lockState == 0) {
				if (vehicleState == 1) {
					toast.showMessage("启动状态下不允许设防");
					return;
				} else {
					lockState = 1;
					disableControls();
					relaTop.setVisibility(View.VISIBLE);
					tvTop.setText("");
					ivWaitLock.setVisibility(View.VISIBLE);
					ivWaitLock.setAnimation(rotateAnimation);
					ivWaitLock.setImageResource(R.drawable.icon_wait_orange);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (tvTop == null) {
								return;
							}
							dismissLoadingDialog();
							tvTop.setText("设防开启成功");
							toast.showMessage("车辆设防成功");
							tvSteal.setTextColor(getResources().getColor(R.color.text_color_pink));
							tvSteal.setText("");
							mIvSteal.setImageResource(R.drawable.icon_top_lock);
							ivLock.setImageResource(R.drawable.icon_lock_main);
							ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
							ivWaitLock.setVisibility(View.GONE);
							ivWaitLock.clearAnimation();
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (relaTop == null) {
										return;
									}
									relaTop.setVisibility(View.GONE);
									enableControls();
								}
							}, 2000);
						}
					}, 1500);
				}
			} else {
				if (vehicleState == 1) {
					dismissLoadingDialog();
					toast.showMessage("启动状态下不允许解防");
					return;
				} else {
					lockState = 0;
					disableControls();
					relaTop.setVisibility(View.VISIBLE);
					tvTop.setText("");
					ivWaitLock.setVisibility(View.VISIBLE);
					ivWaitLock.setAnimation(rotateAnimation);
					ivWaitLock.setImageResource(R.drawable.icon_wait_white);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (tvTop == null) {
								return;
							}
							dismissLoadingDialog();
							tvTop.setText("设防关闭成功");
							toast.showMessage("车辆解防成功");
							tvSteal.setTextColor(getResources().getColor(R.color.text_color_gray));
							tvSteal.setText("");
							mIvSteal.setImageResource(R.drawable.icon_top_unlock);
							ivLock.setImageResource(R.drawable.icon_unlock_main);
							ivWaitLock.setVisibility(View.GONE);
							ivWaitLock.clearAnimation();
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (relaTop == null) {
										return;
									}
									relaTop.setVisibility(View.GONE);
									enableControls();
								}
							}, 2000);
						}
					}, 1500);
				}
			}
		} else {
			if (ClickUtils.isFastClick(R.id.iv_lock)) {
				return;
			}
			if (!PrefHelper.getBoolean("user_login")) {
				toast.showMessageRes(R.string.please_login);
				return;
			} else if (PrefHelper.getLong("", 0) == 0) {
				toast.showMessageRes(R.string.please_addvehicle);
				return;
			}
			// lockState 0 asks to arm; both 1 and the unknown -1 ask to disarm.
			if (lockState == 0) {
				requestLock();
			} else {
				requestUnlock();
			}
		}
	}

	/**
	 * Virtual mode plays a seat unlock unless armed. The real path checks login and a current
	 * vehicle, then runs the same password gate as the other controls with REQUEST_SEATLOCK.
	 */
	@OnClick(R.id.iv_seat_lock)
	void onBtnLockClicked() {
		if (PrefHelper.getBoolean("virtual_tours")) {
			if (lockState == 1) {
				toast.showMessage("");
				return;
			} else {
				ivWaitSeatLock.setVisibility(View.VISIBLE);
				ivWaitSeatLock.startAnimation(rotateAnimation);
				relaTop.setVisibility(View.VISIBLE);
				tvTop.setText("");
				disableControls();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (ivWaitSeatLock == null) {
							return;
						}
						ivWaitSeatLock.setVisibility(View.GONE);
						ivWaitSeatLock.clearAnimation();
						tvTop.setText("座锁开启成功");
						toast.showMessage("座锁解锁成功");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (relaTop == null) {
									return;
								}
								relaTop.setVisibility(View.GONE);
								enableControls();
							}
						}, 2000);
					}
				}, 1500);
			}
		} else {
			Logger.logError("request", "mControlType is " + controlType);
			if (ClickUtils.isFastClick(R.id.iv_seat_lock)) {
				Logger.logError("request", "AntiShake.check");
				return;
			}
			if (PrefHelper.getBoolean("virtual_tours")) {
				new ToastHelper().showToast(activity, "当前为虚拟体验模式，无法进行此操作");
				return;
			}
			if (!PrefHelper.getBoolean("user_login")) {
				dismissLoadingDialog();
				new ToastHelper().showToast(activity, R.string.please_login);
				return;
			} else if (PrefHelper.getLong("", 0) == 0) {
				dismissLoadingDialog();
				new ToastHelper().showToast(activity, R.string.please_addvehicle);
				return;
			}
			if (PrefHelper.getBoolean("virtual_tours")) {
				sendSeatUnlock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
			} else {
				Logger.logError("request", "vehControllerSeatLock");
				// An empty stored password opens setup without a result, first_name sends at once,
				// and otherwise the entered password returns through onActivityResult.
				if (CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2).isEmpty()) {
					Intent i = new Intent(activity, ControllerVehPwdActivity.class);
					i.putExtra("tag_msg", getString(R.string.first_user_controller_veh_notice));
					i.putExtra("CONTROLLER_KEY", 1);
					startActivity(i);
				} else if (PrefHelper.getBoolean("first_name")) {
					sendSeatUnlock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
				} else {
					Intent i = new Intent(activity, ControllerVehPwdActivity.class);
					i.putExtra("CONTROLLER_KEY", 2);
					this.startActivityForResult(i, REQUEST_SEATLOCK);
				}
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			if (null != this.mConvenientBanner) {
				this.mConvenientBanner.stopTurning();
			}
		}
	}

	@OnClick(R.id.btn_addvehicle)
	void toAddVehicle() {
		if (ClickUtils.isFastClick(R.id.btn_addvehicle)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivityForResult(intent, 0);
			return;
		}
		long vid = PrefHelper.getLong("", 0);
		if (vid == 0) {
			Intent i = new Intent(activity, OpenBluetoothActivity.class);
			startActivity(i);
		}
	}

	/**
	 * Ignored in virtual mode and without login; devices without Bluetooth support get a toast
	 * instead of the device list.
	 */
	@OnClick(R.id.line_blue_tooth)
	void toBluetooth() {
		if (PrefHelper.getBoolean("virtual_tours")) {
			return;
		}
		if (ClickUtils.isFastClick(R.id.line_blue_tooth)) {
			return;
		}
		if (!PrefHelper.getBoolean("user_login")) {
			return;
		}
		if (!YXBluetoothManager.isSupportBTFeature()) {
			new ToastHelper().showToast(activity, "此设备不支持蓝牙功能");
			return;
		}
		Intent intent = new Intent(activity, BLENewListActivity.class);
		startActivity(intent);
	}

	/**
	 * Switches the host to tab 1; the cast assumes the host class matches the virtual_tours flag.
	 */
	@OnClick(R.id.image_location)
	void toLocate() {
		if (ClickUtils.isFastClick(R.id.image_location)) {
			return;
		}
		if (PrefHelper.getBoolean("virtual_tours")) {
			MainTabVirtualFragementActivity mainTabVirtualFragementActivity = (MainTabVirtualFragementActivity) getActivity();
			if (mainTabVirtualFragementActivity != null) {
				mainTabVirtualFragementActivity.switchTo(1);
			}
		} else {
			MainTabFragementActivity mainTabFragementActivity = (MainTabFragementActivity) getActivity();
			if (mainTabFragementActivity != null) {
				mainTabFragementActivity.switchTo(1);
			}
		}
	}

	@OnClick(R.id.btn_register)
	public void toRegister() {
		if (ClickUtils.isFastClick(R.id.btn_register)) {
			return;
		}
		Intent intent = new Intent(activity, RegisterActivity.class);
		startActivity(intent);
	}

	/**
	 * Banner height is a share of the screen height picked by aspect ratio band. Multiplying
	 * before dividing keeps integer math from truncating the share to 0: for a 1920 px screen with
	 * ratio 1.25 the height is 1920 * 73 / 465 = 301. Ratios below 1.0 keep the layout height, and
	 * exactly 1.4 falls in the last band. Any exception is printed and the layout is left as it
	 * was.
	 */
	private void adjustBannerHeight() {
		try {
			float aspectRatio = NumberUtils.getAspectRatio();
			int height = getResources().getDisplayMetrics().heightPixels;
			if (aspectRatio == 1.0) {
				RelativeLayout.LayoutParams params;
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.height = height * 65 / 465;
				this.mConvenientBanner.setLayoutParams(params);
			} else if (aspectRatio > 1.0 && aspectRatio <= 1.1) {
				RelativeLayout.LayoutParams params;
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.height = height * 68 / 465;
				this.mConvenientBanner.setLayoutParams(params);
			} else if (aspectRatio > 1.1 && aspectRatio <= 1.2) {
				RelativeLayout.LayoutParams params;
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.height = height * 70 / 465;
				this.mConvenientBanner.setLayoutParams(params);
			} else if (aspectRatio > 1.2 && aspectRatio <= 1.3) {
				RelativeLayout.LayoutParams params;
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.height = height * 73 / 465;
				this.mConvenientBanner.setLayoutParams(params);
			} else if (aspectRatio > 1.3 && aspectRatio < 1.4) {
				RelativeLayout.LayoutParams params;
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.height = height * 76 / 465;
				this.mConvenientBanner.setLayoutParams(params);
			} else if (aspectRatio >= 1.4) {
				RelativeLayout.LayoutParams params;
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.height = height * 79 / 465;
				this.mConvenientBanner.setLayoutParams(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blocks further control taps while a command or animation is running; the seat lock is always
	 * included here.
	 */
	private void disableControls() {
		ivLock.setClickable(false);
		ivFindVehicle.setClickable(false);
		ivSeatLock.setClickable(false);
		ivPower.setClickable(false);
	}

	/**
	 * The seat lock becomes clickable again only when the current vehicle has one, so a disabled
	 * seat lock stays blocked.
	 */
	final void enableControls() {
		ivLock.setClickable(true);
		ivFindVehicle.setClickable(true);
		ivPower.setClickable(true);
		if (hasSeatLock == 1) {
			ivSeatLock.setClickable(true);
		}
	}

	private void updateBannerVisibility() {
		if (messages.size() == 0) {
			mConvenientBanner.setVisibility(View.GONE);
		} else {
			mConvenientBanner.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Supplies AlarmMessageHolder pages from the banner item layout for each entry in messages.
	 */
	class BannerHolderCreator implements CBViewHolderCreator {

		@Override
		public Holder createHolder(View itemView) {
			return new AlarmMessageHolder(itemView);
		}

		@Override
		public int getLayoutId() {
			return R.layout.main_convenientbanner_layout;
		}

	}

	/**
	 * Binds the banner to the messages list itself, with a two-drawable page indicator centred
	 * horizontally and this fragment as click listener, then sizes it; it returns when the view
	 * was not bound.
	 */
	private void initBanner() {
		if (mConvenientBanner == null) {
			return;
		}
		this.mConvenientBanner.setPages(new BannerHolderCreator(), messages)
				.setPageIndicator(new int[]{R.drawable.indicator_gray, R.drawable.indicator_blue})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setOnItemClickListener(this);
		adjustBannerHeight();
	}

	/**
	 * Rebuilds the banner list from today's unread vehicle messages followed by the other unread
	 * messages of the logged-in user, keeping the existing weather page at the front.
	 */
	private void loadMessages() {
		FormMessage temperature = null;
		// The weather page is saved before clearing, because it does not come from MessageDao.
		for (FormMessage formMessage : messages) {
			if (formMessage.getType() == -100) {
				temperature = formMessage;
				break;
			}
		}
		messages.clear();
		messageTypes.clear();
		ArrayList<FormMessage> table = MessageDao.getInstance().findUnreadVehicleMessages(TimeUtils.getToday(), PrefHelper.getLong("userid", 0));
		// The unread icon depends only on vehicle messages, since it is chosen before the other
		// messages are appended.
		if (table.size() > 0) {
			ivMessage.setImageResource(R.drawable.icon_alarm_info_unread);
		} else {
			ivMessage.setImageResource(R.drawable.icon_alarm_info);
		}
		table.addAll(MessageDao.getInstance().findUnreadMessages(TimeUtils.getToday(), PrefHelper.getLong("userid", 0)));
		// Type 601 is always added; other types are added on first sight only, except that a
		// repeated 201 is added when its title is new. Example: 201 "A", 201 "B", 201 "A", 305,
		// 305 keeps 201 "A", 201 "B" and the first 305.
		for (FormMessage message : table) {
			if (message.getType() == 601) {
				messages.add(message);
				messageTypes.add(message.getType());
			} else if (!messageTypes.contains(message.getType())) {
				messages.add(message);
				messageTypes.add(message.getType());
			} else if (message.getType() == 201) {
				String title = message.getTitle();
				boolean vehicleExist = false;
				for (final FormMessage goalMessage : messages) {
					if (title.equals(goalMessage.getTitle())) {
						vehicleExist = true;
						break;
					}
				}
				if (!vehicleExist) {
					messages.add(message);
					messageTypes.add(message.getType());
				}
			}
		}
		if (null != temperature) {
			messages.add(0, temperature);
		}
		updateBannerVisibility();
		this.mConvenientBanner.notifyDataSetChanged();
		int size = messages.size();
		if (size == 1) {
			this.mConvenientBanner.setEnabled(false);
			this.mConvenientBanner.stopTurning();
		} else if (!this.mConvenientBanner.isTurning()) {
			this.mConvenientBanner.setEnabled(true);
			this.mConvenientBanner.startTurning();
		}
	}

	private void registerVehicleHandler() {
		// Adds vehicleHandler to BluetoothService, as onCreateView does outside virtual mode.
		BluetoothService.addHandler(vehicleHandler);
	}

	/**
	 * Type 1 results arrive in onWeatherLiveSearched and type 2 in onWeatherForecastSearched, both
	 * for the district stored in preferences; the search runs asynchronously with this fragment as
	 * listener.
	 */
	private void queryWeather(int type) {
		WeatherSearchQuery mquery = new WeatherSearchQuery(PrefHelper.getString("district"), type);
		WeatherSearch weatherSearch = new WeatherSearch(activity);
		weatherSearch.setOnWeatherSearchListener(this);
		weatherSearch.setQuery(mquery);
		weatherSearch.searchWeatherAsyn();

	}

	/**
	 * Password gate for arming: an empty stored password opens setup without a result, first_name
	 * sends with the stored password, otherwise the entered password returns under REQUEST_LOCK.
	 */
	private void requestLock() {
		if (CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2).isEmpty()) {
			Intent i = new Intent(activity, ControllerVehPwdActivity.class);
			i.putExtra("tag_msg", getString(R.string.first_user_controller_veh_notice));
			i.putExtra("CONTROLLER_KEY", 1);
			startActivity(i);
		} else if (PrefHelper.getBoolean("first_name")) {
			sendLock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		} else {
			Intent i = new Intent(activity, ControllerVehPwdActivity.class);
			i.putExtra("CONTROLLER_KEY", 2);
			this.startActivityForResult(i, REQUEST_LOCK);
		}
	}

	/**
	 * Same password gate for disarming, returning under REQUEST_UNLOCK.
	 */
	private void requestUnlock() {
		if (CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2).isEmpty()) {
			Intent i = new Intent(activity, ControllerVehPwdActivity.class);
			i.putExtra("tag_msg", getString(R.string.first_user_controller_veh_notice));
			i.putExtra("CONTROLLER_KEY", 1);
			startActivity(i);
		} else if (PrefHelper.getBoolean("first_name")) {
			sendUnlock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		} else {
			Intent i = new Intent(activity, ControllerVehPwdActivity.class);
			i.putExtra("CONTROLLER_KEY", 2);
			this.startActivityForResult(i, REQUEST_UNLOCK);
		}
	}

	/**
	 * First pass (controlType 0): records arming as pending, shows the orange spinner, sets
	 * lockMode to 0 and asks for a status refresh; the presenter callback calls back through
	 * retryPendingControl. Second pass: an armed vehicle gets an 'already armed' message,
	 * otherwise Bluetooth is tried before the network command.
	 */
	private void sendLock(String password) {
		Log.e(TAG, "设防mControlType = " + controlType);
		if (controlType == 0) {
			controlType = 2;
			disableControls();
			relaTop.setVisibility(View.VISIBLE);
			tvTop.setText("");
			ivWaitLock.setImageResource(R.drawable.icon_wait_orange);
			lockMode = 0;
			ivWaitLock.setVisibility(View.VISIBLE);
			ivWaitLock.setAnimation(rotateAnimation);
			Log.e(TAG + "动画", "设防前查询车况 = " + controlType);
			presenter.refreshVehicleStatus(receiveListener, bluetoothSignal, bluetoothReady);
			return;
		} else if (lockState == 1) {//已设防，无需再设
			dismissLoadingDialog();
			showSuccess();
			toast.showMessage("已设防，无需重复设防");
		} else if (tryBluetoothControl(1, lockMode, "正在进行设防...")) {
			Log.e(TAG, "");
		} else {
			presenter.sendControlCommand(PrefHelper.getLong("", 0), 1, lockMode, password);
		}
	}

	/**
	 * First pass records power as pending, picks the white spinner when started and the orange one
	 * when stopped, and refreshes status. While armed and stopped it resets controlType and
	 * returns at once, with no refresh. Second pass sends mode 0 to stop a started vehicle or mode
	 * 1 to start it.
	 */
	private void sendPowerOn(String password) {
		disableControls();
		//启动/熄火
		Log.e(TAG, "" + controlType);
		if (controlType == 0) {
			controlType = 3;
			if (vehicleState == 1) {
				relaTop.setVisibility(View.VISIBLE);
				tvTop.setText("");
				ivWaitPower.setImageResource(R.drawable.icon_wait_white);
			} else if (lockState == 1) {
				dismissLoadingDialog();
				controlType = 0;
				enableControls();
				toast.showMessage("请先解防，再启动");
				return;
			} else {
				relaTop.setVisibility(View.VISIBLE);
				tvTop.setText("");
				ivWaitPower.setImageResource(R.drawable.icon_wait_orange);
			}
			ivWaitPower.setAnimation(rotateAnimation);
			ivWaitPower.setVisibility(View.VISIBLE);
			Log.e(TAG + "动画", "电源操作查询车况 = " + controlType);
			presenter.refreshVehicleStatus(receiveListener, bluetoothSignal, bluetoothReady);
			return;
		}
		int mode;
		String tip;
		if (vehicleState == 1) {
			Log.e(TAG + "动画", "正在进行车辆熄火...");
			tip = "正在进行车辆熄火...";
			mode = 0;
		} else {
			Log.e(TAG + "动画", "正在进行车辆启动...");
			tip = "正在进行车辆启动...";
			mode = 1;
		}
		// Command type 2 with the chosen mode, over Bluetooth when available, otherwise through
		// the presenter.
		if (tryBluetoothControl(2, mode, tip)) {
			Log.e(TAG + "动画", "");
			Log.e(TAG, "");
		} else {
			Log.e(TAG + "动画", "");
			presenter.sendControlCommand(PrefHelper.getLong("", 0), 2, mode, password);
		}
	}

	/**
	 * First pass records seat unlock as pending and refreshes status; second pass sends command
	 * type 7 with mode 1.
	 */
	private void sendSeatUnlock(String password) {
		if (controlType == 0) {
			controlType = 5;
			disableControls();
			ivWaitSeatLock.setVisibility(View.VISIBLE);
			ivWaitSeatLock.setAnimation(rotateAnimation);
			relaTop.setVisibility(View.VISIBLE);
			tvTop.setText("");
			presenter.refreshVehicleStatus(receiveListener, bluetoothSignal, bluetoothReady);
			return;
		}
		if (tryBluetoothControl(7, 1, "正在解锁座锁...")) {
			Log.e(TAG, "");
		} else {
			presenter.sendControlCommand(PrefHelper.getLong("", 0), 7, 1, password);
		}
	}

	/**
	 * First pass records find as pending and refreshes status; second pass sends command type 3
	 * with mode 1.
	 */
	private void sendFindVehicle(String password) {
		if (controlType == 0) {
			controlType = 4;
			ivWaitFindVehicle.setVisibility(View.VISIBLE);
			ivWaitFindVehicle.setAnimation(rotateAnimation);
			relaTop.setVisibility(View.VISIBLE);
			tvTop.setText("正在下发寻车指令");
			disableControls();
			ivFindVehicle.setClickable(false);
			Log.e(TAG, "寻车前查询车况 = " + controlType);
			presenter.refreshVehicleStatus(receiveListener, bluetoothSignal, bluetoothReady);
			return;
		}

		if (tryBluetoothControl(3, 1, "正在进行远程寻车(闪灯鸣笛)...")) {
			Log.e(TAG, "");
		} else {
			presenter.sendControlCommand(PrefHelper.getLong("", 0), 3, 1, password);
		}
	}

	/**
	 * First pass records disarming as pending with the white spinner and refreshes status; second
	 * pass refuses while started, otherwise sends command type 1 with mode 1.
	 */
	private void sendUnlock(String password) {
		Log.e(TAG, "设防mControlType = " + controlType);
		if (controlType == 0) {
			controlType = 1;
			disableControls();
			relaTop.setVisibility(View.VISIBLE);
			tvTop.setText("");
			ivWaitLock.setImageResource(R.drawable.icon_wait_white);
			ivWaitLock.setVisibility(View.VISIBLE);
			ivWaitLock.setAnimation(rotateAnimation);
			Log.e(TAG + "动画", "解防前查询车况 = " + controlType);
			presenter.refreshVehicleStatus(receiveListener, bluetoothSignal, bluetoothReady);
			return;
		} else if (vehicleState == 1) {//车辆启动状态下，不允许解防
			dismissLoadingDialog();
			showSuccess();
			toast.showMessage("启动状态下不允许解防");
			return;
		} else  if (tryBluetoothControl(1, 1, "正在进行解防...")) {
			Log.e(TAG, "");
		} else {
			presenter.sendControlCommand(PrefHelper.getLong("", 0), 1, 1, password);
		}
	}

	@Override
	public void showMessage(String message) {
		toast.showMessage(message);
	}

	/**
	 * A failed status query still dispatches the pending command, so the command does not depend
	 * on the refresh succeeding.
	 */
	@Override
	public void showNetworkError() {
		Logger.logError("request", "getControlVehConditionFail" + controlType);
		retryPendingControl();
	}

	/**
	 * Second step of every control. controlType is still nonzero during the call, so the send
	 * method skips its refresh and sends the command; afterwards it is reset to 0. Example: arming
	 * sets 2, the refresh callback lands here, sendLock sends, and controlType returns to 0. The
	 * password is computed again from preferences rather than taken from the password screen.
	 */
	final void retryPendingControl() {
		Logger.logError(TAG, "controlVeh" + controlType);
		if (controlType == 1) {
			sendUnlock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		} else if (controlType == 2) {
			sendLock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		} else if (controlType == 3) {
			sendPowerOn(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		} else if (controlType == 4) {
			sendFindVehicle(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		} else if (controlType == 5) {
			sendSeatUnlock(CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
		}
		controlType = 0;
		Log.e(TAG, "controlVeh调用控车后 mControlType" + controlType);
	}

	/**
	 * Creates the timer on first use, or cancels the running one, and schedules 3 seconds; its
	 * action only cancels itself.
	 */
	final void restartRefreshTimer() {
		if (null == refreshTimer) {
			refreshTimer = new DelayedAction(timer -> refreshTimer.cancel());
		} else {
			refreshTimer.cancel();
		}
		refreshTimer.schedule(3000);
	}

	/**
	 * Paints lastVehCon onto the screen: the Bluetooth link, online state, range, battery, mileage
	 * and location, then arming and power unless refreshTimer is running. It does nothing when the
	 * fragment is not attached.
	 */
	@SuppressLint("")
	final void refreshVehicleView() {
		if (!isAdded()) {
			return;
		}
		if (YXBluetoothManager.getBluetoothConnectStatus()) {
			mIvBluetooth.setImageResource(R.drawable.icon_bluetooth);
			tvBlueTooth.setTextColor(getResources().getColor(R.color.text_color_pink));
		} else {
			mIvBluetooth.setImageResource(R.drawable.icon_bluetooth_disconnect);
			tvBlueTooth.setTextColor(getResources().getColor(R.color.text_color_gray));
		}
		if (lastVehCon == null) {
			lastVehCon = new LastVehCon();
		}
		if (!PrefHelper.getBoolean("user_login") || PrefHelper.getLong("", 0) == 0) {
			mIvOnline.setImageResource(R.drawable.icon_offline_new);
			tvOnline.setTextColor(getResources().getColor(R.color.text_color_gray));
			tvOnline.setText("");
		} else if (lastVehCon.getOnline() == 1) {
			mIvOnline.setImageResource(R.drawable.icon_vehicle_online);
			tvOnline.setTextColor(getResources().getColor(R.color.text_color_pink));
			tvOnline.setText("");
		} else {
			mIvOnline.setImageResource(R.drawable.icon_offline_new);
			tvOnline.setTextColor(getResources().getColor(R.color.text_color_gray));
			tvOnline.setText("");
		}
		// Both the range and battery blocks set the same two layouts, so the battery check decides
		// the final visibility: range -1 with battery 80 ends up visible.
		if (lastVehCon.getDrivenRange() != -1) {
			mTvDistanceLeft.setText((int) lastVehCon.getDrivenRange() + "");
			layoutBatt.setVisibility(View.VISIBLE);
			layoutEndrence.setVisibility(View.VISIBLE);
		} else {
			mTvDistanceLeft.setText("0");
			layoutBatt.setVisibility(View.GONE);
			layoutEndrence.setVisibility(View.GONE);
		}
		if (lastVehCon.getBattSoc() != -1) {
			mTvBatteryLeft.setText(lastVehCon.getBattSoc() + "");
			layoutBatt.setVisibility(View.VISIBLE);
			layoutEndrence.setVisibility(View.VISIBLE);
		} else {
			mTvBatteryLeft.setText("0");
			layoutBatt.setVisibility(View.GONE);
			layoutEndrence.setVisibility(View.GONE);
		}

		// NaN shows 0, -1 leaves the current text, and values of 0 or less or a logged-out user
		// also show 0.
		float mile = lastVehCon.getMile();
		if (Float.isNaN(mile)) {
			mTvMile.setText("0");
		} else if (mile != -1) {
			if (PrefHelper.getBoolean("user_login")) {
				if (mile > 0) {
					mTvMile.setText((int) mile + "");
				} else {
					mTvMile.setText("0");
				}
			} else {
				mTvMile.setText("0");
			}
		}
		// Position state 0 and 1 pick an icon; other values leave it unchanged.
		byte posState = lastVehCon.getPosState();
		if (posState == 0) {
			mTvLocation.setImageResource(R.drawable.icon_location_off);
		} else if (posState == 1) {
			mTvLocation.setImageResource(R.drawable.icon_location_on);
		}
		// Returning here also skips the power icon and add-vehicle text below, not just the arming
		// state.
		if (null != refreshTimer && refreshTimer.isScheduled()) {
			Log.v("response", "mRefreshButtonTimer is running");
			return;
		}
		lockState = lastVehCon.getLockState();
		if (lockState == 0) {//0为关闭
			mIvSteal.setImageResource(R.drawable.icon_top_unlock);
			tvSteal.setTextColor(getResources().getColor(R.color.text_color_gray));
			tvSteal.setText("");
			ivLock.setImageResource(R.drawable.icon_unlock_main);
		} else if (lockState == 1) {
			mIvSteal.setImageResource(R.drawable.icon_top_lock);
			tvSteal.setTextColor(getResources().getColor(R.color.text_color_pink));
			tvSteal.setText("");
			ivLock.setImageResource(R.drawable.icon_lock_main);
		} else if (lockState == -1) {
			mIvSteal.setImageResource(R.drawable.icon_top_unlock);
			tvSteal.setTextColor(getResources().getColor(R.color.text_color_gray));
			tvSteal.setText("");
			ivLock.setImageResource(R.drawable.icon_unlock_main);
		}
		//启动状态
		vehicleState = lastVehCon.getVehState();
		if (vehicleState == 1) {//车辆启动
			ivPower.setImageResource(R.drawable.icon_power_main);
		} else {//车辆熄火
			ivPower.setImageResource(R.drawable.icon_no_power_main);
		}
		if (!PrefHelper.getBoolean("user_login")) {
			btnAddvehicle.setText("");
		} else {
			btnAddvehicle.setText("");
		}
	}

	/**
	 * Makes vid the current vehicle. It resets lockState to unknown, shows the seat lock and name,
	 * and stores the id and plate. It points Bluetooth at the saved MAC address only when that
	 * address is known to BleDeviceDao, and reloads condition and notices. It also clears the
	 * stored location, last time and auto_unlock flag, and sets the control row from the user's
	 * rights.
	 */
	final void switchVehicle(long vid) {
		lockState = -1;
		FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);
		hasSeatLock = vehicle.getHasSeatLock();
		if (hasSeatLock == 0) {
			ivSeatLock.setImageResource(R.drawable.icon_seat_lock_main_gray);
			ivSeatLock.setEnabled(false);
		} else {
			ivSeatLock.setImageResource(R.drawable.icon_seat_unlock_main);
			ivSeatLock.setEnabled(true);
		}
		String lpn = vehicle.getLpn();
		String name = vehicle.getVehName();
		if (name.isEmpty()) {
			name = lpn;
		}
		mTvCurrentCar.setText(name);
		PrefHelper.putLong("", vid);
		String address = FormVehicleDao.getInstance().getMacByVid(vid);
		// A MAC address with no saved BLE device clears both the Bluetooth target and
		// auto_bt_addr.
		if (BleDeviceDao.getInstance().findByAddress(address) != null && address != null) {
			YXBluetoothManager.setBleMacByVid(address);
			PrefHelper.putString("auto_bt_addr", address);
		} else {
			YXBluetoothManager.setBleMacByVid("");
			PrefHelper.putString("auto_bt_addr", "");
		}
		FormVehicleDao.getInstance().getHomeVehPicUrlByVid(vid);
		PrefHelper.putString("currentlpn", lpn);
		presenter.loadVehCondition();
		presenter.loadNotices(vid, TimeUtils.getStartTime(), TimeUtils.getEndTime());
		PrefHelper.putInt("vehicle_lat", 0);
		PrefHelper.putInt("vehicle_lon", 0);
		PrefHelper.putString("vehicle_last_time", "");
		PrefHelper.putBoolean("auto_unlock", false);
		FormVehUserInfo formVehUserInfo = VehicleUserInfoDao.getInstance().findUserByMobile(vid, PrefHelper.getString("usermobile"));
		if (formVehUserInfo != null && formVehUserInfo.getIsOwner() == 0 && formVehUserInfo.getControlRight() == 0) {
			relaBottom.setVisibility(View.INVISIBLE);
		} else {
			relaBottom.setVisibility(View.VISIBLE);
		}
		// Cancelling the hold timer lets the new vehicle's condition repaint the arming and power
		// state at once.
		if (refreshTimer != null && refreshTimer.isScheduled()) {
			refreshTimer.cancel();
		}
	}

	@Override
	public void onNetworkChanged(boolean connected) {
		if (PrefHelper.getBoolean("virtual_tours")) {
			lineNetwordDisable.setVisibility(View.GONE);
			return;
		}
		if (connected) {
			lineNetwordDisable.setVisibility(View.GONE);
		} else {
			lineNetwordDisable.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideVersion() {
		loadMessages();
	}

	/**
	 * Ignores a missing path, the same version name, or an older remote version. If the downloaded
	 * APK's size or MD5 differs from the bean, the ignore flag is reset and a newer version opens
	 * the update screen. A verified file offers an install dialog unless the user declined it
	 * before.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public void showVersion(VersionBean bean) {
		if (bean.getPath() != null && !bean.getVersionName().equals(AppConfig.getAppVersionName())) {
			String version = AppConfig.getAppVersionName();
			String newVersion = bean.getVersionName();
			if (NumberUtils.compareVersions(version, newVersion.trim()) > 0) {
				return;
			}
			// The saved file keeps the last path segment with its slash: a path ending in /app.apk
			// becomes UPDATE_DIR + "/app.apk".
			String path = AppConfig.UPDATE_DIR + bean.getPath().substring(bean.getPath().lastIndexOf("/"));
			long length = FileUtils.getFileSize(path);
			File apkFile = new File(path);
			String md5 = "";
			// A missing file or a read error leaves md5 empty, which counts as a mismatch below.
			if (FileUtils.fileExists(path)) {
				try {
					md5 = Md5Utils.computeFileMd5(apkFile);
				} catch (IOException e) {
					e.printStackTrace();
					md5 = "";
				}
			}
			if (length != bean.getSize() || md5.isEmpty() || !md5.equals(bean.getMd5())) {
				PrefHelper.putBoolean("PERFERENCES_IGNORE_INSTALL", false);
				if (NumberUtils.compareVersions(newVersion.trim(), version) == 1) {
					Intent i = new Intent(activity, UpdateVersionActivity.class);
					i.putExtra("update_version_key", bean);
					startActivity(i);
				}
			} else if (!PrefHelper.getBoolean("PERFERENCES_IGNORE_INSTALL")) {
				MessageDialog dialog = new MessageDialog(activity, new MessageDialog.ConfirmCallback() {
					@Override
					public void onClick() {
						installApk(activity, path);
					}

				}, new MessageDialog.CancelCallback() {
					@Override
					public void onClick() {
						// Declining stores the ignore flag, so a verified file does not prompt
						// again until a mismatch resets it.
						PrefHelper.putBoolean("PERFERENCES_IGNORE_INSTALL", true);
					}
				}, "");
				dialog.show();
				dialog.setConfirmText("");
				dialog.setCancelText("");
			}
		}
	}

	/**
	 * Opens the system installer for the APK at path; a null context or empty path does nothing.
	 */
	static void installApk(Context activity, String path) {
		if (null == activity || TextUtils.isEmpty(path)) {
			return;
		}
		ErrorLogUtil.record(AppConfig.LOG_DIR, "installApk");
		File apkfile = new File(path);
		Intent viewIntent = new Intent();
		viewIntent.setAction(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//给目标文件一个临时的读权限
			viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// addFlags after setFlags keeps NEW_TASK, because setFlags replaces every flag.
			viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The authority must match the FileProvider declared in the manifest, or getUriForFile
			// throws.
			Uri uri = FileProvider.getUriForFile(activity, "com.renbenix.elecvehicle.fileprovider", apkfile);
			viewIntent.setDataAndType(uri, "application/vnd.android.package-archive");
			ErrorLogUtil.record(AppConfig.LOG_DIR, "installApk1");
		} else {

			// Before Android N a plain file URI can be handed to the installer.
			viewIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
			viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		activity.startActivity(viewIntent);
	}

	/**
	 * Shows the bottom bar once vehicles exist and one is current, then fills the vehicle layout
	 * like onResume does, or shows the no-vehicle layout when there is no vehicle or no login.
	 */
	@Override
	public void onRefreshed() {
		ArrayList<FormVehicle> locals = FormVehicleDao.getInstance().getAllVehicles();
		if (locals.size() > 0 && PrefHelper.getLong("", 0) != 0) {
			MainTabFragementActivity mainTabFragementActivity = (MainTabFragementActivity) getActivity();
			if (mainTabFragementActivity != null) {
				mainTabFragementActivity.showBottomBar();
			}
		}
		if (locals.size() > 0 && PrefHelper.getBoolean("user_login")) {
			long vid = PrefHelper.getLong("", 0);
			FormVehicle vehicle = FormVehicleDao.getInstance().getVehicleByVid(vid);
			hasSeatLock = vehicle.getHasSeatLock();
			if (hasSeatLock == 0) {
				ivSeatLock.setImageResource(R.drawable.icon_seat_lock_main_gray);
				ivSeatLock.setEnabled(false);
			} else {
				ivSeatLock.setImageResource(R.drawable.icon_seat_unlock_main);
				ivSeatLock.setEnabled(true);
			}
			String name = vehicle.getVehName();
			String lpn = vehicle.getLpn();
			if (!name.isEmpty()) {
				lpn = name;
			}
			mTvCurrentCar.setText(PrefHelper.getBoolean("user_login") ? lpn : "");
			FormVehicleDao.getInstance().getHomeVehPicUrlByVid(vid);

			mLayoutHasVehicle.setVisibility(View.VISIBLE);
			lineNoVehicleInfo.setVisibility(View.INVISIBLE);
			FormVehUserInfo formVehUserInfo = VehicleUserInfoDao.getInstance().findUserByMobile(PrefHelper.getLong("", 0), PrefHelper.getString("usermobile"));
			if (formVehUserInfo != null && formVehUserInfo.getIsOwner() == 0 && formVehUserInfo.getControlRight() == 0) {
				relaBottom.setVisibility(View.INVISIBLE);
			} else {
				relaBottom.setVisibility(View.VISIBLE);
			}
		} else {
			mLayoutHasVehicle.setVisibility(View.INVISIBLE);
			lineNoVehicleInfo.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showConditionDetail(GetVehConditionAckBean ack) {
		Logger.logError("request", "getControlVehConditionSuc" + controlType);
		Log.e(TAG + "动画", "查询车况成功");
		retryPendingControl();
	}

	@Override
	public void showVehicleCondition(GetVehConditionAckBean ack) {
		lastVehCon = ack.getLastVehCon();
		refreshVehicleView();
	}

	/**
	 * Applies a command result by command type: 1 sets armed on result 0 and disarmed otherwise, 2
	 * sets stopped on result 0 and started otherwise, 3 shows the find icon for 6 seconds, and 7
	 * reports the seat unlock. It writes the new state into lastVehCon, and for types 1 and 2
	 * starts the hold timer so a status report does not repaint over it.
	 */
	@Override
	public void showStatusBytes(byte deviceCommand, byte result) {
		enableControls();
		if (deviceCommand == 1) {
			if (result == 0x00) {
				lockState = 1;
				lastVehCon.setLockState((byte) lockState);
				ivWaitLock.setVisibility(View.GONE);
				ivWaitLock.clearAnimation();
				toast.showMessage("车辆设防成功");
				mIvSteal.setImageResource(R.drawable.icon_top_lock);
				ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
				tvSteal.setTextColor(getResources().getColor(R.color.text_color_pink));
				tvSteal.setText("");
				ivLock.setImageResource(R.drawable.icon_lock_main);
				tvTop.setText("设防开启成功");
				// The result text stays up for 1.5 s before the overlay hides; the null check
				// covers a view already unbound.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (relaTop == null) {
							return;
						}
						relaTop.setVisibility(View.GONE);
					}
				}, 1500);

			} else {
				lockState = 0;
				lastVehCon.setLockState((byte) lockState);
				ivWaitLock.setVisibility(View.GONE);
				ivWaitLock.clearAnimation();
				ivLock.setImageResource(R.drawable.icon_unlock_main);
				mIvSteal.setImageResource(R.drawable.icon_top_unlock);
				tvSteal.setTextColor(getResources().getColor(R.color.text_color_gray));
				tvSteal.setText("");
				toast.showMessage("车辆解防成功");
				ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);

				tvTop.setText("设防关闭成功");
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (relaTop == null) {
							return;
						}
						relaTop.setVisibility(View.GONE);
					}
				}, 1500);
			}
			restartRefreshTimer();
		} else if (deviceCommand == 2) {
			ivWaitPower.setVisibility(View.GONE);
			ivWaitPower.clearAnimation();
			if (result == 0x00) {
				vehicleState = 0;
				lastVehCon.setVehState((byte) vehicleState);
				toast.showMessage("车辆熄火成功");
				ivWaitPower.setVisibility(View.GONE);
				ivWaitPower.clearAnimation();
				ivPower.setImageResource(R.drawable.icon_no_power_main);
				tvTop.setText("电源关闭成功");
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (relaTop == null) {
							return;
						}
						relaTop.setVisibility(View.GONE);
					}
				}, 1500);
			} else {
				vehicleState = 1;
				lastVehCon.setVehState((byte) vehicleState);
				toast.showMessage("车辆启动成功");
				ivWaitPower.setVisibility(View.GONE);
				ivWaitPower.clearAnimation();
				ivPower.setImageResource(R.drawable.icon_power_main);
				tvTop.setText("电源开启成功");
				ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (relaTop == null) {
							return;
						}
						relaTop.setVisibility(View.GONE);
					}
				}, 1500);
			}
			restartRefreshTimer();
		} else if (deviceCommand == 3) {
			ivWaitFindVehicle.setVisibility(View.GONE);
			ivWaitFindVehicle.clearAnimation();
			ivFindVehicle.setImageResource(R.drawable.icon_find_main);
			tvTop.setText("");
			toast.showMessage("车辆正在鸣笛");
			// A repeated find result restarts the 6-second countdown of the existing timer instead
			// of creating another.
			if (null != findVehicleTimer) {
				findVehicleTimer.cancel();
				findVehicleTimer.schedule(6000);
			} else {
				// When the countdown ends it resets the find icon, hides the overlay, re-enables
				// controls and cancels itself; a view already unbound only cancels.
				findVehicleTimer = new DelayedAction(timer -> {
					if (ivWaitFindVehicle == null) {
						findVehicleTimer.cancel();
						return;
					}
					ivWaitFindVehicle.setVisibility(View.GONE);
					ivWaitFindVehicle.clearAnimation();
					ivFindVehicle.setImageResource(R.drawable.icon_no_find_main);
					tvTop.setText("");
					relaTop.setVisibility(View.GONE);
					enableControls();
					findVehicleTimer.cancel();
				});
				findVehicleTimer.schedule(6000);
			}
		} else if (deviceCommand == 7) {
			ivWaitSeatLock.setVisibility(View.GONE);
			ivWaitSeatLock.clearAnimation();
			toast.showMessage("座锁解锁成功");
			tvTop.setText("座锁开启成功");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (relaTop == null) {
						return;
					}
					relaTop.setVisibility(View.GONE);
				}
			}, 1500);
		}
	}

	/**
	 * Logs the user out: deletes the push alias, clears both login flags, stops Bluetooth
	 * scanning, the connection, BluetoothService and the background service, and clears the
	 * Bluetooth target. It then shows a dialog whose confirm reopens MainTabFragementActivity; the
	 * code only selects which message is shown.
	 */
	final void unbindAccountAndLogout(int code) {
		PushUtils.deleteAlias();
		PrefHelper.putBoolean("user_login", false);
		SessionPrefs.setUserLogin(false);
		YXBluetoothManager.stopScan();
		YXBluetoothManager.disconnectBluetoothGatt();
		BluetoothService.getInstance().stop();
		YXBluetoothManager.stopBLEBackgroundService(getActivity());
		String msg = "";
		YXBluetoothManager.setBleMacByVid("");
		PrefHelper.putString("auto_bt_addr", "");
		if (code == -1) {
			msg = "";
		} else if (code == -2) {
			msg = "";
		}
		MessageDialog dialog = new MessageDialog(activity, new MessageDialog.ConfirmCallback() {
			@Override
			public void onClick() {
				Intent intent = new Intent(activity, MainTabFragementActivity.class);
				getActivity().startActivity(intent);
			}
		}, msg);
		dialog.show();
		dialog.setConfirmText(activity.getResources().getString(R.string.confirm));
	}

	// Sends the command over Bluetooth when the device is connected with a strong enough signal
	private boolean tryBluetoothControl(int type, int mode, String tip) {
		// The receive listener is set before the request, so the device reply reaches
		// showStatusBytes through the same listener used by the status refresh. The request
		// carries part of TimeUtils.getEndTime() and an MD5 of the stored username.
		if (YXBluetoothManager.getBluetoothConnectStatus() && bluetoothSignal >= 3) {
			YXBluetoothManager.setReceiveListener(receiveListener);
			YXBluetoothManager.requestControlTypeProtocol(TimeUtils.getEndTime().substring(2), Md5Utils.md5Bytes(PrefHelper.getString("username")), type, mode);
			Log.v(TAG, tip);
			return true;
		}
		return false;
	}

	/**
	 * Collects the ids of all local vehicles in list order and shows them in a selector dialog
	 * whose choice goes to VehicleSelectListener; the ids are bound after show().
	 */
	private void showVehicleSelector() {
		ArrayList<FormVehicle> vehicles = FormVehicleDao.getInstance().getAllVehicles();
		ArrayList<Long> vids = new ArrayList<Long>();
		vids.clear();
		for (int i = 0; i < vehicles.size(); i++) {
			FormVehicle vehicle = vehicles.get(i);
			vids.add(vehicle.getVid());
		}
		activity.getSupportFragmentManager();
		BlendPreviewDialog dialog = new BlendPreviewDialog(activity, "请选择当前车辆", new VehicleSelectListener(this));
		dialog.show();
		dialog.bindVehicleIds(vids);
	}
}
