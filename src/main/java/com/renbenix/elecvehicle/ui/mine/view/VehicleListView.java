/*
 * Vehicle list contract: reload the list, or delete the entry at an index.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface VehicleListView extends BaseView {
    void loadVehicles();
    void deleteVehicle(int ind);
}
