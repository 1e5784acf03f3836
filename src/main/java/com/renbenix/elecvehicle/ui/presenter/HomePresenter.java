/*
 * Drives the home screen: logging in, loading the user's vehicles, the vehicle's last position and
 * the platform's home address, and turning the cached last-position time into a relative age. Each
 * load goes through YXProtocolAPI with a callback that writes results into preferences and then
 * notifies the StatusView. getLastUpdateText reads the time that VehiclePosCallback last saved. A
 * successful login chains into loadVehicles through LoginCallback.
 */
package com.renbenix.elecvehicle.ui.presenter;

import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.config.DataCleaner;
import com.renbenix.elecvehicle.ui.tracks.view.StatusView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class HomePresenter extends BasePresenter {
    StatusView view;

    public HomePresenter(StatusView view) {
        this.view = view;
    }

    private void login(String mobile, String pwd) {
        view.showLoadingDialog("正在提交");

        // The byte 0 and the empty string are passed as given. LoginCallback closes the dialog
        // opened above on every reply or failure.
        YXProtocolAPI.login((byte) 0, "", mobile, pwd, new LoginCallback(this));
    }


    /**
     * 车辆最后定位时间距今的描述
     */
    public String getLastUpdateText() {

        String lastUpdate = PrefHelper.getString("vehicle_last_time");
        // When no time is stored, the result is an empty string rather than an age.
        if (lastUpdate.length() == 0) {
            return "";
        }

        // A stored time later than now also counts as just now.
        if (TimeUtils.isBefore(TimeUtils.now(), lastUpdate)) {
            return "刚刚";
        }
        long curr = TimeUtils.toMillis(TimeUtils.now());
        // Each branch compares now against the stored time plus a window of one minute, one hour,
        // one day or thirty days, then divides the elapsed milliseconds by that unit with
        // truncation. For example, 90 minutes ago fails the one-hour test and passes the one-day
        // test, giving 5400000 / 3600000 = 1 hour.
        if (TimeUtils.isBefore(TimeUtils.now(), TimeUtils.addMillis(lastUpdate, 60000L))) {
            return "刚刚";
        } else if (TimeUtils.isBefore(TimeUtils.now(), TimeUtils.addMillis(lastUpdate, 3600000L))) {
            return ((curr - TimeUtils.toMillis(lastUpdate)) / 60000L) + "分钟前";
        } else if (TimeUtils.isBefore(TimeUtils.now(), TimeUtils.addMillis(lastUpdate, 86400000L))) {
            return ((curr - TimeUtils.toMillis(lastUpdate)) / 3600000L) + "小时前";
        } else if (TimeUtils.isBefore(TimeUtils.now(), TimeUtils.addMillis(lastUpdate, 2592000000L))) {
            return ((curr - TimeUtils.toMillis(lastUpdate)) / 86400000L) + "天前";
        }

        // Beyond thirty days the age is counted in 30-day months.
        return ((curr - TimeUtils.toMillis(lastUpdate)) / 2592000000L) + "月前";
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }


    @Override
    public void stop() {
        YXProtocolAPI.stopGetHomeAddress();
    }

    /***
     * 登录相关
     */
    public void submitLogin(String mobile, String pwd) {
        String curm = PrefHelper.getString("usermobile");

        if (mobile.equals(curm)) {
            login(mobile, pwd);
        } else { // 两次登录手机号不一致，先清空参数信息
            // When the mobile number differs from the cached one, DataCleaner clears the stored
            // preferences before the new login is sent.
            DataCleaner.clearPreferences();
            login(mobile, pwd);
        }
    }

    /**
     * 获取车辆当前位置
     */
    public void loadVehiclePosition() { // 更新车辆位置信息
        // Both the vehicle id and the user id default to 0 when absent from preferences.
        YXProtocolAPI.getLastPos(PrefHelper.getLong("vid", 0),
                PrefHelper.getLong("userid", 0), new VehiclePosCallback(this));
    }

    /**
     * 加载云平台设定的家庭坐标
     */
    public void loadHomeAddress() {
        // 虚拟游览不用调用
        if (PrefHelper.getBoolean("virtual_tours")) {
            // In virtual tour mode no request is sent and the cached home address stays as it is.
            return;
        }
        YXProtocolAPI.getHomeAddrss(PrefHelper.getLong("userid", 0), new HomeAddressCallback(this));
    }

    /**
     * 获取用户名下车辆信息
     *
     * @param userId 用户id
     */
    public void loadVehicles(long userId) {
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListCallback(this));
    }

}
