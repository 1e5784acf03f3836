/*
 * Handles the acknowledgement of a theft report or its withdrawal for TheftReportActivity. Both
 * outcomes dismiss the loading dialog first. A failure shows a network error. An ack with rc 0
 * sets the vehicle's loss flag, returns the vehicle as the "car" extra with RESULT_OK and
 * finishes.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class TheftReportCallback implements YXProtocolCallback<BaseAckBean> {
  final TheftReportActivity activity;
  /**
   * A value of 1 means a theft is being reported; any other value is treated as withdrawing the
   * report.
   */
  final byte reportType;

  TheftReportCallback(TheftReportActivity activity, byte reportType) {
    this.activity = activity;
    this.reportType = reportType;
  }

  @Override
  public void onFailure(Throwable throwable) {
    Logger.logVerbose2("setHomeAddress",throwable.getMessage());
    activity.dismissLoadingDialog();
    activity.showNetError(throwable.getMessage());
  }

  @Override
  public void onResponse(BaseAckBean result) {
    activity.dismissLoadingDialog();
    // A null result only closes the loading dialog, with no toast and no result set.
    if (result == null) return;
    Logger.logVerbose2("setHomeAddress",result.toString());
    if (result.getRc() == 0){
      if(reportType == 1){
        activity.toast("失窃上报成功");
        activity.vehicle.setOperLoss ((byte) 1);
      }else{
        activity.toast("撤销失窃上报成功");
        activity.vehicle.setOperLoss ((byte) 0);
      }
      Intent intent = new Intent();
      intent.putExtra("car", activity.vehicle);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }else {
      // Any non-zero rc keeps the screen open and shows the server's error message.
      activity.toast(result.getErrMsg());
    }

  }
}
