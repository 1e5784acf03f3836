/*
 * Second step of setting the vehicle-control password: a four-digit keypad screen. Each of the ten
 * digit panels gets a listener that carries its digit. Delete and retry shorten or clear inputPwd,
 * and four image views show how many digits are filled. onCreate must bind views before setupTexts
 * and setupKeypad, because both use the bound fields. The change_controller_pwd extra chooses the
 * texts for changing a password versus setting it the first time. When showDataLoaded runs, the
 * MD5 of inputPwd is encrypted and saved under the preference key second_name.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CryptoUtil;
import app.util.Md5Utils;
import app.util.PrefHelper;
import app.util.StatusBarUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.ControllerPasswordPresenter;
import com.renbenix.elecvehicle.ui.mine.view.DataLoadView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastHelper;

/**
 * @Description ：控车密码设置
 */

public class ControllerVehPwdAgainActivity extends BaseMVPActivity implements  DataLoadView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv_input_one)
    ImageView mIvInputOne;
    @BindView(R.id.iv_input_two)
    ImageView mIvInputTwo;
    @BindView(R.id.iv_input_three)
    ImageView mIvInputThree;
    @BindView(R.id.iv_input_four)
    ImageView mIvInputFour;
    @BindView(R.id.rlyt_one)
    RelativeLayout mRlytOne;
    @BindView(R.id.rlyt_two)
    RelativeLayout mRlytTwo;
    @BindView(R.id.rlyt_three)
    RelativeLayout mRlytThree;
    @BindView(R.id.rlyt_four)
    RelativeLayout mRlytFour;
    @BindView(R.id.rlyt_five)
    RelativeLayout mRlytFive;
    @BindView(R.id.rlyt_six)
    RelativeLayout mRlytSix;
    @BindView(R.id.rlyt_seven)
    RelativeLayout mRlytSeven;
    @BindView(R.id.rlyt_eight)
    RelativeLayout mRlytEight;
    @BindView(R.id.rlyt_nine)
    RelativeLayout mRlytNine;
    @BindView(R.id.rlyt_zero)
    RelativeLayout mRlytZero;
    /**
     * The entered digits as text. Its length, 0 to 4, decides which indicator delete resets. It
     * starts empty, so delete on a fresh screen returns at once.
     */
    String inputPwd = "";
    /**
     * Read once in onCreate from the change_controller_pwd extra; false when the extra is absent.
     */
    boolean changingPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_pwd);
        ButterKnife.bind(this);
        // Stored in the field that bindPresenter hands to the base class.
        presenter = new ControllerPasswordPresenter(this);
        changingPwd = getIntent().getBooleanExtra("change_controller_pwd", false);
        setupTexts();
        setupKeypad();
    }

    private void setupTexts() {
        if (changingPwd) {
            mTvNotice.setText("请再次输入新密码");
            mTitle.setText("更改控车密码");
        } else {
            mTvNotice.setText("请再次输入密码");
            mTitle.setText("设置控车密码");
        }

        // The back button gets its own listener built with this activity.
        mButtonLeft.setOnClickListener(new ControllerVehPwdAgainBackListener(this));
    }

    private void setupKeypad() {
        // The transparent bar colouring needs window APIs from API 21 on. Older devices skip it
        // but still get the status bar mode call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
            StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        }
        StatusBarUtils.setStatusBarLightMode(this, false);

        // Every panel gets a listener built with the digit it stands for, so key handling is the
        // same for all ten.
        bindKeyClick(mRlytZero, 0);
        bindKeyClick(mRlytOne, 1);
        bindKeyClick(mRlytTwo, 2);
        bindKeyClick(mRlytThree, 3);
        bindKeyClick(mRlytFour, 4);
        bindKeyClick(mRlytFive, 5);
        bindKeyClick(mRlytSix, 6);
        bindKeyClick(mRlytSeven, 7);
        bindKeyClick(mRlytEight, 8);
        bindKeyClick(mRlytNine, 9);
    }

    private void bindKeyClick(RelativeLayout rlyt, int key) {
        rlyt.setOnClickListener(new ControllerVehPwdDigitClickListener(this,key));
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // Resets the indicator whose position equals the current length, i.e. the last filled one,
        // then drops the last character. For example, "123" clears the third image and leaves
        // "12". Empty input returns before substring, which would otherwise throw for end index
        // -1. A length above four has no matching indicator, but the string is still shortened by
        // one.
        if (inputPwd.length() == 0) {
            return;
        } else if (inputPwd.length() == 4) {
            mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_no);
        } else if (inputPwd.length() == 3) {
            mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_no);
        } else if (inputPwd.length() == 2) {
            mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_no);
        } else if (inputPwd.length() == 1) {
            mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_no);
        }
        inputPwd = inputPwd.substring(0, inputPwd.length() - 1);
    }

    ControllerPasswordPresenter presenter;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showDataLoaded() {
        new ToastHelper().showToast(this,"控车密码设置成功");
        // first time setting a password: continue to the password-free settings screen
        if (CryptoUtil.crypt(PrefHelper.getString("second_name"),CryptoUtil.getKey(),2).isEmpty()) {
            // The check above decrypts second_name with mode 2 before this write, so it sees the
            // value stored before this screen. Both branches then store the same thing: the MD5
            // hex of inputPwd, encrypted with mode 1.
            PrefHelper.putString("second_name", CryptoUtil.crypt(Md5Utils.md5Hex(inputPwd),CryptoUtil.getKey(),1));
            Intent intent = new Intent(this, ControllerVehPwdChangeActivity.class);
            // With is_change_btn false, that screen hides its change button and shows its setup
            // title.
            intent.putExtra("is_change_btn", false);
            startActivity(intent);
        } else {
            PrefHelper.putString("second_name", CryptoUtil.crypt(Md5Utils.md5Hex(inputPwd),CryptoUtil.getKey(),1));
        }
        // finish runs in both branches, so this screen always closes after success; the change
        // screen, when started, stays open.
        finish();
    }

    @OnClick(R.id.tv_retry)
    void reTry() {
        // Clears the text and all four indicators together, so the count of filled images keeps
        // matching inputPwd.
        inputPwd = "";
        mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_no);
    }
}
