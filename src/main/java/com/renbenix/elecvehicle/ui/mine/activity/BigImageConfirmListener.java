/*
 * Confirm callback for the big image screen's dialog: it deletes the file at the activity's image
 * path, hands the photo number back as an OK result, and closes the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import com.yx.framework.views.MessageDialog;

import java.io.File;

class BigImageConfirmListener implements MessageDialog.ConfirmCallback {
    final BigImageActivity activity;

    BigImageConfirmListener(BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        File uploadImage = new File(activity.imagePath);
        if (uploadImage.exists()) {
            uploadImage.delete();
        }

        Intent intent = new Intent();
        intent.putExtra("photoNum", activity.photoNum);
        // The result is set before finish so that the photo number reaches the launching activity.
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
