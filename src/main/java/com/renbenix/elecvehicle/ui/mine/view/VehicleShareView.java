/*
 * Vehicle share contract: remove by position from three lists, and share an invite code.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface VehicleShareView extends BaseView {
    void removeAppShare(int position);
    void removeShieldApp(int position);
    void removeWechatShare(int position);
    void shareMiniProgram(String inviteCode);
}
