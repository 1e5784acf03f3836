/*
 * Login screen offering phone-and-password, QQ and WeChat sign-in, with links to registration and
 * password reset. Password login goes straight to LoginPresenter.login. QQ and WeChat first
 * produce an open id through qqListener or the WX_SUC_RECEIVER broadcast; checkBindWxQQ then
 * decides in showBindStatus whether to log in with the bound mobile or open RegisterActivity for
 * result 100 and log in with the phone it returns. When CrmApplication.isEnterpriseNetNotValid is
 * true, logins first go through YXProtocolAPI.checkEnterpriseValidity. A successful
 * showLoginResult fetches vehicles and starts BluetoothService, and finishLogin closes the screen
 * with RESULT_OK.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.crash.CrashLogWriter;
import app.crash.Logger;
import app.util.ApnManager;
import app.util.ClickUtils;
import app.util.NumberUtils;
import app.util.PrefHelper;
import app.util.StatusBarUtils;

import com.renbenix.elecvehicle.CrmApplication;
import com.renbenix.elecvehicle.PermissionConstants;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.bean.QQTokenInfo;
import com.renbenix.elecvehicle.config.AppConfig;
import com.renbenix.elecvehicle.ui.account.presenter.LoginPresenter;
import com.renbenix.elecvehicle.ui.bind.BindWxQqView;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

import io.reactivex.annotations.Nullable;

import org.json.JSONObject;

public class LoginActivity extends BaseMVPActivity implements BindWxQqView {
    /**
     * Static so other classes can reach it; each onCreate replaces it with a new instance.
     */
    public static Tencent tencent;

    static final String TAG = "LoginActivity";

    private WxLoginReceiver wxReceiver;

    /**
     * Whether the password field currently shows plain text; it starts false and is flipped by
     * onPasswordSeeClicked.
     */
    private boolean passwordVisible;

    /**
     * Defaults to true. qq and weChat refuse to start while it is false, and it is passed to every
     * login call.
     */
    boolean policyAccepted = true;

    /**
     * QQ有关声明
     **/
    private String qqAccessToken = null;
    /**
     * Set from the QQ token response and used as the id for login type 2.
     */
    String qqOpenId = null;

    /**
     * 微信有关声明
     */
    private IWXAPI wxApi;
    private String wxAccessToken = null;
    /**
     * Set from the WeChat broadcast and used as the id for login type 1.
     */
    String wxOpenId = null;
    /**
     * WxLoginReceiver sets this to true and QqLoginListener sets it to false. In onActivityResult
     * and showBindStatus, true picks the WeChat open id with type 1 and false picks the QQ open id
     * with type 2.
     */
    private boolean isQqLogin;

    /**
     * Built in QqLoginListener.onComplete from the Tencent token and used to fetch the QQ profile.
     */
    private UserInfo qqUserInfo = null;

    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_password)
    EditText mEditPassWord;
    @BindView(R.id.image_passwordsee)
    ImageView mImagePasswordSee;
    @BindView(R.id.txt_forget_pwd)
    TextView mForgetTxt;
    @BindView(R.id.txt_regist)
    TextView mRegistTxt;
    /**
     * Loaded from the "is_remember" preference only when a saved password exists, and written back
     * after a successful login.
     */
    private boolean rememberPassword;
    LoginPresenter loginPresenter;

    private void initSystemBars() {
        //设置系统沉浸式
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        // The navigation bar color and the system bar background flag exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.gray_background));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        //设置系统状态栏字体
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return loginPresenter;
    }

    @OnClick(R.id.txt_forget_pwd)
    public void fogetpwdClicked() {
        if (ClickUtils.isFastClick(R.id.txt_forget_pwd)) {
            return;
        }
        startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.button_inside_2)
    public void loginClicked() {
        Logger.logVerbose2("OneClickUtil", "loginClicked");
        if (ClickUtils.isFastClick(R.id.button_inside_2)) { // 防抖
            return;
        }

        if (CrmApplication.isEnterpriseNetNotValid()) {
            // While the flag is set, the login goes to LoginEnterpriseCallback instead of being
            // sent here. Otherwise login type 0 sends the raw, untrimmed name and password text.
            YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", CrmApplication.getAppContext(), new LoginEnterpriseCallback(this));
        } else {
            // 账号密码登录
            loginPresenter.login((byte) 0, null, mEditName.getText().toString(), mEditPassWord.getText().toString(), policyAccepted);
        }
    }

    /**
     * Request 100 with result code 200 comes back from the RegisterActivity started in
     * showBindStatus. Its LOGIN_TEL extra becomes the phone for the social login, with the type
     * and open id chosen by isQqLogin as in showBindStatus. Every request code is also passed to
     * super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ登录回调
        if (requestCode == 11101) {
            // Hands the result to the Tencent SDK, which reports it to qqListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        } else if (requestCode == 100 && resultCode == 200 && data != null) {
            // 绑定手机号
            if (isQqLogin)
                loginPresenter.login((byte) 1, wxOpenId, data.getStringExtra("LOGIN_TEL"), null, policyAccepted);
            else
                loginPresenter.login((byte) 2, qqOpenId, data.getStringExtra("LOGIN_TEL"), null, policyAccepted);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the presenter are set up before super.onCreate, so both exist if
        // the base class uses them or calls bindPresenter during its own onCreate.
        setContentView(R.layout.login_activity);
        loginPresenter = new LoginPresenter(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //恢复保存的状态
        restoreSavedLogin();

        // 初始化沉浸式
        initSystemBars();

        // This only prompts; the screen still loads when no network is available.
        if (!ApnManager.isAnyNetworkAvailable(this)) {
            //未打开网络连接，提示是否打开网络
            showNetworkDialog();
        }

        tencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("WX_SUC_RECEIVER");
        wxReceiver = new WxLoginReceiver();
        // From API 33 a receiver for non-system broadcasts must state whether it is exported. Here
        // it is not, so only this app can deliver WX_SUC_RECEIVER.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33 only a sender that holds the app's own signature permission reaches it.
            registerReceiver(wxReceiver, filter, PermissionConstants.JPushPermission.JPUSH_MESSAGE, null);
        }

    }

    private void restoreSavedLogin() {
        mRegistTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String username = PrefHelper.getString("usermobile");
        mEditName.setText(username);
        // The password is refilled only when a saved one exists and "is_remember" is true. With a
        // saved password and the flag false, the field is cleared; with no saved password,
        // rememberPassword keeps its false default.
        if (PrefHelper.getString("world").length() > 0) {
            rememberPassword = PrefHelper.getBoolean("is_remember");
            if (PrefHelper.getBoolean("is_remember")) {
                mEditPassWord.setText(PrefHelper.getString("world"));
            } else {
                mEditPassWord.setText("");
            }
        }
    }

    private void showNetworkDialog() {
        //提示是否打开网络
        String message = getResources().getString(R.string.login_loginactivity_query_opennet);
        MessageDialog exitDialog = new MessageDialog(
                this, new LoginWifiSettingsListener(this), new LoginNoOpClickListener(this), message);
        // The confirm text is set on the dialog after it is shown.
        exitDialog.show();
        exitDialog.setConfirmText(R.string.login_loginactivity_setnet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so it does not outlive the activity.
        if (null != wxReceiver) {
            unregisterReceiver(wxReceiver);
        }
    }

    @OnClick(R.id.image_passwordsee)
    public void onPasswordSeeClicked() {
        if (ClickUtils.isFastClick(R.id.image_passwordsee)) {
            return;
        }
        passwordVisible = !passwordVisible;
        // HideReturnsTransformationMethod shows the characters; PasswordTransformationMethod masks
        // them again.
        if (passwordVisible) {
            mImagePasswordSee.setImageResource(R.drawable.icon_password_see);
            mEditPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEditPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mImagePasswordSee.setImageResource(R.drawable.icon_password_notsee);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches no view consumed, such as taps on empty space.
        // When a view has focus, it hides the keyboard and returns whether that succeeded, without
        // passing the event to super.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.btn_back)) { // 防抖
            return;
        }
        finish();
    }

    @OnClick(R.id.txt_qq)
    public void qq() {
        if (!policyAccepted) {
            toast(R.string.login_loginactivity_agree_policy);
            return;
        }
        // QQ login runs only after policy consent and only when QQ is installed. The outcome
        // arrives in qqListener, then the profile in QqLoginUiListener.
        if (NumberUtils.isQqInstalled(this)) {
            tencent.login(this, "all", qqListener);
        } else {
            new ToastHelper().showToast(this, "请先安装QQ");
        }
    }

    @OnClick(R.id.txt_regist)
    public void registerClicked() {
        if (ClickUtils.isFastClick(R.id.txt_regist)) {
            return;
        }
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.txt_weixin)
    public void weChat() {
        if (!policyAccepted) {
            toast(R.string.login_loginactivity_agree_policy);
            return;
        }
        CrashLogWriter.writeText(AppConfig.LOG_TAG, "已同意服务协议和政策");
        if (NumberUtils.isWeChatInstalled(this)) {
            CrashLogWriter.writeText(AppConfig.LOG_TAG, "已安装微信");
            // A new API object is created and registered on each tap, and a SendAuth request asks
            // for the snsapi_userinfo scope. The outcome reaches this activity through
            // WxLoginReceiver, not through this method.
            wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            wxApi.sendReq(req);
        } else {
            new ToastHelper().showToast(this, "请先安装微信");
        }
    }

    @Override
    public void finishLogin() {
        // 启动BLE扫描
        if (PrefHelper.getLong("vid", 0L) > 0L) {
            YXBluetoothManager.startBLEBackgroundService(this);
            YXBluetoothManager.startScanDevice();
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showLoginResult(LoginAckBean loginAckBean) {
        // On rc 0, the remember flag is saved, vehicles are requested for the stored user id (0 if
        // none) and BluetoothService is started; the screen stays open here. Any other rc shows
        // the bean's error message.
        if (loginAckBean.getRc() == 0) {
            // 记住密码
            PrefHelper.putBoolean("is_remember", rememberPassword);
            loginPresenter.getUserVehicles(PrefHelper.getLong("userid", 0L));
            BluetoothService.getInstance().start();
        } else {
            new ToastHelper().showToast(this, loginAckBean.getErrMsg());
        }
    }

    @Override
    public void showBindStatus(IsBindWxQQAckBean isBindWxQQAckBean) {
        // A non-empty mobile means the open id is already bound, so the login runs at once with
        // that number. A null or empty mobile sends the user to RegisterActivity with IS_SET_TEL 1
        // and the open id, type and access token of the same provider.
        if (isBindWxQQAckBean.getUserMobile() != null && !isBindWxQQAckBean.getUserMobile().equals("")) {// 用户存在
            if (isQqLogin)
                loginPresenter.login((byte) 1, wxOpenId, isBindWxQQAckBean.getUserMobile(), null, policyAccepted);
            else
                loginPresenter.login((byte) 2, qqOpenId, isBindWxQQAckBean.getUserMobile(), null, policyAccepted);
            return;
        }
        // 用户不存在，跳去注册
        Intent intent = new Intent();
        // 传递参数
        intent.putExtra("IS_SET_TEL", 1);
        if (isQqLogin) {
            intent.putExtra("LOGIN_OPENID", wxOpenId);
            intent.putExtra("LOGIN_TYPE", (byte) 1);
            intent.putExtra("LOGIN_ACCESS_TOKEN", wxAccessToken);
        } else {
            intent.putExtra("LOGIN_OPENID", qqOpenId);
            intent.putExtra("LOGIN_TYPE", (byte) 2);
            intent.putExtra("LOGIN_ACCESS_TOKEN", qqAccessToken);
        }

        intent.setClass(this, RegisterActivity.class);
        // Request code 100 is what onActivityResult waits for to finish the social login.
        startActivityForResult(intent, 100);
    }

    /**
     * Receives the WeChat authorization result as a broadcast carrying LOGIN_ACCESS_TOKEN and
     * LOGIN_OPENID, stores both and sets isQqLogin to true. It then checks enterprise validity
     * through LoginAccountCallback while the flag is set, or else calls checkBindWxQQ with type 1.
     */
    class WxLoginReceiver extends BroadcastReceiver {
        final LoginActivity activity = LoginActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            wxAccessToken = intent.getStringExtra("LOGIN_ACCESS_TOKEN");
            wxOpenId = intent.getStringExtra("LOGIN_OPENID");
            isQqLogin = true;
            // 判断企业网开关
            if (CrmApplication.isEnterpriseNetNotValid()) {
                YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", CrmApplication.getAppContext(), new LoginAccountCallback(this));
            } else {
                // 查询是否绑定微信QQ
                loginPresenter.checkBindWxQQ((byte) 1, wxOpenId);
            }

        }
    }

    /**
     * Passed to both tencent.login and Tencent.onActivityResultData, so this object receives the
     * QQ login result.
     */
    IUiListener qqListener = new LoginJsonLogCallback(this);


    /**
     * Handles a QQ login response. It parses the response with Gson into QQTokenInfo, stores the
     * token and open id, sets isQqLogin to false and gives the token, expiry and open id to the
     * Tencent instance. It then requests the profile with QqLoginUiListener.
     */
    class QqLoginListener implements IUiListener {
        final LoginActivity activity = LoginActivity.this;

        @Override
        public void onComplete(Object o) {
            // the response carries the access token, so it is not written to the log
            Log.e(TAG, "onComplete");
            Gson gson = new Gson();
            QQTokenInfo qqTokenInfo = gson.fromJson(o.toString(), QQTokenInfo.class);
            qqAccessToken = qqTokenInfo.getAccess_token();
            qqOpenId = qqTokenInfo.getOpenid();
            isQqLogin = false;

            // 设置用户Token，有了Token才能进行授权
            tencent.setAccessToken(qqTokenInfo.getAccess_token(), String.valueOf(qqTokenInfo.getExpires_in()));
            tencent.setOpenId(qqTokenInfo.getOpenid());

            try {
                // UserInfo needs the token set just above; a failure while building it is only
                // printed.
                qqUserInfo = new UserInfo(LoginActivity.this, tencent.getQQToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            QqLoginUiListener qqUserInfoListener = new QqLoginUiListener(this);
            qqUserInfo.getUserInfo(qqUserInfoListener);
        }

        @Override
        public void onError(UiError uiError) {
            new ToastHelper().showToast(LoginActivity.this, "QQ登录失败:" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            new ToastHelper().showToast(LoginActivity.this, "QQ登录已取消");
        }

        protected void onQqJsonResult(JSONObject response) {

        }
    }
}
