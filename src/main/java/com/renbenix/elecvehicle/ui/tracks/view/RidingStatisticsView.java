/*
 * View contract for displaying a riding-statistics reply bean.
 */
package com.renbenix.elecvehicle.ui.tracks.view;

import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.yx.framework.common.BaseView;

public interface RidingStatisticsView extends BaseView{
    void showStatistics(GetRidingStatisticsAckBean bean);
}
