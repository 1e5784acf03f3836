/*
 * Handles taps on the shared-user list on the vehicle info page, opening VehicleShareActivity to
 * edit the tapped user unless that user's sharing is off.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbenix.elecvehicle.litepal.FormVehUserInfo;

import java.io.Serializable;

/**
 * 跳转到车辆共享页面点击事件
 */
class VehicleShareItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleInfoActivity activity;

    VehicleShareItemClickListener(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //未开启车辆共享时不可修改
        if (((FormVehUserInfo) activity.vehUserList.get(position)).getState() == 1) {
            // A state of 1 blocks editing with a toast, and the rest of the method is skipped.
            activity.toast("修改共享人的相关信息请先开启车辆共享(侧滑可开启)");
            return;
        }
        // The extras carry TYPE 1, the user object and its vid. The user entry must be
        // Serializable, or the cast throws.
        Intent mIntent = new Intent();
        mIntent.putExtra("TYPE", 1);
        mIntent.putExtra("USERINFO", (Serializable) activity.vehUserList.get(position));
        mIntent.putExtra("VID", ((FormVehUserInfo) activity.vehUserList.get(position)).getVid());
        mIntent.setClass(activity, VehicleShareActivity.class);
        // Request code 600 lets VehicleInfoActivity's onActivityResult recognise this edit's
        // result.
        activity.startActivityForResult(mIntent, 600);
    }
}
