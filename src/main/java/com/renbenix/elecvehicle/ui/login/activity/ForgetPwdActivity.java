/*
 * Password reset screen. The send-code button checks the phone and asks ResetPasswordPresenter for
 * an SMS code. The submit button checks all four fields before calling presenter.resetPassword.
 * Results come back through the BindResultView callbacks: clearState on the code path, which
 * toasts that the code was sent and locks the button, and showBaseResult for the reset itself. The
 * presenter is created in onCreate and handed to the base class through bindPresenter, and the
 * delayed action created in clearState is cancelled in onDestroy.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.PhoneUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.account.presenter.ResetPasswordPresenter;
import com.renbenix.elecvehicle.ui.bind.BindResultView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class ForgetPwdActivity extends BaseMVPActivity implements BindResultView {
    /**
     * Delay in milliseconds passed to every schedule call on smsCountDownTimer.
     */
    private static final int SMS_RESEND_DELAY_MS = 1000;

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.edit_phone)
    EditText mEtPhone;
    @BindView(R.id.button_regist_send_sms)
    Button mBtnSendSms;
    @BindView(R.id.edit_code)
    EditText mEtSms;
    @BindView(R.id.edit_forget_pwd)
    EditText mEtNewPassword;
    @BindView(R.id.edit_forget_ensure_pwd)
    EditText mEtConfirm;
    @BindView(R.id.button_forgetpwdactivity_submit)
    Button mBtnSubmit;
    /**
     * Created on the first clearState and reused after that, so repeated code requests reschedule
     * one DelayedAction instead of creating new ones.
     */
    DelayedAction smsCountDownTimer;
    /**
     * Reset to 60 on each clearState. ForgetPwdCountDownListener is given this activity, so it can
     * read and change this package-private value.
     */
    int countdownSeconds = 60; // (second)

    private void initViews() {
        // 设置文本
        mTitle.setText(getResources().getString(R.string.login_loginactivity_forget_password));
        // 返回
        mButtonLeft.setOnClickListener(new FinishClickListener(ForgetPwdActivity.this));
    }

    private ResetPasswordPresenter presenter;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * Runs after an SMS code is sent. It makes the send button unclickable, grays its text,
     * restarts countdownSeconds at 60 and schedules the timer 1000 ms ahead.
     */
    @Override
    public void clearState() {
        toast("验证码发送成功");
        mBtnSendSms.setClickable(false);
        countdownSeconds = 60;
        mBtnSendSms.setTextColor(getResources().getColor(R.color.text_color_gray));

        if (smsCountDownTimer == null) {
            smsCountDownTimer = new DelayedAction(new ForgetPwdCountDownListener(this));
            smsCountDownTimer.schedule(SMS_RESEND_DELAY_MS);
        } else {
            smsCountDownTimer.schedule(SMS_RESEND_DELAY_MS);
        }
    }

    @OnClick({R.id.button_regist_send_sms, R.id.button_forgetpwdactivity_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_forgetpwdactivity_submit:
                // Drops the click when ClickUtils.isFastClick reports it as a repeat for this
                // button id.
                if (ClickUtils.isFastClick(R.id.button_forgetpwdactivity_submit)) {
                    return;
                }
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ForgetPwdActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                // All four inputs are trimmed before the checks, so a field holding only spaces
                // counts as empty.
                String phone = mEtPhone.getText().toString().trim();
                String newPassword = mEtNewPassword.getText().toString().trim();
                String smsCode = mEtSms.getText().toString().trim();
                String confirmPassword = mEtConfirm.getText().toString().trim();
                // Checks run in this order and each one stops at the first failure with its own
                // toast: any field empty, phone rejected by PhoneUtils.isValidPhone, password and
                // confirmation differ, password shorter than 6.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(confirmPassword)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_msg_null));
                    return;
                }
                if (!PhoneUtils.isValidPhone(phone)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
                    return;
                }
                if (!TextUtils.equals(newPassword, confirmPassword)) {
                    toast(getResources().getString(R.string.registactivity_diff_pwd_msg));
                    return;
                }
                // The length is taken from the untrimmed field text, so " abcd " (6 chars) passes
                // this check while the trimmed "abcd" is what gets sent.
                if (mEtNewPassword.getText().toString().length() < 6) {
                    toast(R.string.registactivity_registing_psw_length);
                    return;
                }
                presenter.resetPassword(phone, newPassword, smsCode);
                break;
            case R.id.button_regist_send_sms:
                if (ClickUtils.isFastClick(R.id.button_regist_send_sms)) {
                    return;
                }
                //发送验证码
                String phoneNo = mEtPhone.getText().toString().trim();
                // Only the trimmed phone is checked here; the code and password fields need not be
                // filled to request a code.
                if (!PhoneUtils.isValidPhone(phoneNo)) {
                    toast(getResources().getString(R.string.forgetpwdactivity_phone_error));
                    return;
                } else {
                    presenter.sendSms(phoneNo, (byte) 0);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pwd_activity);
        // Built before ButterKnife.bind and initViews but after super.onCreate, so the field is
        // still null while super.onCreate runs.
        presenter = new ResetPasswordPresenter(this);
        // 绑定布局
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only if clearState has run, hence the null check.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
    }

    @Override
    public void showBaseResult(BaseAckBean bean) {
        // rc 0 means the reset succeeded: the user is told to log in with the new password and the
        // screen closes. Any other rc shows the bean's error message and keeps the form open.
        if (bean.getRc() == 0) {
            toast("重置密码成功，请使用新密码登录！");
            finish();
        } else {
            toast(bean.getErrMsg());
        }
    }
}
