/*
 * Sign-up screen that also attaches a phone number to a WeChat or QQ login when it is started with
 * IS_SET_TEL set to 1. onCreate binds the views, reads the mode and login type from the intent and
 * creates a RegisterPresenter. Clicks validate the inputs locally. The inputs then go to the
 * presenter, or first to YXProtocolAPI.checkEnterpriseValidity with a callback holding them when
 * CrmApplication reports the enterprise network as not valid. The presenter answers through the
 * BindStatusView methods: displayWaiting starts the SMS resend countdown, showResult handles the
 * registration reply and dismissWaiting returns the phone number to the caller.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.account.presenter.RegisterPresenter;
import com.renbenix.elecvehicle.ui.bind.BindStatusView;
import com.renbenix.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.PhoneUtils;
import app.util.PrefHelper;

@SuppressLint("NewApi")
public class RegisterActivity extends BaseMVPActivity implements BindStatusView {

    /**
     * Delay in milliseconds passed to DelayedAction.schedule each time the countdown is started.
     */
    private static final int COUNTDOWN_INTERVAL = 1000;

    @BindView(R.id.button_regist_send_sms)
    Button mBtnSmscode;

    @BindView(R.id.button_regist_submit)
    Button mBtnSubmit;

    @BindView(R.id.edit_regist_pwd)
    EditText mEtPassword;

    @BindView(R.id.edit_regist_ensure_pwd)
    EditText mEtConfirm;

    @BindView(R.id.edit_regist_phone)
    EditText mEtPhone;

    @BindView(R.id.edit_regist_code)
    EditText mEtCode;

    @BindView(R.id.title_content_text)
    TextView mTitle;

    @BindView(R.id.button_left)
    Button mButtonLeft;

    @BindView(R.id.line_select_button)
    LinearLayout lineSelectButton;

    @BindView(R.id.image_select_button)
    ImageView imageSelectButton;

    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;// 服务协议

    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;// 隐私政策

    @BindView(R.id.llyt_notice)
    LinearLayout mLLytNotice;

    @BindView(R.id.line_pwd)
    LinearLayout linePwd;

    @BindView(R.id.tv_line1)
    TextView tvLine1;

    @BindView(R.id.line_pwd_reset)
    LinearLayout linePwdReset;

    @BindView(R.id.tv_line2)
    TextView tvLine2;

    @BindView(R.id.tv_bind_tel_notice)
    TextView mTvBindTelNotice;

    /**
     * Assigned in onCreate; null before that.
     */
    RegisterPresenter presenter;
    /**
     * Created lazily by displayWaiting on the first SMS request, then rescheduled rather than
     * recreated on later requests.
     */
    DelayedAction countDownTimer;
    /**
     * Seconds left before the SMS button can be used again; displayWaiting resets it to 60 each
     * time a code is sent.
     */
    int countdownSeconds = 60;

    /**
     * Consent checkbox state. It starts false, so submission is refused until the box has been
     * tapped an odd number of times.
     */
    private boolean agreed;
    /**
     * From the LOGIN_TYPE extra: 1 shows the WeChat nickname notice and 2 the QQ one. The value is
     * also passed on to bindWxQQ.
     */
    byte loginType;
    /**
     * 1 selects bind-phone mode from the IS_SET_TEL extra; any other value means plain
     * registration.
     */
    private int bindTelMode = 0;

    /**
     * Must run after ButterKnife.bind, because mTitle and mButtonLeft are null until then; the
     * back button's listener is set here rather than by the binding.
     */
    private void initTitle() {
        if (bindTelMode == 1) {
            mTitle.setText(getResources().getString(R.string.bind_tel));
        } else {
            mTitle.setText(getResources().getString(R.string.registactivity_regist));
        }
        mButtonLeft.setOnClickListener(new RegisterBackClickListener(this));
    }

    @Override
    public void showResult(BaseAckBean baseAckBean) {
        // Return code 0 means success. The phone is saved as the remembered mobile, the stored
        // "world" preference is emptied, and the trimmed phone and password are forwarded to
        // RegisterSucActivity so it can log in without asking again. Any other code only toasts
        // the server message.
        if (baseAckBean.getRc() == 0) {
            PrefHelper.putString("usermobile", mEtPhone.getText().toString().trim());
            PrefHelper.putString("world", "");

            Intent intent = new Intent();
            intent.putExtra("sim", mEtPhone.getText().toString().trim());
            intent.putExtra("pwd", mEtPassword.getText().toString().trim());
            intent.setClass(this, RegisterSucActivity.class);
            startActivity(intent);
            finish();
        } else {
            toast(baseAckBean.getErrMsg());
        }
    }

    @Override
    public void displayWaiting() {
        toast("验证码发送成功");
        // The button stays unclickable until the countdown re-enables it.
        mBtnSmscode.setClickable(false);
        countdownSeconds = 60;
        mBtnSmscode.setTextColor(getResources().getColor(R.color.text_color_gray));
        // Only one DelayedAction is created per activity, so repeated sends reuse the same
        // callback.
        if (countDownTimer == null) {
            countDownTimer = new DelayedAction(new RegisterCountdownCallback(this));
            countDownTimer.schedule(COUNTDOWN_INTERVAL);
        } else {
            countDownTimer.schedule(COUNTDOWN_INTERVAL);
        }
    }

    @Override
    public void dismissWaiting() {
        // Returns result code 200 with the untrimmed phone text under LOGIN_TEL, then closes.
        Intent intent = new Intent();
        intent.putExtra("LOGIN_TEL", mEtPhone.getText().toString());
        setResult(200, intent);
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_activity);
        ButterKnife.bind(this);
        // Both extras default to 0, meaning plain registration with no third-party notice.
        bindTelMode = getIntent().getIntExtra("IS_SET_TEL", 0);
        loginType = getIntent().getByteExtra("LOGIN_TYPE", (byte) 0);
        initTitle();

        setLowerTextUnderLine();

        presenter = new RegisterPresenter(this);
        // In bind mode the two password rows and their divider lines are removed from the layout,
        // since only phone and code are needed.
        if (bindTelMode == 1) {
            mLLytNotice.setVisibility(View.VISIBLE);

            linePwd.setVisibility(View.GONE);
            tvLine1.setVisibility(View.GONE);
            linePwdReset.setVisibility(View.GONE);
            tvLine2.setVisibility(View.GONE);
        }
        if (1 == loginType) {
            String nickName = PrefHelper.getString("nickname");
            mTvBindTelNotice.setText("您当前登录的微信,昵称是:" + nickName);
        } else if (2 == loginType) {
            String nickName = PrefHelper.getString("nickname");
            mTvBindTelNotice.setText("您当前登录的QQ,昵称是:" + nickName);
        }
    }

    private void setLowerTextUnderLine() {
        tvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
    }

    @OnClick({R.id.button_regist_send_sms, R.id.button_regist_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //验证码获取
            case R.id.button_regist_send_sms:
                // Phone validity is checked before the fast-click guard, so an invalid number
                // shows the toast on every tap.
                if (!PhoneUtils.isValidPhone(mEtPhone.getText().toString().trim())) {
                    toast(R.string.registactivity_error_sim_msg);
                    return;
                }
                if (ClickUtils.isFastClick(R.id.button_regist_send_sms)) {
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                // The SMS request type differs by mode: 4 when binding, 1 when registering.
                if (bindTelMode == 1) {
                    presenter.sendSms(phone, (byte) 4);
                } else {
                    presenter.sendSms(phone, (byte) 1);
                }
                break;

            case R.id.button_regist_submit:
                if (ClickUtils.isFastClick(R.id.button_regist_submit)) {
                    return;
                }
                // Hides the soft keyboard before any validation toast or request.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                String phone1 = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                String verify = mEtCode.getText().toString().trim();

                String ensurePassword = mEtConfirm.getText().toString().trim();
                // Bind mode checks, in order, that phone and code are present, that the phone is
                // valid and that consent was given; only the first failure is reported.
                if (bindTelMode == 1) {
                    if (TextUtils.isEmpty(phone1) || TextUtils.isEmpty(verify)) {
                        toast(R.string.registactivity_regist_null_msg);
                    } else {
                        if (!PhoneUtils.isValidPhone(phone1)) {
                            toast(R.string.registactivity_error_sim_msg);
                        } else if (!agreed) {
                            toast(R.string.login_loginactivity_agree_policy);
                        } else {
                            //先检查企网有效性
                            if (CrmApplication.isEnterpriseNetNotValid()) {
                                // When the network flag says not valid, the request is deferred to
                                // the validity check's callback, which receives phone and code;
                                // the presenter is not called here.
                                YXProtocolAPI.checkEnterpriseValidity("YOUR_ENTERPRISE_CODE", CrmApplication.getAppContext(), new RegisterQuickLoginCallback(this, phone1, verify));
                            } else {
                                // Token and open id come from the launching intent and may be
                                // absent. Nickname and sex come from preferences, with sex
                                // defaulting to 0 and narrowed to a byte.
                                String accessToken = getIntent().getStringExtra("LOGIN_ACCESS_TOKEN");
                                String openId = getIntent().getStringExtra("LOGIN_OPENID");
                                String nickName = PrefHelper.getString("nickname");
                                int sex = PrefHelper.getInt("sex", 0);
                                presenter.bindWxQQ(phone1, verify, accessToken, loginType, openId, nickName, (byte) sex);
                            }
                        }
                    }
                } else {
                    // Registration checks, in order: all four fields are non-empty, the phone is
                    // valid, the password equals its confirmation, the password has at least 6
                    // characters after trimming, and consent was given. For example, " abc12 "
                    // trims to 5 characters and is rejected.
                    if (TextUtils.isEmpty(phone1) || TextUtils.isEmpty(password) || TextUtils.isEmpty(ensurePassword) || TextUtils.isEmpty(verify)) {
                        toast(R.string.registactivity_regist_null_msg);
                    } else {
                        if (!PhoneUtils.isValidPhone(phone1)) {
                            toast(R.string.registactivity_error_sim_msg);
                        } else if (!TextUtils.equals(password, ensurePassword)) {
                            toast(R.string.registactivity_diff_pwd_msg);
                        } else if (password.length() < 6) {
                            toast(R.string.registactivity_registing_psw_length);
                        } else if (!agreed) {
                            toast(R.string.login_loginactivity_agree_policy);
                        } else {
                            //先检查企网有效性
                            if (CrmApplication.isEnterpriseNetNotValid()) {
                                YXProtocolAPI.checkEnterpriseValidity("YOUR_ENTERPRISE_CODE", CrmApplication.getAppContext(), new RegisterLoginCallback(this, phone1, password, verify));
                            } else {
                                presenter.register(phone1, password, verify);
                            }

                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.line_select_button)
    public void agreeClicked() {
        agreed = !agreed;
        if (agreed) {
            imageSelectButton.setImageResource(R.drawable.login_selected);
        } else {
            imageSelectButton.setImageResource(R.drawable.login_unselected);
        }
    }

    @OnClick({R.id.tv_privacy_policy, R.id.tv_service_agreement})
    public void privacyPolicyClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_policy:// 隐私政策
                if (ClickUtils.isFastClick(R.id.tv_privacy_policy)) {
                    return;
                }
                Intent privacyPolicy = new Intent(this, WebUrlActivity.class);
                privacyPolicy.putExtra("title", "隐私政策");
                privacyPolicy.putExtra("url", "https://www.vendor.example:9443/app/article?id=agreementTailing");
                startActivity(privacyPolicy);
                break;
            case R.id.tv_service_agreement:// 服务条款
                if (ClickUtils.isFastClick(R.id.tv_service_agreement)) {
                    return;
                }
                Intent serviceAgreement = new Intent(this, WebUrlActivity.class);
                serviceAgreement.putExtra("title", "服务协议");
                serviceAgreement.putExtra("url", "https://www.vendor.example:9443/app/article?id=serviceAgreement");
                startActivity(serviceAgreement);
                break;
        }
    }

}
