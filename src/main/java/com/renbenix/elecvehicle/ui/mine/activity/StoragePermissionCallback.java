/*
 * Action sheet item handler on the feedback screen that asks for storage read and write
 * permissions, whichever item was tapped.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.Manifest;

import app.util.PermissionUtils;

import com.yx.framework.views.ActionSheetDialog;

class StoragePermissionCallback implements ActionSheetDialog.ItemClickListener {
    final OnlineFeedbackActivity activity;

    StoragePermissionCallback(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        String[] storageRequstPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The gallery opens only when the check passes at once; if it returns false, this handler
        // does nothing more, and 2 is the request code sent with the permissions.
        if (PermissionUtils.checkPermissions(activity, storageRequstPermissions,
                2)) {
            activity.openGallery();
        }
    }
}
