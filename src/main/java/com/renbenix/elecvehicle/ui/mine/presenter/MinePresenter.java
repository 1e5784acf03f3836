/*
 * Backs MineView with three requests. A version check goes through the VersionApi singleton and is
 * handled by VersionCallback and VersionErrorCallback. The person info query is handled by
 * PersonInfoCallback, and the user's vehicle list by VehicleListCallback. Every callback reaches
 * the view through this presenter's view field.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.api.VersionApi;
import app.util.PrefHelper;
import com.renbenix.elecvehicle.ui.mine.view.MineView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * Description: 获取个人信息的Presenter
 */
public class MinePresenter extends BasePresenter {

    MineView view;
    private VersionApi versionManager;

    public MinePresenter(MineView mineFragment) {
        this.versionManager = this.versionManager;
        this.versionManager = VersionApi.getInstance();
        this.view = mineFragment;
    }

    public  void checkVersion() {
        // Subscribing with both a success and an error consumer routes errors to
        // VersionErrorCallback rather than to RxJava's global error handler.
        this.versionManager.getVersion().subscribe(new VersionCallback(this), new VersionErrorCallback(this));
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Cancels only the requests started by queryPersonInfo and queryUserData.
        YXProtocolAPI.stopGetPersonInfo();
        YXProtocolAPI.stopGetAppUserVehicles();
    }

    public void queryUserData(long userId) {
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListCallback(this));
    }


    public void queryPersonInfo() {
        YXProtocolAPI.getPersonInfo(PrefHelper.getLong("userid", 0L), new PersonInfoCallback(this));
    }
}
