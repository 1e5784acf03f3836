/*
 * Lets a screen receive the fault detail bean it displays.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.yx.framework.common.BaseView;

public interface FaultDetailView extends BaseView{
    void showFaultDetail(FaultDetailAckBean faultDetailAckBean);
}
