/*
 * Declares the callbacks a vehicle condition screen implements so its presenter can deliver
 * condition results, two status bytes, version info and messages, and report load outcomes:
 * network error, failure, empty, success and refresh finished.
 */
package com.renbenix.elecvehicle.ui.vehicle;

import com.renbenix.elecvehicle.bean.VersionBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.yx.framework.common.BaseView;

public interface VehicleConditionView extends BaseView {

    //显示车况结果
    void showVehicleCondition(GetVehConditionAckBean bean);
    //显示状态字
    void showStatusBytes(byte byte1,byte byte2);
    //显示车况result
    void showConditionDetail(GetVehConditionAckBean bean);

    //显示当前程序版本
    void showVersion(VersionBean bean);
    void hideVersion();

    //信息提示
    void showMessage(String info);
    void showNetworkError();

    void showLoadingFailed();

    void showEmpty();

    void showSuccess();

    void onRefreshed();
}
