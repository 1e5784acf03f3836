package com.renbenix.elecvehicle.ui.vehicle;

import com.zenvotec.enterprisevehicle.responsebean.BattMileForm;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

/**
 * 电池
 */
public interface BattDetailView extends BaseView {

    //显示电池测试结果
    void showBattDetail(GetBattDetailAckBean bean);

    //显示电池续航里程
    void showBattMileage(ArrayList<BattMileForm> list);
}
