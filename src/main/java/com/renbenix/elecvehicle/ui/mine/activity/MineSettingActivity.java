/*
 * Settings screen that shows the saved phone number and home address and hides account-only rows
 * when no user is logged in. Item clicks open other screens, most of them behind a per-id
 * fast-click guard and some behind a login or vehicle check. Logout asks for confirmation in a
 * dialog. refreshData, the RefreshView callback given to LogoutPresenter, returns RESULT_OK,
 * finishes the screen and shuts down the Bluetooth connection and services.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.CryptoUtil;
import app.util.NumberUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.login.activity.LoginActivity;
import com.renbenix.elecvehicle.ui.mine.presenter.LogoutPresenter;
import com.renbenix.elecvehicle.ui.mine.view.RefreshView;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

public class MineSettingActivity extends BaseMVPActivity implements RefreshView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    @BindView(R.id.text_homeaddr)
    TextView mTvHomeaddr;

    @BindView(R.id.layout_item)
    View mLayoutItem;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.ll_sim)
    LinearLayout llSim;
    @BindView(R.id.tv_sim)
    TextView tvSim;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_botton_line)
    TextView tvBottonLine;
    @BindView(R.id.rlyt_bottom)
    RelativeLayout mRlytBottom;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;

    /**
     * Created in onCreate with this activity as its view, after the views are bound.
     */
    LogoutPresenter presenter;

    private void initViews() {
        mTitle.setText("设置");
        mButtonLeft.setOnClickListener(new MineSettingCloseListener(this));
        mTvHomeaddr.setText(PrefHelper.getString("home_address"));
        String lat = PrefHelper.getString("home_lat");
        double latValue = NumberUtils.parseDoubleOrDefault(lat, 0.0);
        if (latValue > 0.0) {
            NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0.0);
        }

        // A missing login flag counts as logged out, which hides the account item, the exit button
        // and the bottom bar.
        boolean isLogin = PrefHelper.getBoolean("user_login");
        if (!isLogin) {
            mLayoutItem.setVisibility(View.GONE);
            mBtnExit.setVisibility(View.GONE);
            mRlytBottom.setVisibility(View.GONE);
        }
    }

    private void showLogoutDialog() {
        String info = getResources().getString(R.string.mainactivity_query_quitlogin);
        MessageDialog selectDialog = new MessageDialog(this, new MineSettingNavClickListener(this), info);
        selectDialog.show();
        // The confirm button text is set after show().
        selectDialog.setConfirmText(R.string.confirm);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void refreshData() {
        // finish() only schedules closing, so the Bluetooth teardown below still runs on this
        // instance.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        YXBluetoothManager.stopScan();
        YXBluetoothManager.disconnectBluetoothGatt();
        BluetoothService.getInstance().stop();
        YXBluetoothManager.stopBLEBackgroundService(this);
        //清除按车辆记录的蓝牙地址
        YXBluetoothManager.setBleMacByVid("");
        PrefHelper.putString("auto_bt_addr", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        presenter = new LogoutPresenter(this);
        initViews();
    }

    @Override
    protected void onResume() {
        // Reread on every resume so that the number and address show values changed on screens
        // opened from here.
        tvSim.setText(PrefHelper.getString("usermobile"));
        super.onResume();
        mTvHomeaddr.setText(PrefHelper.getString("home_address"));
        String lat = PrefHelper.getString("home_lat");
        double latValue = NumberUtils.parseDoubleOrDefault(lat, 0.0);
        if (latValue > 0.0) {
            NumberUtils.parseDoubleOrDefault(PrefHelper.getString("home_lon"), 0.0);
        }
        // Row backgrounds depend on login state; the bottom line is invisible in both branches.
        if (PrefHelper.getBoolean("user_login")) {
            llAboutUs.setBackgroundResource(R.drawable.selector_list_item_bg);
            llHelp.setBackgroundResource(R.drawable.selector_list_item_bg);
            tvBottonLine.setVisibility(View.INVISIBLE);
        } else {
            llAboutUs.setBackgroundResource(R.drawable.selector_list_item_bg_bottom);
            llHelp.setBackgroundResource(R.drawable.selector_list_item_bg_top);
            tvBottonLine.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.ll_change_password, R.id.ll_notice, R.id.btn_exit, R.id.llyt_vehicle_setting, R.id.ll_sim,R.id.ll_about_us, R.id.ll_help, R.id.ll_controller_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                // Each case is guarded by its own view id, so a quick tap on one row does not
                // block a different row; the controller-password case has no guard.
                if (ClickUtils.isFastClick(R.id.ll_about_us))
                    return;
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_help:
                //防重复点击
                if (ClickUtils.isFastClick(R.id.ll_help))
                    return;
                Intent intent = new Intent();
                intent.setClass(this, WebUrlActivity.class);
                // The help page opens in WebUrlActivity, which gets the address and the title as
                // extras.
                intent.putExtra("url", "https://www.vendor.example:9443/app/article?id=help");
                intent.putExtra("title", "使用帮助");

                startActivity(intent);
                break;
            case R.id.btn_exit:
                if (ClickUtils.isFastClick(R.id.btn_exit))
                    return;
                // When logged out the exit button is hidden, and this check also ignores any click
                // that still gets through.
                if (PrefHelper.getBoolean("user_login")) {
                    showLogoutDialog();
                }
                break;
            case R.id.llyt_vehicle_setting:
                if (ClickUtils.isFastClick(R.id.llyt_vehicle_setting))
                    return;
                if (!PrefHelper.getBoolean("user_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    long vid = PrefHelper.getLong("vid", 0L);
                    // A vid of 0, also the default when none is stored, means no vehicle is set,
                    // so the user is told to add one first.
                    if(vid == 0){
                        toast(R.string.please_addvehicle);
                        return;
                    }
                    startActivity(new Intent(this, VehicleSettingActivity.class));
                }
                break;
            case R.id.ll_change_password:
                if (ClickUtils.isFastClick(R.id.ll_change_password))
                    return;
                if (!PrefHelper.getBoolean("user_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                }
                break;
            case R.id.ll_notice:
                if (ClickUtils.isFastClick(R.id.ll_notice))
                    return;
                startActivity(new Intent(this, NoticeSettingActivity.class));
                break;
            case R.id.ll_sim:
                if (ClickUtils.isFastClick(R.id.ll_sim))
                    return;
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.ll_controller_password:
                Intent intent1 = new Intent(this, ControllerVehPwdActivity.class);
                // The stored value is passed through CryptoUtil with its key in mode 2; an empty
                // result shows a prompt and sends CONTROLLER_KEY 1, otherwise 0.
                String sPadedPwd = CryptoUtil.transform(PrefHelper.getString("second_name"),CryptoUtil.getKey(), 2);
                if(sPadedPwd.isEmpty()){
                    new ToastHelper().showToast(this,"请设置控车密码");
                    intent1.putExtra("CONTROLLER_KEY", 1);
                }else{
                    intent1.putExtra("CONTROLLER_KEY", 0);
                }
                startActivity(intent1);
                break;
        }
    }
}
