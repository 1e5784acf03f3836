/*
 * Runs three checks in order and stops at the first one that fails: BLE support, then Bluetooth
 * support, then whether Bluetooth is switched on. If the hardware is unsupported, a one-button
 * message dialog appears. If Bluetooth is off, a non-cancellable dialog with confirm and cancel
 * buttons appears. If Bluetooth is already on, the screen opens BindVehicleFindCodeActivity and
 * finishes itself at once. A result delivered for REQUEST_ENABLE_BLUETOOTH either reports failure
 * and closes the screen, or reports success and moves on to the same next screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.renbenix.elecvehicle.R;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

public class OpenBluetoothActivity extends BaseMVPActivity {

    /**
     * Request code that onActivityResult matches. The enable request must be started with this
     * same value, or its result is ignored.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter: this screen only runs local checks and navigation.
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_open_bluetooth);

        ButterKnife.bind(this);

        checkBluetoothState();
    }

    @SuppressLint("SetTextI18n")
    private void checkBluetoothState() {
        if (!YXBluetoothManager.isSupportBLEFeature()) {// 检测BLE支持
            final Dialog dialog = new MessageDialog(OpenBluetoothActivity.this,
                    new OpenBluetoothCloseListener(this), "此设备不支持BLE");
            // Skips showing the dialog while the activity is finishing, because a dialog cannot
            // attach to a window that is being torn down.
            if (isFinishing()) {
                return;
            }
            dialog.show();
            return;
        }
        if (!YXBluetoothManager.isSupportBTFeature()) {// 检测蓝牙支持
            final Dialog dialog = new MessageDialog(OpenBluetoothActivity.this,
                    new OpenBluetoothDialogListener(this), "此设备不支持蓝牙功能");
            if (isFinishing()) {
                return;
            }
            dialog.show();
            return;
        }
        if (!YXBluetoothManager.isEnableBluetooth()) {// 检测蓝牙

            MessageDialog dialog=new MessageDialog(OpenBluetoothActivity.this
                    , new OpenBluetoothEnableListener(this)
                    , new OpenBluetoothCancelListener(this)
                    , "请开启手机蓝牙");
            if (isFinishing()) {
                return;
            }
            dialog.show();
            dialog.setConfirmText("开启");
            dialog.setCancelText("放弃");
            dialog.setMessage("绑定车辆,需要先开启蓝牙");
            // Back presses and outside taps cannot dismiss this dialog, so the user has to pick
            // one of its two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else{
            // Bluetooth is already on, so the screen moves straight on and removes itself from the
            // back stack.
            startActivity(new Intent(OpenBluetoothActivity.this,BindVehicleFindCodeActivity.class));
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // 0 is Activity.RESULT_CANCELED. Any other result code is treated as success.
            if (resultCode == 0) {
                new ToastHelper().showToast(this, "蓝牙开启失败");
                finish();
            }else{
                new ToastHelper().showToast(this, "蓝牙开启成功");
                startActivity(new Intent(OpenBluetoothActivity.this,BindVehicleFindCodeActivity.class));
                finish();

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
