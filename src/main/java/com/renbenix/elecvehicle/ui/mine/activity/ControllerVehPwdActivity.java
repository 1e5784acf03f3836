/*
 * Runs a 4-digit keypad. Each key press fills one of four dots and appends a digit to inputPwd,
 * and the fourth digit triggers onPasswordEntered. In the checking modes the MD5 hex of the digits
 * is compared with a stored value. The failure count is kept in PrefHelper, so it survives a
 * restart, and five failures lock input behind a countdown. input, delete and reTry all return
 * early while inputEnabled is false.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.timer.DelayedAction;
import app.util.CryptoUtil;
import app.util.Md5Utils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 4-digit vehicle control password. CONTROLLER_KEY 0 checks the stored password and opens the
 * password settings, 1 takes a new password on to ControllerVehPwdAgainActivity, 2 checks the
 * stored password for a control command and returns it (result 100, CONTROLLER_PWD).
 */
public class ControllerVehPwdActivity extends BaseMVPActivity {
    Button mButtonLeft;
    Button mButtonRight;
    TextView mTitle;
    TextView mTvNotice;
    ImageView mIvInputOne;
    ImageView mIvInputTwo;
    ImageView mIvInputThree;
    ImageView mIvInputFour;
    RelativeLayout mRlytOne;
    RelativeLayout mRlytTwo;
    RelativeLayout mRlytThree;
    RelativeLayout mRlytFour;
    RelativeLayout mRlytFive;
    RelativeLayout mRlytSix;
    RelativeLayout mRlytSeven;
    RelativeLayout mRlytEight;
    RelativeLayout mRlytNine;
    RelativeLayout mRlytZero;
    TextView mTvMsg;

    /**
     * Holds the CONTROLLER_KEY extra; settingNewPwd is true only when it is 1.
     */
    int mode;
    boolean settingNewPwd;
    /**
     * Digits typed so far, from 0 to 4 characters; input refuses a fifth.
     */
    String inputPwd = "";
    boolean inputEnabled = true;
    /**
     * Read from PERFERENCES_CONTROLLER_ERROR_NUM and written back on every failure. It goes back
     * to 0 only after a correct password.
     */
    int errorCount;
    int remainingSeconds;
    DelayedAction countdownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_veh_pwd);
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("CONTROLLER_KEY", 0);
        settingNewPwd = mode == 1;
        boolean changing = getIntent().getBooleanExtra("change_controller_pwd", false);
        errorCount = PrefHelper.getInt("PERFERENCES_CONTROLLER_ERROR_NUM", 0);

        if (settingNewPwd) {
            mTitle.setText(changing ? "更改控车密码" : "设置控车密码");
            mTvNotice.setText(changing ? "请输入新密码" : "请输入密码");
        } else {
            mTitle.setText("控车密码");
            mTvNotice.setText("请输入密码");
            mButtonRight.setText("忘记密码");
            mButtonRight.setOnClickListener(new ControllerPwdForgetClickListener(this));
        }
        String msg = getIntent().getStringExtra("tag_msg");
        mTvMsg.setText(msg == null ? "" : msg);
        mButtonLeft.setOnClickListener(new ControllerPwdBackClickListener(this));

        // The array index equals the key's digit, because keys[0] is the zero key; the loop passes
        // i as the digit.
        RelativeLayout[] keys = {mRlytZero, mRlytOne, mRlytTwo, mRlytThree, mRlytFour, mRlytFive, mRlytSix,
                mRlytSeven, mRlytEight, mRlytNine};
        for (int i = 0; i < keys.length; i++) {
            final int digit = i;
            keys[i].setOnClickListener(v -> input(digit));
        }
        // A lockout left from an earlier session applies again when the screen reopens, except
        // when a new password is being set.
        if (!settingNewPwd && errorCount >= 5) {
            lockInput();
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    final void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    private ImageView dot(int index) {
        // Any index above 2 maps to the fourth dot; the callers only pass 0 to 3.
        return index == 0 ? mIvInputOne : index == 1 ? mIvInputTwo : index == 2 ? mIvInputThree : mIvInputFour;
    }

    final void input(int digit) {
        if (!inputEnabled || inputPwd.length() >= 4) {
            return;
        }
        // Fills the dot at the current length before appending. For example, with 2 digits typed,
        // the third dot fills.
        dot(inputPwd.length()).setBackgroundResource(R.drawable.shape_circle_white);
        inputPwd += digit;
        if (inputPwd.length() == 4) {
            onPasswordEntered();
        }
    }

    private void onPasswordEntered() {
        // A new password is not checked here. It is passed on for confirmation along with the
        // change flag, and this screen closes.
        if (settingNewPwd) {
            Intent intent = new Intent(this, ControllerVehPwdAgainActivity.class);
            intent.putExtra("CONTROLLER_PWD", inputPwd);
            intent.putExtra("change_controller_pwd", getIntent().getBooleanExtra("change_controller_pwd", false));
            startActivity(intent);
            finish();
            return;
        }
        // Compares the MD5 hex of the digits with the "second_name" preference after it passes
        // through CryptoUtil.crypt with argument 2.
        String md5 = Md5Utils.md5Hex(inputPwd);
        if (md5.equals(CryptoUtil.crypt(PrefHelper.getString("second_name"), CryptoUtil.getKey(), 2))) {
            PrefHelper.putInt("PERFERENCES_CONTROLLER_ERROR_NUM", 0);
            if (mode == 2) {
                Intent data = new Intent();
                // The caller receives the MD5 hex, not the plain digits.
                data.putExtra("CONTROLLER_PWD", md5);
                setResult(100, data);
            } else {
                startActivity(new Intent(this, ControllerVehPwdChangeActivity.class));
            }
            finish();
            return;
        }
        // Example: with 4 stored errors a wrong entry makes 5 and locks input; with 2 it makes 3,
        // and only the 300 ms delayed runnable runs.
        errorCount++;
        PrefHelper.putInt("PERFERENCES_CONTROLLER_ERROR_NUM", errorCount);
        // The digits are cleared and input is disabled before either branch, so no digit can be
        // added while the error is handled.
        inputPwd = "";
        setInputEnabled(false);
        if (errorCount >= 5) {
            lockInput();
        } else {
            new Handler().postDelayed(new ControllerPwdErrorRunnable(this), 300);
        }
    }

    private void lockInput() {
        setInputEnabled(false);
        new Handler().post(new ControllerPwdLockoutRunnable(this));
        // The countdown starts at 30, and its callback is scheduled with 1000.
        remainingSeconds = 30;
        countdownHelper = new DelayedAction(new ControllerPwdCountdownCallback(this));
        countdownHelper.schedule(1000);
    }

    void reTry() {
        // Ignored while input is disabled, so a retry cannot cut a lockout short.
        if (!inputEnabled) {
            return;
        }
        inputPwd = "";
        for (int i = 0; i < 4; i++) {
            dot(i).setBackgroundResource(R.drawable.shape_circle_white_ring);
        }
    }

    void delete() {
        if (!inputEnabled || inputPwd.length() == 0) {
            return;
        }
        // Drops the last digit, then empties the dot at the new length, which is the dot that
        // digit had filled.
        inputPwd = inputPwd.substring(0, inputPwd.length() - 1);
        dot(inputPwd.length()).setBackgroundResource(R.drawable.shape_circle_white_ring);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countdownHelper is null unless a lockout started in this instance. Cancelling it keeps
        // the callback from firing on a destroyed activity.
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
    }
}
