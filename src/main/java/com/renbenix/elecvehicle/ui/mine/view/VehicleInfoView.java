/*
 * Vehicle detail contract: detail load, name and plate writes, share user changes by mobile, and
 * unbinding.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;
import com.yx.framework.common.BaseView;

public interface VehicleInfoView extends BaseView {
    void onVehicleDetailLoaded(GetVehicleDetailBean bean);
    void onVehicleNameWritten();
    void onVehicleLpnWritten();
    void onUserDeleted(String mobile);
    void onShareBlocked(String mobile);
    void onShareEnabled(String mobile, String expiredTime);
    void onVehicleUnbound();
}
