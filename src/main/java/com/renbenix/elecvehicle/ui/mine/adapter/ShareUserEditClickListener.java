/*
 * Turns a tap on a share row into a VehicleShareActivity launch. The row's FormVehUserInfo and its
 * vid, state and position go in the intent extras.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.ui.mine.activity.VehicleShareActivity;

/**
 * Opens the share editor for a row; its result (request 600) carries the row's POSITION back.
 */
class ShareUserEditClickListener implements View.OnClickListener {
    final ShareUserAdapter adapter;
    final int position;

    ShareUserEditClickListener(ShareUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The user is read when the tap happens, not when the row was bound, using the position
        // stored at bind time.
        FormVehUserInfo user = adapter.users.get(position);
        Intent intent = new Intent(adapter.activity, VehicleShareActivity.class);
        intent.putExtra("TYPE", 1);
        // The whole FormVehUserInfo object is sent as an extra, so it must be Serializable or
        // Parcelable for this putExtra overload.
        intent.putExtra("USERINFO", user);
        intent.putExtra("VID", user.getVid());
        intent.putExtra("STATE", user.getState());
        intent.putExtra("POSITION", position);
        // The result comes back to the adapter's activity under request code 600, and that
        // activity must match this code in its onActivityResult.
        adapter.activity.startActivityForResult(intent, 600);
    }
}
