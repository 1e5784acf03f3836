/*
 * Vehicle name and plate update contract.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface VehicleNameView extends BaseView {
    void onVehicleNameUpdated();
    void onVehicleLpnUpdated();
}
