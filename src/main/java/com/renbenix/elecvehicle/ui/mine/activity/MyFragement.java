/*
 * Runs the account tab: it shows login state, nickname, avatar, level, drive score and Bluetooth
 * status, and routes taps to other activities. Most taps ignore rapid repeats and send users whose
 * "user_login" preference is false to LoginActivity first. MinePresenter, created with the view,
 * is asked in onResume for a version check and, when logged in, for person info; results come back
 * through the MineView methods here. A person-info result with code -1 or -2 forces a full logout.
 * The safety-publicity entry starts an embedded mini-program with the user's id and token, and
 * showVersion downloads that mini-program's package when both its size and MD5 differ from the
 * local copy.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.timer.Callback;
import app.timer.DelayedAction;
import app.util.ClickUtils;
import app.util.Md5Utils;
import app.util.PrefHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.VersionBean;
import com.renbenix.elecvehicle.config.AppConfig;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.login.activity.LoginActivity;
import com.renbenix.elecvehicle.ui.main.presenter.DownloadCallback;
import com.renbenix.elecvehicle.ui.main.presenter.DownloadTask;
import com.renbenix.elecvehicle.ui.mine.presenter.MinePresenter;
import com.renbenix.elecvehicle.ui.mine.view.MineView;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MyFragement extends BaseMVPFragment implements MineView  {

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_levelName)
    TextView mTvLevelName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    /**
     * Stored in onCreateView and used as the Context for every Intent and dialog here; it is null
     * until the first view is created.
     */
    Activity activity;
    @BindView(R.id.layout_login_no)
    View mLayoutLoginNo;
    @BindView(R.id.scollView)
    ScrollView scollView;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_blue_tooth)
    TextView tvBlueTooth;
    @BindView(R.id.tv_drive_score)
    TextView tvDriveScore;
    private Unbinder unbinder;
    private View rootView;
    private MinePresenter presenter;
    /**
     * Starts empty and is replaced wholesale by loadVehicles; while empty, the my-vehicle tap goes
     * to the add-vehicle flow.
     */
    private ArrayList<FormVehicle> vehicles = new ArrayList<>();
    /**
     * Created only on a successful login result and cancelled in onDestroy if it is still
     * scheduled.
     */
    DelayedAction timer;
    private static final int REQUEST_LOGIN =1;
    /**
     * Request code for MineSettingActivity; onActivityResult clears the login flag when that
     * screen returns RESULT_OK.
     */
    private static final int REQUEST_SETTING =2;
    /**
     * Set when the mini-program is launched and reset by the next onResume; the current
     * mini-program is closed there only when closeUniAppOnResume is also true.
     */
    boolean uniAppStarted = false;
    boolean closeUniAppOnResume =false;

    @SuppressLint("SetTextI18n")
    private void initData() {
        loadVehicles();
    }

    @Override
    protected BasePresenter bindPresenter() {
      // Returns the presenter field, which stays null until onCreateView runs for the first time.
      return presenter;
    }

    private void loadVehicles() {
        // Replaces the list with whatever the DAO returns; this runs on the first view creation
        // and on each hideLoading call.
        vehicles = FormVehicleDao.getInstance().getAllVehicles();
    }

    @Override
    public void showPersonInfo(GetPersonInfoAckBean getPersonInfoAckBean) {
        // An empty stored nickname shows the "nickname not set" placeholder; otherwise the stored
        // value is shown.
        tvLogin.setText(PrefHelper.getString("nickname").equals( "") ? "未设置昵称" :  PrefHelper.getString("nickname"));
        mIvHead.setImageResource(R.drawable.icon_mine_login);

        // The numeric result code is turned into text and compared; for example, rc -1 or -2
        // enters the forced-logout block, and any other value only refreshes the name and avatar
        // above.
        String get = "" + getPersonInfoAckBean.getRc();
        if (get.equals("-1") || get.equals("-2")) {
            //强制退出
            PushUtils.deleteAlias();
            PrefHelper.putBoolean("user_login", false);
            SessionPrefs.setUserLogin(false);
            YXBluetoothManager.stopScan();
            YXBluetoothManager.disconnectBluetoothGatt();
            BluetoothService.getInstance().stop();
            YXBluetoothManager.stopBLEBackgroundService(getActivity());
            YXBluetoothManager.setBleMacByVid("");

            PrefHelper.putString( "auto_bt_addr", "");
            // For example, rc -1 selects the "logged in elsewhere, forced out" message, and any
            // other value (here only -2) selects the "login expired" message.
            String rc = getPersonInfoAckBean.getRc() == -1 ? "您的帐号已在其它地方登录，您被强制退出" : "登录过期，请重新登录";
            // The logout above has already taken effect; closing the dialog refreshes the tab.
            MessageDialog messageDialog = new MessageDialog(activity, new MyFragmentDialogListener(this), rc);
            messageDialog.show();
            // The dialog's cancel button is relabelled with the confirm string.
            messageDialog.setCancelText(activity.getResources().getString(R.string.confirm));
        }
    }

    private void showPersonData(GetPersonInfoAckBean getPersonInfoAckBean) {
        // Fills drive score from the result and level name from preferences, then asks the
        // presenter for user data using the stored user id, which defaults to 0.
        tvLogin.setText(PrefHelper.getString("nickname").equals("") ? "未设置昵称" : PrefHelper.getString("nickname"));
        mIvHead.setImageResource(R.drawable.icon_mine_login);
        // Prefixing "" turns the numeric score into the text shown.
        tvDriveScore.setText("" + getPersonInfoAckBean.getDriveScore());
        mTvLevelName.setText(PrefHelper.getString("levelName"));
        presenter.queryUserData(PrefHelper.getLong("userid", 0L));
    }

    @Override
    public void updatePersonInfo(GetPersonInfoAckBean getPersonInfoAckBean) {
        showPersonData(getPersonInfoAckBean);
    }

    @Override
    public void hideLoading() {
        // Refreshing here keeps the vehicle count used by toMyVehicle in step with the local
        // database.
        loadVehicles();
    }

    @OnClick(R.id.iv_message)
    void  toMessageList(){
        // isFastClick is keyed by the view id, so a rapid second tap on the same view returns
        // here; logged-out users are then sent to LoginActivity with a plain startActivity.
        if(ClickUtils.isFastClick(R.id.iv_message))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity, InfoMessageActivity.class));
    }

    @OnClick (R.id.layout_drivescore)
    void toDriveScoreReport(){
        if(ClickUtils.isFastClick(R.id.layout_drivescore))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity,DriveScoreReportActivity.class));


    }

    @OnClick (R.id.rlyt_my_vehicle)
    void  toMyVehicle(){
        if(ClickUtils.isFastClick(R.id.rlyt_my_vehicle))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        // With zero stored vehicles the tap opens the add-vehicle Bluetooth flow; with one or more
        // it opens the vehicle chooser.
        if(vehicles.size()==0){
            startActivity(new Intent(activity, OpenBluetoothActivity.class));
        }else {
            startActivity(new Intent(activity, VehicleChooseListActivity.class));
        }
    }

    @OnClick (R.id.rlyt_break_rule_query)
    void  breakRuleQuery(){
        if(ClickUtils.isFastClick(R.id.rlyt_break_rule_query))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity, BreakRulesInquiryActivity.class));
    }

    @OnClick (R.id.rlyt_broken_query)
    void  brokenQuery(){
        if(ClickUtils.isFastClick(R.id.rlyt_broken_query))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity, FaultInquiryActivity.class));
    }

    @OnClick (R.id.iv_add_vehicle)
    void  addVehicle(){
        if(ClickUtils.isFastClick(R.id.iv_add_vehicle))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity,OpenBluetoothActivity.class));


    }
    @OnClick(R.id.rlyt_bluetooth)
    void bluetoothConnect(){
        if(ClickUtils.isFastClick(R.id.rlyt_bluetooth))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        // Hardware support is checked after the login check, so a logged-out user on a device
        // without Bluetooth still goes to login first.
        if(!YXBluetoothManager.isSupportBTFeature()){
            ToastHelper toastHelper = new ToastHelper();
            toastHelper.showToast(activity, "此设备不支持蓝牙功能");
            return;
        }
        startActivity(new Intent(activity, BLENewListActivity.class));
    }
    @OnClick (R.id.rlyt_setting)
    void  setting(){
        if(ClickUtils.isFastClick(R.id.rlyt_setting))
            return;
        // Needs no login. It is started for a result so onActivityResult can handle
        // REQUEST_SETTING.
        startActivityForResult(new Intent(activity, MineSettingActivity.class),REQUEST_SETTING);

    }
    @OnClick (R.id.line_level)
    public  void onViewClicked(){
        if(ClickUtils.isFastClick(R.id.line_level))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity, BadgeLevelActivity.class));
    }

    @OnClick(R.id.rlyt_online_contact)
    public void toServiceNetworkClicked() {
        if(ClickUtils.isFastClick(R.id.rlyt_online_contact))
            return;
        startActivity(new Intent(activity, ContactServiceActivity.class));
    }

    @OnClick(R.id.rlyt_online_feedback)
    public void toOnlineFeedbackClicked() {
        if(ClickUtils.isFastClick(R.id.rlyt_online_feedback))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity, OnlineFeedbackActivity.class));
    }

    @OnClick(R.id.rlyt_safety_publicity)
    public void toSafetyPublicity() {
        if(ClickUtils.isFastClick(R.id.rlyt_safety_publicity))
            return;
        try {
            //参数
            JSONObject jo = new JSONObject();
            // For example, a logged-in user with stored id 42 gives {"uid":"42","token":<stored
            // authtoken>}; a logged-out user gives uid "0" and an empty token.
            if (PrefHelper.getBoolean("user_login")) {
                jo.put("uid", String.valueOf( PrefHelper.getLong("userid",0L)));
                jo.put("token", PrefHelper.getString("authtoken"));
            } else {
                jo.put("uid", "0");
                jo.put("token", "");
            }
            String paramsString  = jo.toString();
            //参数以json结构放在key "a" 下

            JSONObject jsonParam = new JSONObject();
            // The inner object is stored as a string, not a nested object, e.g.
            // {"a":"{\"uid\":\"0\",\"token\":\"\"}"}.
            jsonParam.put("a", paramsString);


            DCUniMPSDK.getInstance().startApp(activity, "__UNI__XXXXXXX",jsonParam);
            // The flag is set only after startApp returns, so if startApp throws, the flag stays
            // false and the exception is printed below.
            uniAppStarted = true;

            // After 200 ms the same parameters are sent again as a named event to the running
            // mini-program; the Handler is created on the thread handling the click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        DCUniMPSDK.getInstance().sendUniMPEvent("__UNI__XXXXXXX", "MotorcycleSafetyEducation", jsonParam);
                    } catch (IllegalArgumentException e) {
                        //参数不合法
                        Log.e("MyFragmentonCreateView", "参数不合法");
                    }
                }
            },200);



        }catch ( Exception e){
            // Any JSON or SDK exception from the launch is only printed; the tap has no other
            // visible result.
            e.printStackTrace();
        }

    }

    @OnClick(R.id.line_drive_score)
    public void toDriveScore() {
        if(ClickUtils.isFastClick(R.id.line_drive_score))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
            return;
        }
        startActivity(new Intent(activity, DriveScoreReportActivity.class));
    }

    @OnClick(R.id.line_login)
    public void lineLogin() {
        // Logged-out users go to login, and logged-in users go to their personal info.
        if(ClickUtils.isFastClick(R.id.line_login))
            return;
        if(!PrefHelper.getBoolean("user_login")){
            startActivity(new Intent(activity,LoginActivity.class));
        }else{
            startActivity(new Intent(activity,PersonalInfoActivity.class));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept until onDestroyView. Inflation, binding, presenter creation and the
        // first vehicle load happen once per view.
        if (rootView == null) {
            // Binding happens only after inflation because ButterKnife looks the ids up under
            // rootView; the presenter is created before initData.
            rootView = inflater.inflate(R.layout.main_mine_activity_new, container, false);
            activity = getActivity();
            unbinder = ButterKnife.bind(this, rootView);
            presenter = new MinePresenter(this);
            initData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view that still has a parent cannot be added to another container, so any old parent
        // is detached before the view is returned.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful login result, hence the null check before
        // cancelling.
        if (timer != null) {
            if (timer.isScheduled()) {
                timer.cancel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and listeners; clearing rootView makes the next
        // onCreateView inflate and bind a new view.
        unbinder.unbind();
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a mini-program launch consumes the flag, and the mini-program is
        // closed only if closeUniAppOnResume was also set.
        if(uniAppStarted){
            uniAppStarted = false;
            if(closeUniAppOnResume){
                DCUniMPSDK.getInstance().closeCurrentApp();
                closeUniAppOnResume = false;
                Log.e("BluetoothListActivity", "uni关闭");
            }
        }
        // The version check runs before the view check, so it also happens while the view fields
        // are unbound.
        presenter.checkVersion();
        // mTvScore is nulled by unbind, so a null value means the views are gone and none may be
        // touched.
        if (mTvScore == null) {
            return;
        }
        // When logged in, the displayed name and avatar are filled later by showPersonInfo; when
        // logged out, they are set directly here.
        if(PrefHelper.getBoolean("user_login")) {
            presenter.queryPersonInfo();
        }else{
            tvLogin.setText("登录/注册");
            mIvHead.setImageResource( R.drawable.icon_mine_unlogin);

        }
        // The label reflects whether the adapter is enabled at the moment of resume, not
        // connection state.
        if(YXBluetoothManager.isEnableBluetooth()) {
            tvBlueTooth.setText("开启");
        }else{
            tvBlueTooth.setText("关闭");
        }
        if(!PrefHelper.getBoolean("user_login")) {
            tvDriveScore.setText("无数据");
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==REQUEST_LOGIN){
            if (resultCode==Activity.RESULT_OK){
                // The delayed action's callback is empty; it is kept in timer so onDestroy can
                // cancel it.
                timer = new DelayedAction(new Callback() {
                    @Override
                    public void onFire(Object something) {
                    }
                });
                timer.schedule(1000);
            }

        }else if(requestCode==REQUEST_SETTING){
            if(resultCode==Activity.RESULT_OK){
                // A RESULT_OK from settings sets the login flag to false, so the next onResume
                // shows the logged-out state.
                PrefHelper.putBoolean("user_login", false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 请求该url的content-length，可用于比较文件是否已经下载过*/
    private long getContentLength(String url) throws IOException {
        // execute() is OkHttp's blocking call, so this method blocks its calling thread until the
        // server answers.
        Response resp = new OkHttpClient()
                .newCall(new Request.Builder().url(url).build())
                .execute();
        if (resp == null || !resp.isSuccessful()) {
            // An unsuccessful response is reported as length 0.
            return 0;
        }
        // OkHttp gives -1 when the server sends no length; for example, a Content-Length header of
        // 4096 gives 4096.
        long contentLength = resp.body().contentLength();
        resp.close();
        return contentLength;
    }

    /** 在版本号后追加当前毫秒值，版本号为空时只返回毫秒值 */
    private String appendTimestamp(String version) {
        if (version == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            // For example, version "v1" at millisecond value 123 gives "v1123".
            return version + System.currentTimeMillis();
        }
    }

    /**
     * One callback instance, holding this fragment, is shared by every DownloadTask started from
     * showVersion.
     */
    private DownloadCallback updateCallback = new UniAppDownloadCallback(this);

    @Override
    public void showVersion(VersionBean versionBean) {
        //当前版本号
        JSONObject appJson = DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__XXXXXXX");
        // Reads the "name" field of the installed mini-program's version info, using an empty
        // string when the field is absent.
        String curr = appJson.optString("name", "");
        //版本一致时不做处理
        if (versionBean.getVersionName().equals(curr)) {
            return;
        }
        long remoteSize;
        try {
            // The size request runs on the thread calling showVersion.
            remoteSize = getContentLength(versionBean.getPath());
            File wgt = new File(AppConfig.SAFEEDU_DIR,"__UNI__XXXXXXX.wgt");
            //服务端文件大小与本地已下载文件大小一致
            // 或者md5校验通过
            if (wgt.length() == remoteSize || versionBean.getMd5().equals(Md5Utils.computeFileMd5(wgt))) {
                return;
            }
            DownloadTask downloadTask = new DownloadTask(updateCallback);
            // The package path is the only argument given to the download task.
            downloadTask.execute(versionBean.getPath());
        } catch (IOException e) {
            // An IOException from the size request or the MD5 computation is printed, and no
            // download starts.
            e.printStackTrace();
        }

    }
}
