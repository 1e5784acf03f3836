/*
 * Device bind contract: device info results, bind success with the vehicle id, bind progress,
 * error dialog text and request end.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;
import com.yx.framework.common.BaseView;

public interface DeviceBindView extends BaseView {
    void onGetDeviceInfoSuccess(GetDeviceInfoAckBean deviceInfo);
    void onGetDeviceInfoFailed(GetDeviceInfoAckBean deviceInfo);
    void onBindSuccess(long vid);
    void showErrorDialog(String errorMsg);
    void onBindProgress(int progress);
    void onRequestFinished();
}
