/*
 * Shows and edits one vehicle's guard settings: whether guarding is on, its sensitivity on a seek
 * bar, and a locally stored auto-unlock flag. onCreate resolves the vehicle id and wires the
 * listeners. onResume refreshes labels and control permissions, then asks the presenter for the
 * stored guard config, which is applied in onGuardConfigLoaded. submit sends the chosen
 * sensitivity back through the presenter, and onSetSuccess closes the screen. Sensitivity lives in
 * guardSensor as thousandths, and a value of 0 means guarding is off both when loading and when
 * submitting.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.presenter.VehicleSettingPresenter;
import com.renbenix.elecvehicle.ui.mine.view.VehicleSettingView;
import com.renbenix.framework.view.BlendPreviewDialog;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastHelper;
import com.yx.framework.views.RxSeekBar;
import com.yx.framework.views.SwitchView;

import java.util.ArrayList;

public class VehicleSettingActivity extends BaseMVPActivity implements VehicleSettingView{
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.layout_lpn)
    public View mLayoutLpn;
    @BindView(R.id.tv_current_car)
    public TextView mTvCurrentCar;
    @BindView(R.id.switchview_auto_unlocked)
    SwitchView mStAutoUnlocked;
    @BindView(R.id.process_bar)
    RxSeekBar mSeekbar;
    @BindView(R.id.btn_submtit)
    Button mBtnSubmit;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.switchview_onoff)
    SwitchView mStOnOff;


    /**
     * Zero means no vehicle. onCreate falls back from the intent extra to the stored preference,
     * and onResume loads the config only when this is positive.
     */
    long vehicleId = 0;
    /**
     * Holds the auto_unlock preference as 1 or 0; submit writes it back as a boolean.
     */
    int autoUnlock;
    /**
     * Sensitivity in thousandths, so 1250 is labelled 1.25. A 0 is sent instead when the on/off
     * switch is closed.
     */
    int guardSensor;
    /**
     * Owner flag from the local vehicle table; 0 makes every control read-only.
     */
    int guardPermission;

    private String currentVehicleLpn;

    @Override
    protected BasePresenter bindPresenter() {
        return vehicleSettingPresenter;
    }

    @Override
    public void onSetSuccess() {
        new ToastHelper().showToast(this, "车辆防盗设置成功");
        finish();
    }

    VehicleSettingPresenter vehicleSettingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_setting);
        ButterKnife.bind(this);
        vehicleId = getIntent().getLongExtra("vid", 0);
        // An intent without a "vid" extra yields 0, so the last stored vehicle id is used instead.
        if (vehicleId == 0) {
            vehicleId = PrefHelper.getLong("vid", 0);
        }
        vehicleSettingPresenter = new VehicleSettingPresenter(this);
        initTitleBar();
        initControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is reread on every resume, so a toggle that was never submitted is dropped when the
        // screen returns.
        autoUnlock = PrefHelper.getBoolean("auto_unlock") ? 1 : 0;
        mStAutoUnlocked.setOpened(autoUnlock == 1);
        int size = FormVehicleDao.getInstance().getAllVehicles().size();
        // The vehicle picker row appears only when more than one vehicle is stored, the user is
        // logged in and virtual_tours is off.
        if(size>1&&PrefHelper.getBoolean("user_login")&& !PrefHelper.getBoolean("virtual_tours")){
            mLayoutLpn.setVisibility(View.VISIBLE);
        }else{
            mLayoutLpn.setVisibility(View.GONE);
        }
        if(PrefHelper.getBoolean("user_login")&&vehicleId>0){
            String vehName = FormVehicleDao.getInstance().getVehNameByVid(vehicleId);
            currentVehicleLpn = FormVehicleDao.getInstance().getLpnByVid(vehicleId);
            // Uses the plate as the label when the vehicle has no name.
            if(vehName.isEmpty()){
                vehName = currentVehicleLpn;
            }
            tvVehicleType.setText(vehName);
            mTvCurrentCar.setText(currentVehicleLpn);
            // The result is applied later in onGuardConfigLoaded.
            vehicleSettingPresenter.loadGuardConfig(vehicleId);
            guardPermission = FormVehicleDao.getInstance().getIsOwnerByVid(vehicleId);

            // For a non-owner, every control is disabled, the submit button is removed and the
            // notice is shown.
            if (guardPermission == 0) {
                mStAutoUnlocked.setEnabled(false);
                mSeekbar.setEnabled(false);
                mStOnOff.setEnabled(false);
                mBtnSubmit.setVisibility(View.GONE);
                mTvNotice.setVisibility(View.VISIBLE);
            } else {
                mStAutoUnlocked.setEnabled(true);
                mSeekbar.setEnabled(true);
                mStOnOff.setEnabled(true);
                mBtnSubmit.setVisibility(View.VISIBLE);
                mTvNotice.setVisibility(View.INVISIBLE);
            }
        }else{
            // With no login or no vehicle id, the bar shows a default of 1250, labelled 1.25 (1250
            // / 1000).
            guardSensor = 1250;
            mSeekbar.setValue(guardSensor);
            mSeekbar.setProgressDescription("1.25");
        }

    }

    private void initTitleBar() {
        mTitle.setText("车辆设置");
        mButtonLeft.setOnClickListener(new VehicleSettingBackClickListener(this));
    }

    //显示车辆选择对话框
    private void showVehicleSelectDialog(){
        ArrayList<FormVehicle> vehicleArrayList = FormVehicleDao.getInstance().getAllVehicles();

        // Collects the vehicle id of every stored vehicle, in table order, for the dialog to list.
        ArrayList<Long> lpns = new ArrayList<>();
        lpns.clear();
        for(int i =0;i<vehicleArrayList.size();i++){
            lpns.add(vehicleArrayList.get(i).getVid());
        }
        BlendPreviewDialog dialog = new BlendPreviewDialog(this, "请选择车辆", new VehicleSelectedListener(this));
        dialog.show();

        dialog.bindVehicleIds(lpns);
    }

    @OnClick(R.id.layout_lpn)
    void selectCurrentVehicle(){
        // Returns early on a repeated tap, so a quick second tap does not open a second dialog.
        if (ClickUtils.isDoubleClick(R.id.layout_lpn)) {
            return;
        }
        showVehicleSelectDialog();
    }

    private void initControls() {
        mStOnOff.setOnStateChangedListener(new VehicleSettingSwitchListener(this));
        mStAutoUnlocked.setOnStateChangedListener(new VehicleChargeSwitchListener(this));
        mSeekbar.setOnRangeChangedListener(new VehicleSeekBarListener(this));

        // Starts at 1000, labelled 1.00. onResume or onGuardConfigLoaded may replace this value.
        mSeekbar.setEnabled(true);
        mSeekbar.setValue(1*1000);
        mSeekbar.setProgressDescription(1+"."+"00");
    }

    @OnClick(R.id.btn_submtit)
    void submit() {
        if (ClickUtils.isDoubleClick(R.id.btn_submtit)) {
            return;
        }
        // The auto-unlock flag is saved locally before the request, so it is kept even if the
        // guard request fails.
        PrefHelper.putBoolean("auto_unlock", autoUnlock == 1);

        // A closed switch sends 0, the same value onGuardConfigLoaded treats as guarding off.
        if (mStOnOff.isOpened()) {
            vehicleSettingPresenter.setGuardConfig(vehicleId, guardSensor);
        } else {
            vehicleSettingPresenter.setGuardConfig(vehicleId, 0);
        }
    }

    @Override
    public void showDefaultGuardSensor() {
        // Shows 100, labelled 0.1 (100 / 1000), on the bar only; guardSensor is left unchanged.
        mSeekbar.setValue(100);
        mSeekbar.setProgressDescription("0.1");
    }

    @Override
    public void onGuardConfigLoaded(GetVehGuardConfigBean bean) {

        guardSensor = bean.getGuardSensor();
        // A stored 0 closes the switch and locks the bar, whatever the ownership.
        if (guardSensor == 0) {
            mStOnOff.setOpened(false);
            mSeekbar.setEnabled(false);
        } else {
            mStOnOff.setOpened(true);
            // A non-zero config stays editable only for owners.
            if(guardPermission==1) {
                mStOnOff.setEnabled(true);
                mSeekbar.setEnabled(true);
            }else{
                mStOnOff.setEnabled(false);
                mSeekbar.setEnabled(false);
            }
        }

        // The bar and label take the raw value even when guarding is off, so a locked bar still
        // shows the stored 0.
        mSeekbar.setValue(bean.getGuardSensor());
        mSeekbar.setProgressDescription("" + NumberUtils.divideScaled(bean.getGuardSensor(), 1000.0, 2));
    }
}
