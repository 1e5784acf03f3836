/*
 * Presenter for the main vehicle screen. Each request method starts a remote or Bluetooth call and
 * passes a small callback object that holds this presenter. The callbacks reach the view through
 * the package-visible view field. onDestroy nulls that field, and the callbacks that check it drop
 * late replies. stop() halts the three YXProtocolAPI requests that are started here.
 * NoticeCallback uses buildMessage and saveMessage to turn pushed notices into stored messages.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

import app.util.PrefHelper;
import app.util.TimeUtils;
import app.util.Md5Utils;

import com.renbenix.elecvehicle.api.VersionApi;
import com.renbenix.elecvehicle.api.VehicleControlApi;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.config.DataCleaner;
import com.renbenix.elecvehicle.litepal.FormMessage;
import com.renbenix.elecvehicle.litepal.MessageDao;
import com.renbenix.elecvehicle.ui.vehicle.VehicleConditionView;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import com.yx.framework.common.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面表示层实现类
 */

public class MainPresenter extends BasePresenter {
    private VersionApi dataManager;
    private VehicleControlApi repository;

    /**
     * Package-visible so the callback classes can read it; it is null after onDestroy.
     */
    VehicleConditionView view;

    public MainPresenter(VehicleConditionView view) {
        this.view = view;
        dataManager = VersionApi.getInstance();
        repository = VehicleControlApi.getInstance();
    }

    private void showLoading(String account, String password) {
        view.showLoadingDialog("");
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopPushedPageNotice();
        YXProtocolAPI.stopGetVehCondition();
        YXProtocolAPI.stopGetAppUserVehicles();
    }


    public void loadVersion() {
        // Errors go to ThrowableIgnoreConsumer, so a failed version check leaves the view
        // unchanged.
        dataManager.getBrandVersion()
                .subscribe(new VersionCallback(this), new ThrowableIgnoreConsumer(this));
    }

    //检测两次登录的账号是否相同
    public void checkUserAccount(String account,String password) {
        // When the account differs from the stored usermobile, stored preferences are wiped first,
        // so the previous account's data does not carry over. The account argument must be
        // non-null.
        if (account.equals(PrefHelper.getString("usermobile"))) {
            showLoading(account, password);
        } else {
            DataCleaner.clearPreferences();
            showLoading(account, password);
        }
    }

    public void loadUserVehicles(long userid) {
        YXProtocolAPI.getAppUserVehicles(userid, new VehicleQueryCallback(this));
    }

    public void loadVehCondition() {
        // Falls back to vid 0 when none has been stored.
        long vid = PrefHelper.getLong("vid", 0);

        YXProtocolAPI.getVehCondition(vid, new VehicleConditionCallback(this));
    }

    public void sendControlCommand(long vid, int type, int cmd, String mPhoneNum) {
        // type and cmd are also handed to BaseBeanConsumer so that a successful reply can echo
        // them to the view.
        repository.sendControl(vid, type, cmd, mPhoneNum)
                .subscribe(new BaseBeanConsumer(this,type,cmd),new ErrorConsumer(this));
    }

    public void loadNotices(long version, String selName, String selSid) {
        // The notices are fetched for the stored userid (0 if none), and NoticeCallback stores
        // them locally.
        YXProtocolAPI.getPushedPageNotice(PrefHelper.getLong("userid", 0),
                version, selName, selSid, 0, 50, new NoticeCallback(this));
    }

    /**
     * Copies the notice fields and reads extra as JSON. Its type must be an integer string, or
     * parseInt throws NumberFormatException. Its msg must itself be a JSON object string, which
     * supplies timestamp, lpn, lon, lat and vid, each with a default. Either exception propagates
     * to NoticeCallback, which skips that notice.
     */
    SystemMessege buildMessage(NoticeBean noticeBean, String extra, JSONObject object) throws JSONException {
        SystemMessege systemMessege = new SystemMessege();
        systemMessege.setUid(noticeBean.getUid());
        systemMessege.setTitle(noticeBean.getTitle());
        systemMessege.setAlert(noticeBean.getAlert());
        systemMessege.setExtra(extra);
        systemMessege.setType(Integer.parseInt(object.optString("type", "")));
        String msg = object.optString("msg", "");
        systemMessege.setMsg(msg);
        JSONObject ob = new JSONObject(msg);
        systemMessege.setTimestamp(ob.optString("timestamp", ""));
        systemMessege.setLpn(ob.optString("lpn", ""));
        systemMessege.setLon(ob.optDouble("lon", 0.0));
        systemMessege.setLat(ob.optDouble("lat", 0.0));
        systemMessege.setVid(ob.optLong("vid", 0));
        systemMessege.setTimeNum(1);
        return systemMessege;
    }

    /**
     * Copies every field except timeNum into a FormMessage and persists it through MessageDao.
     */
    void saveMessage(SystemMessege systemMessege) {
        FormMessage formMessege = new FormMessage();
        formMessege.setUid(systemMessege.getUid());
        formMessege.setTitle(systemMessege.getTitle());
        formMessege.setAlert(systemMessege.getAlert());
        formMessege.setExtra(systemMessege.getExtra());
        formMessege.setMsg(systemMessege.getMsg());
        formMessege.setTimestamp(systemMessege.getTimestamp());
        formMessege.setLpn(systemMessege.getLpn());
        formMessege.setVid(systemMessege.getVid());
        formMessege.setLon(systemMessege.getLon());
        formMessege.setLat(systemMessege.getLat());
        formMessege.setType(systemMessege.getType());
        MessageDao.getInstance().saveMessage(formMessege);
    }

    /**
     * Does nothing unless the user is logged in and a positive vid is stored. With a live
     * Bluetooth connection and bluetooth at least 3, replies go to mReceiveListener. Unless the
     * car is being changed, a control-type request is also sent with the current time (its first
     * two characters dropped) and an MD5 of the stored username. Otherwise the condition is
     * fetched over the network into VehicleStatusCallback.
     */
    public void refreshVehicleStatus(OnYXBTReceiverListener mReceiveListener, int bluetooth, boolean isChangeCar) {
        if (PrefHelper.getBoolean("user_login")&&PrefHelper.getLong("vid", 0)>0) {
            //蓝牙登录
            if (YXBluetoothManager.getBluetoothConnectStatus() && bluetooth >=3) {
                YXBluetoothManager.setReceiveListener(mReceiveListener);
                if (!isChangeCar) {
                    YXBluetoothManager.requestControlTypeProtocol(TimeUtils.getCurrentTime().substring(2), Md5Utils.md5Bytes(PrefHelper.getString("username")), 0x11, 0);
                }
            } else {
                YXProtocolAPI.getVehCondition(PrefHelper.getLong("vid", 0), new VehicleStatusCallback(this));
            }
        }
    }
}
