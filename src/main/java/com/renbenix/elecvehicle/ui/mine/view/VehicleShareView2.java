package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface VehicleShareView2 extends BaseView {
    void onOptionSelected(int selectedOption);
}
