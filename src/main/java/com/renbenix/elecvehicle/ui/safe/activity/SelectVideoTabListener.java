/*
 * Marks the video tab as chosen: it sets selectedTab to 2, styles the video tab blue and styles
 * the all and picture tabs gray.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;

class SelectVideoTabListener implements View.OnClickListener {

    final SafeEduFilterDialog dialog;
    final TextView allTab;
    final TextView pictureTab;
    final TextView videoTab;

    /**
     * The video tab comes first here, then all and picture, matching how SafeEduFilterDialog
     * passes them; swapping them would highlight the wrong tab.
     */
    SelectVideoTabListener(SafeEduFilterDialog dialog, TextView videoTab, TextView allTab, TextView pictureTab) {
        this.dialog = dialog;
        this.allTab = allTab;
        this.pictureTab = pictureTab;
        this.videoTab = videoTab;
    }

    @Override
    public void onClick(View v) {
        // The value 2 stays until another tab listener overwrites it; the column grid is not
        // touched.
        dialog.selectedTab = 2;
        videoTab.setBackgroundResource(R.drawable.shape_corner0_blue);
        videoTab.setTextColor(dialog.getResources().getColor(R.color.blue));
        allTab.setBackgroundResource(R.drawable.shape_corner0_gray);
        allTab.setTextColor(dialog.getResources().getColor(R.color.gray));
        pictureTab.setBackgroundResource(R.drawable.shape_corner0_gray);
        pictureTab.setTextColor(dialog.getResources().getColor(R.color.gray));
    }
}
