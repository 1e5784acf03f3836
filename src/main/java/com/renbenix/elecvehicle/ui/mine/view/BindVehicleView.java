/*
 * Bind screen contract: a vehicle id when adding succeeds, a message when binding fails, and a
 * reset signal.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface BindVehicleView extends BaseView {
    void onVehicleAdded(long vid);
    void onBindFailed(String message);
    void onBindReset();
}
