/*
 * Runs a portrait camera screen that scans a device code and then looks the code up on the server.
 * onCreate decides camera permission once. onResume starts the scan-line animation and opens the
 * camera, either at once or when the preview surface is created, and onPause releases the decode
 * handler, result manager and camera in that order. scheduleResult takes a decoded string and,
 * after the result manager's delay, calls requestDeviceInfo to show a countdown dialog and query
 * the device. getFramingRect converts the on-screen crop frame into camera coordinates, and
 * restartScan and showLoadingDialog manage the message dialog between attempts.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.crash.Logger;
import app.util.ClickUtils;
import app.util.StatusBarUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.activity.BindVehicleActivity;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.views.CountdownDialog;
import com.yx.framework.views.MessageDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 扫描设备码并查询设备信息的界面
 */

public class CaptureActivity extends FragmentActivity implements
		SurfaceHolder.Callback {
	/**
	 * Operation code that checkOp passes to AppOpsManager.noteOp on devices below Android M.
	 */
	private static final int OP_CAMERA = 26;
	/**
	 * Tracks whether the preview surface exists. surfaceCreated opens the camera only when this
	 * flips from false to true, and onResume opens it directly while it is true.
	 */
	private boolean hasSurface = false;
	@BindView(R.id.capture_preview)
	public SurfaceView scanPreview = null;
	@BindView(R.id.capture_container)
	public RelativeLayout scanContainer;
	@BindView(R.id.capture_crop_view)
	public RelativeLayout scanCropView;
	@BindView(R.id.capture_scan_line)
	public ImageView scanLine;
	@BindView(R.id.button_left)
    Button mButtonLeft;
	@BindView(R.id.title_content_text)
    TextView mTitle;
	@BindView(R.id.iv_light)
	ImageView mIvLight;
	@BindView(R.id.tv_light)
	TextView mTvLight;

	private ScanResultManager manager;

	/**
	 * Set only by checkCameraPermission, which runs once from onCreate. While it is false,
	 * onResume and surfaceCreated skip the camera and only the scan-line animation runs.
	 */
	private boolean cameraPermitted = false;

    /**
     * Camera resolution with its axes swapped to match the portrait lock. getFramingRect fills
     * these values and the instance-state bundle keeps them across recreation; they are zero until
     * a resolution is known.
     */
    int cameraWidth = 0;
    int cameraHeight =0;

	//显示请求设备号框
	private CountdownDialog textDialog;
    /**
     * A single reusable dialog: while it is non-null, showLoadingDialog only retitles it, and
     * restartScan clears it.
     */
    private MessageDialog messageDialog;

	/**
	 * Created by openCamera and quit in releaseCamera, so it is null while the screen is paused or
	 * before the camera opens. getHandler exposes it, and scheduleResult posts the lookup on it.
	 */
	private DecodeHandler captureHandler;
	private CameraManager cameraManager;

	private SurfaceHolder surfaceHolder;

	private static final String TAG = "CaptureActivity";

	@Override
	@SuppressLint("NewApi")
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		// Colours the navigation and status bars only on Lollipop and later.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			// 设置状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setNavigationBarColor(getResources().getColor(R.color.title_bar_background_color));
			StatusBarUtils.setStatusBarColor(this,R.color.title_bar_background_color);
		}
		// Fixing portrait matches getFramingRect, which maps the resolution's y to the width and x
		// to the height.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Fills the @BindView fields and click handlers. It must run before initTitleBar uses
		// mTitle and mButtonLeft.
		ButterKnife.bind(this);
		initTitleBar();
		checkCameraPermission();
	}

	/**
	 * 检查相机权限
	 */
	private void checkCameraPermission() {

		// From Android M the runtime permission decides; below that, the app-ops result from
		// checkOp decides.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			if (PermissionChecker.checkSelfPermission(this,Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
				// No camera permission, show the error dialog.
                showCameraErrorDialog();
			} else {
				cameraPermitted = true;
			}
		}else {
			// checkOp returns 0 below API 19 and when its reflective call fails, so those cases
			// count as permitted. A result other than 0 or 1 leaves cameraPermitted false without
			// showing a dialog.
			int op = checkOp(OP_CAMERA);

			if(op == 0) {
				cameraPermitted = true;
			}else if(op == 1){
				cameraPermitted = false;
                showCameraErrorDialog();
			}
		}
	}

    private void showCameraErrorDialog(){
        // Builds a new dialog on every call, with CameraErrorDialogListener bound to this
        // activity.
        MessageDialog tipsDialog = new MessageDialog(this, new CameraErrorDialogListener(this), "相机无法启动，请开启相机权限或重启手机");
        tipsDialog.show();
    }

	/**
	 * Looks up the framework's status_bar_height dimension id by reflection on the internal
	 * R$dimen class and converts it to pixels. Any exception is printed and yields 0, and then
	 * getFramingRect leaves the crop top unshifted.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			result = getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

    private void initTitleBar() {
        mTitle.setText(getResources().getString(R.string.scan_device_code));
        mButtonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

	/**
	 * 开启线性扫描线动画
	 */
	private void startScanAnimation(){
		// The result manager is rebuilt on every resume and released in releaseCamera on pause, so
		// it exists only while the screen is resumed.
		manager = new ScanResultManager(getApplicationContext());

		// Moves the scan line from one of its own heights above its place down to its place, and
		// restarts every 1.5 seconds without end.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(1500);
		translateAnimation.setRepeatCount(Animation.INFINITE);
		translateAnimation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(translateAnimation);
	}

	/**
	 * Stops the decode handler before the result manager and camera are released. Each field is
	 * nulled, so the second call from onDestroy after onPause does nothing more.
	 */
	private void releaseCamera(){
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		if(manager != null){
			manager.release();
			manager = null;
		}

		if(cameraManager != null){
			cameraManager.close();
			cameraManager = null;
		}
	}

	/**
	 * 请求查询设备信息
	 * @param code
	 */
	final void requestDeviceInfo(String code) {
        // Shows the countdown dialog before the lookup starts. DeviceInfoCallback holds this
        // activity and the code for the response.
        showTextDialog("");
		YXProtocolAPI.getDeviceInfo(code, new DeviceInfoCallback(this, code));
	}

	/**
	 * Calls the AppOpsManager method noteOp(int, int, String) by reflection, with the calling uid
	 * and this package, and returns its Integer result. It returns 0 below API 19, on any
	 * exception, or when the result is not an Integer.
	 */
	private int checkOp(int op) {
		final int version = Build.VERSION.SDK_INT;
		if (version >= 19) {
			AppOpsManager manager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
			try {
				Class[] argClasses = new Class[] {int.class, int.class, String.class};
				Method method = manager.getClass().getDeclaredMethod("noteOp", argClasses);
				method.setAccessible(true);

				Object[] args = new Object[] { op, android.os.Binder.getCallingUid(), getPackageName() };
				Object invokeResult = method.invoke(manager, args);
				if (invokeResult instanceof Integer) {
					return (Integer) invokeResult;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Returns null while no camera is open.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	public Rect getFramingRect() {

		// When the camera has no resolution yet, the stored or restored values from an earlier
		// call are used instead.
		if(cameraManager != null){
			if(cameraManager.getCameraResolution() != null){
				cameraWidth = cameraManager.getCameraResolution().y;
				cameraHeight = cameraManager.getCameraResolution().x;
			}
		}

		int[] location = new int[2];
		scanCropView.getLocationInWindow(location);

		int cropLeft = location[0];
		// The window location is reduced by the status bar height from getStatusBarHeight.
		int cropTop = location[1] - getStatusBarHeight();

		int cropWidth = scanCropView.getWidth();
		int cropHeight = scanCropView.getHeight();

		int containerWidth = scanContainer.getWidth();
		int containerHeight = scanContainer.getHeight();

		// Scales the crop frame from container pixels to camera pixels, multiplying before
		// dividing so integer division loses less. Example: container 1080x1920, camera 720x1280,
		// crop at 180,480 and sized 720x720 gives x=180*720/1080=120, y=480*1280/1920=320, width
		// 480 and height 480, so Rect(120,320,600,800).
		int x = cropLeft * cameraWidth / containerWidth;
		int y = cropTop * cameraHeight / containerHeight;

		int width = cropWidth * cameraWidth / containerWidth;
		int height = cropHeight * cameraHeight / containerHeight;

		return new Rect(x, y, width + x, height + y);
	}

    /**
     * Closes the countdown dialog only if one has been created.
     */
    public void dismissLoadingDialog(){
        if (textDialog != null)
            textDialog.dismissAndCancel();
    }

	/**
	 * Tells the result manager about the result, then posts the server lookup to the decode
	 * handler after the manager's delay.
	 */
	public void scheduleResult(final String result) {
		if (manager != null) {
			manager.onResult();
		}
		captureHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				requestDeviceInfo(result);
			}
		}, manager.getDelay());
	}

	@Override
	protected void onResume() {
		super.onResume();

		startScanAnimation();

		// Skipped entirely without camera permission. A new CameraManager is created on every
		// resume, because onPause closed the previous one.
		if(cameraPermitted){
			surfaceHolder = scanPreview.getHolder();
			cameraManager = new CameraManager(getApplication());

			if (hasSurface) {
				// The activity was paused but not stopped, so the surface still
				// exists. Therefore
				// surfaceCreated() won't be called, so init the camera here.
				openCamera(surfaceHolder);
			} else {
				// Install the callback and wait for surfaceCreated() to init the
				// camera.
				surfaceHolder.addCallback(this);
				// This type setting only matters on old Android versions, where the preview
				// surface needs it.
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Everything opened in onResume is released here and rebuilt on the next resume.
		releaseCamera();
	}

	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
        // Restores the axis-swapped camera size, so getFramingRect can scale before the new camera
        // reports a resolution.
        cameraWidth = savedInstanceState.getInt("cameraWidth");
        cameraHeight = savedInstanceState.getInt("cameraHeight");
	    
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("cameraWidth", cameraWidth);
		outState.putInt("cameraHeight", cameraHeight);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calling it again after onPause does nothing more, because released fields are already
		// null.
		releaseCamera();

		if(scanLine != null){
			scanLine.clearAnimation();
			scanLine.setVisibility(View.GONE);
		}

		if (!hasSurface) {
			scanPreview.getHolder().removeCallback(this);
		}
	}

	/**
	 * Opens BindVehicleActivity and closes the scanner. ClickUtils.isFastClick, keyed by this view
	 * id, drops rapid repeat taps.
	 */
	@OnClick(R.id.tv_hand_add)
	void onBack(){
        Logger.logVerbose2("OneClickUtil", "tv_hand_add");
		if (ClickUtils.isFastClick(R.id.tv_hand_add)) {
			return;
		}
		startActivity(new Intent(this, BindVehicleActivity.class));
		finish();
	}

	@OnClick(R.id.tv_hand_open_light)
    @SuppressLint("NewApi")
    void openLight(){

		if (ClickUtils.isFastClick(R.id.tv_hand_open_light)) {
			return;
		}
		// Without an open CameraManager the button does nothing. Otherwise the light is toggled
		// from its current state, and the icon changes to match.
		if(cameraManager == null){
			return;
		}
		if (cameraManager.isLightOn()) {
			cameraManager.turnOffLight();
            mIvLight.setImageResource(R.drawable.icon_light_off);
			mTvLight.setText("");
        } else {
			cameraManager.turnOnLight();
            mIvLight.setImageResource(R.drawable.icon_light_on);
			mTvLight.setText("");
        }
	}

    /**
     * Reuses the one CountdownDialog and resets it on later calls. Back presses and outside
     * touches cannot close it, and 60000 ms gives it a one-minute timeout.
     */
    public void showTextDialog(String errormsg){
        if(textDialog == null){
            textDialog = new CountdownDialog(this, new LoadingCancelListener(this));
        }else {
            textDialog.reset();
        }
        textDialog.setCountdownLabel(errormsg);
        textDialog.setCanceledOnTouchOutside(false);
        textDialog.setCancelable(false);
        //设置超时
        textDialog.startCountDown(60000);
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

        Logger.logInfo("CaptureActivity","surfaceChanged: ");		    
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		if (holder == null) {
			Logger.logInfo(TAG,
					"*** 没有添加SurfaceHolder的Callback");
		}
		// Checking hasSurface keeps a repeated callback from opening the camera twice.
		if(cameraPermitted){
			if (!hasSurface) {
				hasSurface = true;
				openCamera(holder);
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
		// camera at once.
		hasSurface = false;
	}

	private void openCamera(SurfaceHolder surfaceHolder) {
		// Creates the DecodeHandler only after the camera has opened on this surface. If opening
		// throws, the handler stays null, the error dialog shows, and getHandler and restartScan
		// then find no handler.
		captureHandler = null;
		try {
			//打开摄像头
			cameraManager.open(surfaceHolder);
			if (captureHandler == null)
				captureHandler = new DecodeHandler(this, cameraManager);
		} catch (IOException ioe) {
            showCameraErrorDialog();
		} catch (RuntimeException e) {
            e.printStackTrace();
            showCameraErrorDialog();
		}
	}

    final void restartScan() {
        // the closed message dialog is not shown again, so the next failed lookup gets one of its own
        messageDialog = null;
        if (captureHandler != null) {
            // Posts R.id.restart_preview to the decode handler; nothing is sent when no camera is
            // open.
            Message.obtain(captureHandler, R.id.restart_preview).sendToTarget();
        }
    }

    public void showLoadingDialog(String message)
	{
		// Creates the dialog only on the first call and shows it unless the activity is finishing.
		// Even then the dialog stays stored, so later calls only change its title until
		// restartScan clears the field.
		if(messageDialog  == null){
            messageDialog = new MessageDialog(this, new MessageConfirmListener(this), new MessageCancelListener(this), message);
			if(this.isFinishing()){
				return;
			}
            messageDialog.show();
            messageDialog.setConfirmText("");
            messageDialog.setCancelText("");
		}else {
            messageDialog.setTitle(message);
		}

	}
}
