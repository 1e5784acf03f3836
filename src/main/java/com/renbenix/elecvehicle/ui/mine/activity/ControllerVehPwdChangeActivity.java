/*
 * Screen for the password-free control switch and the entry point for changing the control
 * password. withoutPwd mirrors the boolean preference first_name. ControllerSwitchListener is
 * built with this activity. showLoading flips and saves the value, while hideLoading only redraws
 * the switch from the unchanged value. The is_change_btn extra, true when absent, hides the change
 * button and retitles the screen during first-time setup.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.VehPwdChangePresenter;
import com.renbenix.elecvehicle.ui.mine.view.ProfileActionView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;

/**
 * @Description ：控车密码修改&设置
 */

public class ControllerVehPwdChangeActivity extends BaseMVPActivity implements ProfileActionView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.st_controller_iswithou_pwd)
    SwitchView mStIsWitoutPwd;
    @BindView(R.id.btn_change)
    Button mBtnChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_pwd_change);
        ButterKnife.bind(this);
        presenter = new VehPwdChangePresenter(this);
        // Defaults to true when the extra is absent, matching the field's initial value.
        showChangeBtn = getIntent().getBooleanExtra("is_change_btn", true);
        setupTitle();
        setupSwitch();
    }

    /**
     * Although declared after onCreate, the initializer runs at construction, so the value is
     * already true before onCreate replaces it.
     */
    private boolean showChangeBtn = true;

    private void setupTitle() {
        if (showChangeBtn) {
            mTitle.setText("控车密码");
        } else {
            mTitle.setText("设置免密控车");
        }
        mButtonLeft.setOnClickListener(new ControllerVehPwdChangeBackListener(this));
    }

    private void setupSwitch() {
        if (!showChangeBtn) {
            mBtnChange.setVisibility(View.GONE);
        }
        // The switch starts from the saved preference, not from any extra.
        withoutPwd = PrefHelper.getBoolean("first_name");
        mStIsWitoutPwd.setOpened(withoutPwd);
        mStIsWitoutPwd.setOnStateChangedListener(new ControllerSwitchListener(this));
    }

    private boolean withoutPwd;
    VehPwdChangePresenter presenter;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        // Flips the value, then updates the switch and the preference together so all three agree.
        withoutPwd = (!withoutPwd);
        mStIsWitoutPwd.setOpened(withoutPwd);
        PrefHelper.putBoolean("first_name", withoutPwd);
    }

    @Override
    public void hideLoading() {
        // Redraws the switch from the current value, undoing any change the switch showed while
        // the value itself stayed the same.
        mStIsWitoutPwd.setOpened(withoutPwd);
    }

    @OnClick(R.id.btn_change)
    void changePwd() {
        Intent intent = new Intent(this, ControllerVehPwdActivity.class);
        // Opens the first password step with CONTROLLER_KEY 1 and change_controller_pwd true.
        intent.putExtra("CONTROLLER_KEY", 1);
        intent.putExtra("change_controller_pwd", true);
        startActivity(intent);
    }
}
