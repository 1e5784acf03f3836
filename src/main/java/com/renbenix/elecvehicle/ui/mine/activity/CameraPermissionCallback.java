/*
 * Action sheet item handler on the feedback screen that asks for camera and storage permissions,
 * whichever item was tapped.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.Manifest;

import app.util.PermissionUtils;

import com.yx.framework.views.ActionSheetDialog;

class CameraPermissionCallback implements ActionSheetDialog.ItemClickListener {
    final OnlineFeedbackActivity activity;

    CameraPermissionCallback(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        String[] cameraRequestPermissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The camera opens only when the check passes at once; if it returns false, this handler
        // does nothing more, and 1 is the request code sent with the permissions.
        if (PermissionUtils.checkPermissions(activity, cameraRequestPermissions,
                1)) {
            activity.openCamera();
        }
    }
}
