/*
 * Handles the delete action of a VehicleInfoAdapter swipe row. It closes the swipe, then asks the
 * presenter to run share-user operation 2 with that user's vehicle id, mobile and an empty extra
 * argument.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.view.View;

import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.yx.framework.views.zlistview.ZSwipeItem;

class DeleteClickListener implements View.OnClickListener {
    final VehicleInfoAdapter adapter;
    final ZSwipeItem swipeItem;
    final FormVehUserInfo user;

    DeleteClickListener(VehicleInfoAdapter adapter, ZSwipeItem swipeItem, FormVehUserInfo user) {
        this.adapter = adapter;
        this.swipeItem = swipeItem;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        swipeItem.close();
        adapter.callback.operateShareUser(2, user.getVid(), user.getMobile(), "");
    }
}
