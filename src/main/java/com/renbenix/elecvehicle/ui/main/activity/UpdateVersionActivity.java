/*
 * Shows the app-update prompt and starts the download. onCreate reads a VersionBean from the
 * "update_version_key" extra, finishes at once if it is absent, and otherwise shows a forced or
 * optional dialog depending on getForced(). Starting the update launches DownloadService, binds to
 * it through DownloadServiceConnection and then finishes this activity; onDestroy drops that
 * binding. onActivityResult picks up the flow after a permission screen returns with request code
 * 1 or 2, checked with canRequestPackageInstalls or canDrawOverlays.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.VersionBean;
import com.renbenix.elecvehicle.ui.main.presenter.DownloadService;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

import app.util.StatusBarUtils;

public class UpdateVersionActivity extends FragmentActivity {

    /**
     * Matched in onActivityResult, where code 2 leads to the canDrawOverlays check.
     */
    private static final int OVERLAY_REQUEST_CODE = 2;

     /**
      * Set to true only when getForced() equals "1".
      */
     boolean forced = false;

     /**
      * Non-null once onCreate gets past its null check; both dialogs read its name and content.
      */
     VersionBean versionBean;

    private MessageDialog dialog;

     DownloadService.DownloadBinder downloadBinder;
    /**
     * Non-null only after startDownloadService, which is what onDestroy checks before unbinding.
     */
    private ServiceConnection serviceConnection = null;


    /**
     * The forced dialog cannot be dismissed by back or outside touch, and its cancel exits the
     * whole app through CrmApplication instead of just closing this screen.
     */
    private void showForcedUpdateDialog() {
        String callback = "检测到新版本"+versionBean.getVersionName()+"需要强制升级，是否升级?更新内容为:"+versionBean.getContent();
        dialog = new MessageDialog(this, new InstallClickListener(this), (MessageDialog.CancelCallback) ()->{
            CrmApplication.getApp().exitApp();
        }, callback);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

     /**
      * Called from onActivityResult once installing unknown apps is allowed; both branches start
      * the download service.
      */
     void startUpdate(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            startDownloadService();
        }else{
            startDownloadService();
        }
    }
    /**
     * Like the forced dialog, it cannot be dismissed without a button, but confirm and cancel go
     * to InstallPermissionClickListener and ExitOrFinishCallback.
     */
    private void showOptionalUpdateDialog() {
        String callback = "检测到有新版本"+versionBean.getVersionName()+",是否升级?更新内容为:"+versionBean.getContent();
        dialog = new MessageDialog(this, new InstallPermissionClickListener(this), new ExitOrFinishCallback(this), callback);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The confirm label is changed after show(), replacing the dialog's default text.
        dialog.setConfirmText(R.string.updateactivity_title);
    }

     /**
      * From Android O on, startForegroundService is used, as the platform requires for starting a
      * service that is meant to run in the foreground.
      */
     void startDownloadService() {
        Intent intent = new Intent(UpdateVersionActivity.this, DownloadService.class);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForegroundService(intent);
        }else{
            startService(intent);
        }
        serviceConnection = new DownloadServiceConnection(this);
        // BIND_AUTO_CREATE keeps the service alive while bound; the binding lasts until onDestroy
        // unbinds it.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // finish() only schedules the close, so the bind above is still made and onDestroy later
        // releases it.
        finish();
    }

    /**
     * Makes the status bar transparent with dark icons off, and on Lollipop and later colours the
     * navigation bar and lets the window draw the system bar backgrounds.
     */
    private void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.gray_background));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        StatusBarUtils.setLightStatusBar(this, false);
    }

    /**
     * Request code 1 checks the install-unknown-apps permission and code 2 checks the overlay
     * permission; when granted the download starts, and when refused a toast is shown and the
     * activity finishes. Any other code is ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                if (getPackageManager().canRequestPackageInstalls()) {
                    startUpdate();
                }else{
                    new ToastHelper().showToast(this,"安装未知应用权限未开启");
                    finish();
                }
            }else{
                startDownloadService();
            }
        }else if(requestCode == OVERLAY_REQUEST_CODE){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                if (Settings.canDrawOverlays(this)) {
                    startDownloadService();
                }else{
                    new ToastHelper().showToast(this,"悬浮窗权限未开启");
                    finish();
                }
            }else{
                startDownloadService();
            }
        }
    }

    /**
     * Also hides the title bar and styles the status bar before deciding which update dialog to
     * show.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update_version);
        initStatusBar();
        versionBean = (VersionBean) getIntent().getSerializableExtra("update_version_key");
        if (versionBean == null){
            // Without version data there is nothing to offer, so the activity closes straight
            // away.
            finish();
            return;
        }
        // Compared to "1" only, so any other value, such as "0", shows the optional dialog.
        if (versionBean.getForced().equals("1")) {
            forced = true;
            showForcedUpdateDialog();
        }else{
            showOptionalUpdateDialog();
        }
    }

    /**
     * Unbinds only if startDownloadService ran, because unbinding a connection that was never
     * bound throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null){
            unbindService(serviceConnection);
        }
    }

}
