/*
 * Handles a vehicle picked from the dropdown on the message page: it shows that vehicle's plate
 * and name, then reloads its messages from the first page.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.framework.view.ItemSelectListener;

/**
 * 车辆下拉框列表点击选择
 */
class PageMessageVehicleSelectListener implements ItemSelectListener {
    final PageMessageActivity activity;

    PageMessageVehicleSelectListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int m, long n) {
        // Picking the vehicle that is already current does nothing, which avoids a needless
        // reload.
        if (n != activity.vehicleId) {
            //刷新消息列表
            activity.mRefreshLayout.setEnableLoadMore(true);
            String lpn = FormVehicleDao.getInstance().getLpnByVid(n);
            String vehName = FormVehicleDao.getInstance().getVehNameByVid(n);
            activity.mTvCurVehicle.setText(lpn);
            activity.tvVehicleType.setText(vehName);
            activity.vehicleId = n;
            // The paging state is reset and the list emptied before requestMessages(false), so the
            // new vehicle's results start at page 0 from the current time.
            activity.pageNo = 0;
            activity.loadMore = false;
            activity.currentTime = TimeUtils.getCurrentTime();
            activity.messages.clear();
            activity.requestMessages(false);
        }
    }
}
