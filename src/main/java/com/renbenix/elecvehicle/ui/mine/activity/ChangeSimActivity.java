/*
 * Screen for changing the account's phone number. The SMS button and the submit button both go to
 * onViewClicked, which first requires an 11-character number. From there the SMS path asks the
 * presenter for a code and the submit path sends the change. The presenter answers through
 * onSmsSent, which starts a 60-second resend countdown driven by DelayedAction, and through
 * onSimChanged, which stores the new number on success.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.timer.DelayedAction;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.SimPresenter;
import com.renbenix.elecvehicle.ui.mine.view.ChangeSimView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * Changes the bound phone number with an SMS code sent to the new number.
 */
public class ChangeSimActivity extends BaseMVPActivity implements ChangeSimView {
    Button mButtonLeft;
    TextView mTitle;
    EditText etPhone;
    EditText etCode;
    Button btnSms;

    /**
     * Seconds left on the resend countdown, set to 60 each time a code is sent.
     */
    int countdownSeconds;
    DelayedAction countdownTimer;
    private SimPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_sim);
        ButterKnife.bind(this);
        presenter = new SimPresenter(this);
        mTitle.setText("更换手机号");
        mButtonLeft.setOnClickListener(new ChangeSimBackListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked after trimming: "12345678901" passes, while "123 4567 8901"
        // has 13 characters and fails.
        if (phone.length() != 11) {
            toast("手机格式不正确");
            return;
        }
        // Any view other than btn_sms is treated as submit.
        if (view.getId() == R.id.btn_sms) {
            presenter.sendSms(phone, (byte) 2);
        } else {
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                toast("请输入验证码");
                return;
            }
            // The server takes the new number, the old number and the SMS code.
            presenter.changeSim(phone, PrefHelper.getString("usermobile"), code);
        }
    }

    @Override
    public void onSmsSent() {
        countdownSeconds = 60;
        // The button cannot be clicked while the countdown runs, and the first tick comes one
        // second later.
        btnSms.setClickable(false);
        btnSms.setText("重新获取(" + countdownSeconds + ")");
        countdownTimer = new DelayedAction(new ChangeSimSmsCountdownCallback(this));
        countdownTimer.schedule(1000);
    }

    @Override
    public void onSimChanged(BaseAckBean data, String phone) {
        // An rc of 0 means success, and only then is the stored number replaced; any other code
        // shows the server's message and keeps the screen open.
        if (data.getRc() == 0) {
            PrefHelper.putString("usermobile", phone);
            toast("手机号修改成功");
            finish();
        } else {
            toast(data.getErrMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was sent, so it may still be null here.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
