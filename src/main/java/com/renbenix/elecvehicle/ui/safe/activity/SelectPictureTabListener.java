/*
 * Marks the picture tab as chosen: it sets selectedTab to 1, styles the picture tab blue and
 * styles the other two gray.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;

class SelectPictureTabListener implements View.OnClickListener {

    final SafeEduFilterDialog dialog;
    final TextView allTab;
    final TextView pictureTab;
    final TextView videoTab;

    /**
     * The picture tab comes first here, then all and video, matching how SafeEduFilterDialog
     * passes them; swapping them would highlight the wrong tab.
     */
    SelectPictureTabListener(SafeEduFilterDialog dialog, TextView pictureTab, TextView allTab, TextView videoTab) {
        this.dialog = dialog;
        this.allTab = allTab;
        this.pictureTab = pictureTab;
        this.videoTab = videoTab;
    }

    @Override
    public void onClick(View v) {
        // Uses the same styling scheme as the other tab listeners, so after any tab click exactly
        // one of the three tabs is blue.
        dialog.selectedTab = 1;
        pictureTab.setBackgroundResource(R.drawable.shape_corner0_blue);
        pictureTab.setTextColor(dialog.getResources().getColor(R.color.blue));
        allTab.setBackgroundResource(R.drawable.shape_corner0_gray);
        allTab.setTextColor(dialog.getResources().getColor(R.color.gray));
        videoTab.setBackgroundResource(R.drawable.shape_corner0_gray);
        videoTab.setTextColor(dialog.getResources().getColor(R.color.gray));
    }
}
