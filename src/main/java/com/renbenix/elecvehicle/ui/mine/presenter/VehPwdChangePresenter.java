/*
 * Presenter for ProfileActionView that sends one setIsWithoutPassword request per switch change.
 * PasswordFreeCallback handles the reply.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.ProfileActionView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * Turns vehicle control without password on (1) or off (0).
 */
public class VehPwdChangePresenter extends BasePresenter {
    ProfileActionView view;

    public VehPwdChangePresenter(ProfileActionView view) {
        this.view = view;
    }

    public void changeSwitchState(long userId, byte state) {
        // The dialog opened here is closed by PasswordFreeCallback on every outcome.
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.setIsWithoutPassword(userId, state, new PasswordFreeCallback(this));
    }

    @Override
    public void onDestroy() {
        view = null;
        // Only suggests a collection. The view reference was already dropped on the line above.
        System.gc();
    }

    @Override
    public void stop() {
        // Cancels an outstanding request, if any, so no reply reaches a stopped screen.
        YXProtocolAPI.stopIsWithoutPassword();
    }
}
