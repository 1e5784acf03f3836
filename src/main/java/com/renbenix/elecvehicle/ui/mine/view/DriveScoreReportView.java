/*
 * Lets a screen receive the drive score report bean it displays.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;
import com.yx.framework.common.BaseView;

public interface DriveScoreReportView extends BaseView{
    void showDriveScoreReport(GetDriveScoreReportAckBean getDriveScoreReportAckBean);
}
