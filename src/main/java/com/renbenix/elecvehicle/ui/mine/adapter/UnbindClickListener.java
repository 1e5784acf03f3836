/*
 * Click handler for a vehicle row's unbind area. It closes the swipe item, picks a confirmation
 * message and shows a MessageDialog. The dialog's UnbindConfirmListener reads this object's
 * adapter, vehicle and position to carry out the deletion.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.zlistview.ZSwipeItem;

import java.util.ArrayList;

class UnbindClickListener implements View.OnClickListener {

    final VehicleAdapter adapter;
    final ZSwipeItem item;
    final FormVehicle vehicle;
    final TextView view;
    final int position;
    UnbindClickListener(VehicleAdapter a, ZSwipeItem zswp, FormVehicle v, TextView t, int p) {
        adapter = a;
        item = zswp;
        vehicle = v;
        view = t;
        position = p;
    }

    @Override
    public void onClick(View view1) {
        // Closing the swipe first puts the row back in place before the dialog opens.
        item.close();
        String message = "是否确认要解绑该车辆?";
        // Both branches set the same label. When isOwner is anything but 0, the vehicle's pending
        // users are looked up; a null result counts as empty, and at least one user switches to
        // the message warning that shared users lose access.
        if (0==vehicle.getIsOwner())
            view.setText("取消绑定");
        else {
            view.setText("取消绑定");
            ArrayList<FormVehUserInfo> users = VehicleUserInfoDao.getInstance().findPendingUsers(vehicle.getVid());
            if (null == users)
                users = new ArrayList<FormVehUserInfo>();
            if (0< users.size())
                message = "该车辆已共享给其他人，删除后共享人将无法继续使用该车辆，是否确认要解绑该车辆?";
        }

        MessageDialog dialog = new MessageDialog(adapter.activity,
                new UnbindConfirmListener(this),  // holder
                message);
        dialog.show();
    }
}
