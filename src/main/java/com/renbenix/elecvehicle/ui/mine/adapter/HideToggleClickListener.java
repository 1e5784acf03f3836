/*
 * Handles the hide/unhide action of a VehicleInfoAdapter swipe row, choosing by the user's state.
 * State 0 sends share-user operation 1 straight to the presenter. State 1 first opens a
 * TimePickerDialog, whose result arrives in PasswordInputCallback and is sent as operation 4. Any
 * other state only closes the swipe.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.ui.mine.view.TimePickerDialog;
import com.yx.framework.views.zlistview.ZSwipeItem;

class HideToggleClickListener implements View.OnClickListener {
    final VehicleInfoAdapter adapter;
    final ZSwipeItem swipeItem;
    final FormVehUserInfo user;

    HideToggleClickListener(VehicleInfoAdapter adapter, ZSwipeItem swipeItem, FormVehUserInfo user) {
        super();
        this.adapter = adapter;
        this.swipeItem = swipeItem;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        swipeItem.close();
        if (user.getState() == 0) {
            adapter.callback.operateShareUser(1, user.getVid(), user.getMobile(), "");
        } else if (user.getState() == 1) {
            // The adapter's activity is a FragmentActivity, which supplies the support fragment
            // manager that hosts the dialog under the tag "MyDialog".
            FragmentManager fm = adapter.activity.getSupportFragmentManager();
            new TimePickerDialog(adapter.activity, new PasswordInputCallback(this)).show(fm, "MyDialog");
        }
    }
}
