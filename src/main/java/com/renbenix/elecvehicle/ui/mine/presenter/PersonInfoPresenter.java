/*
 * Submits personal profile changes for the user whose id is stored under the userid preference, 0
 * when absent. Each update opens a loading dialog and passes the new value to its callback. The
 * callback closes the dialog and caches the value locally only if the server answers rc 0.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.PersonInfoView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;
import app.util.PrefHelper;

public class PersonInfoPresenter extends BasePresenter {
    PersonInfoView view;

    public PersonInfoPresenter(PersonInfoView view) {
        this.view = view;
    }

    public void updateName(String realName) {
        this.view.showLoadingDialog("正在提交...");
        YXProtocolAPI.setName(PrefHelper.getLong("userid", 0L),
                realName, new NameCallback(this, realName));
    }

    public void updateNickname(String nickName) {
        this.view.showLoadingDialog("正在提交...");
        YXProtocolAPI.setNickName(PrefHelper.getLong("userid", 0L), nickName,
                new NicknameCallback(this, nickName));
    }

    @Override
    public void onDestroy() {
        // Only requests garbage collection; unlike DevicePresenter, this keeps view.
        System.gc();
    }

    @Override
    public void stop() {
        // The single stop call, stopSetPersonInfo, is used whichever update is pending.
        YXProtocolAPI.stopSetPersonInfo();
    }

    public void updateSex(int sex) {
        this.view.showLoadingDialog("正在提交...");
        YXProtocolAPI.setSex(PrefHelper.getLong("userid", 0L), sex, new SexCallback(this, sex));
    }

    public void updateBirthday(String birth) {
        this.view.showLoadingDialog("正在提交...");
        YXProtocolAPI.setBirthday(PrefHelper.getLong("userid", 0L),
                birth, new BirthdayCallback(this, birth));
    }
}
