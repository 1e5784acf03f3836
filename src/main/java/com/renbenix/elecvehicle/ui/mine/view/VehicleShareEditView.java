/*
 * Share edit contract. It receives the operation code that succeeded.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface VehicleShareEditView extends BaseView {
    void onOptionSelected(int selectedOption);
}
