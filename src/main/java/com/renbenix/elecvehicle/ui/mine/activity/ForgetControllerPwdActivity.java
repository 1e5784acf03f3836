/*
 * Verifies the account phone number by SMS before the user may reset the vehicle-control password.
 * The phone field is prefilled from the "usermobile" preference; the send button checks it and
 * asks SmsPresenter to send a code, and the submit button checks both fields and asks it to check
 * the code. onRequestFinished locks the send button and starts a countdown from 60 through
 * DelayedAction, and showAckResult opens ControllerVehPwdActivity on success or toasts the error.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.PhoneUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.SmsPresenter;
import com.renbenix.elecvehicle.ui.mine.view.AckResultView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 忘记控车密码界面
 */
public class ForgetControllerPwdActivity extends BaseMVPActivity implements AckResultView {
    /**
     * Delay between countdown ticks, in milliseconds.
     */
    private static final int TICK_MILLIS = 1000;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.edit_phone)
    EditText mEtPhone;
    @BindView(R.id.edit_code)
    EditText mEtSms;
    @BindView(R.id.button_regist_send_sms)
    Button mBtnSendSms;

    private SmsPresenter presenter;
    /**
     * Created on the first call to onRequestFinished and reused afterwards; null until then, which
     * is why onDestroy checks it.
     */
    DelayedAction countdownHelper;
    //普通验证码发送的时间间隔
    int countdownSeconds = 60;

    /**
     * 初始化View
     */
    private void initViews() {
        mTitle.setText(getResources().getString(R.string.forget_controller_password));
        mButtonLeft.setOnClickListener(new BackFinishListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onRequestFinished() {
        toast("验证码发送成功");
        // Blocks further send taps; nothing in this class makes the button clickable again.
        mBtnSendSms.setClickable(false);
        // Reset before scheduling so each new send restarts the count from 60.
        countdownSeconds = 60;
        mBtnSendSms.setTextColor(getResources().getColor(R.color.text_color_gray));
        if (countdownHelper == null) {
            countdownHelper = new DelayedAction(new SmsCountdownCallback(this));
            countdownHelper.schedule(TICK_MILLIS);
        } else {
            countdownHelper.schedule(TICK_MILLIS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_controller_pwd_activity);
        presenter = new SmsPresenter(this);
        // The presenter is created before binding, and binding must come before the prefill
        // because mEtPhone is a bound field.
        ButterKnife.bind(this);
        //手机号码取自登录时的账号
        mEtPhone.setText(PrefHelper.getString("usermobile"));
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
    }

    @OnClick({R.id.button_forgetpwdactivity_submit, R.id.button_regist_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_regist_send_sms:
                // Taps that ClickUtils.isFastClick flags for this button are dropped.
                if (ClickUtils.isFastClick(R.id.button_regist_send_sms)) {
                    return;
                }
                String mPhone = mEtPhone.getText().toString().trim();
                // An invalid number only toasts; break leaves the switch without sending.
                if (!PhoneUtils.isValidPhone(mPhone)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
                    break;
                }
                // The same type value 3 is passed here and to checkSms below.
                presenter.sendSms(mPhone, (byte) 3);
                break;

            case R.id.button_forgetpwdactivity_submit:
                //验证验证码是否正确
                if (ClickUtils.isFastClick(R.id.button_forgetpwdactivity_submit)) {
                    return;
                }
                mPhone = mEtPhone.getText().toString().trim();
                String mSms = mEtSms.getText().toString().trim();
                // The empty check comes first, so a blank phone gets the missing-input message
                // rather than the invalid-number one.
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mSms)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_msg_null));
                    return;
                }
                if (!PhoneUtils.isValidPhone(mPhone)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
                    break;
                }
                presenter.checkSms(mPhone, (byte) 3, mSms);
                break;
        }
    }

    @Override
    public void showAckResult(BaseAckBean bean) {
        // rc 0 counts as success; finish() then removes this screen so going back from the next
        // one does not return here.
        if (bean.getRc() == 0) {
            Intent intent = new Intent(this, ControllerVehPwdActivity.class);
            intent.putExtra("tag_msg", "手机号验证成功,请重新设置控车密码!");
            intent.putExtra("CONTROLLER_KEY", 1);
            intent.putExtra("change_controller_pwd", true);
            startActivity(intent);
            finish();
        } else {
            // Any other rc shows the bean's error message as given.
            toast(bean.getErrMsg());
        }
    }
}
