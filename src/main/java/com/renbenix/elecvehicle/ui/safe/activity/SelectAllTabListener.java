/*
 * Marks the all tab as chosen: it sets the dialog's selectedTab to 0, styles this tab blue and
 * styles the picture and video tabs gray.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;

class SelectAllTabListener implements View.OnClickListener {

    final SafeEduFilterDialog dialog;
    final TextView allTab;
    final TextView pictureTab;
    final TextView videoTab;

    /**
     * The argument order is all, picture, video, matching the call in SafeEduFilterDialog.
     */
    SelectAllTabListener(SafeEduFilterDialog dialog, TextView allTab, TextView pictureTab, TextView videoTab) {
        this.dialog = dialog;
        this.allTab = allTab;
        this.pictureTab = pictureTab;
        this.videoTab = videoTab;
    }

    @Override
    public void onClick(View v) {
        // Only the selectedTab value and the tab styling change; the column grid is untouched.
        dialog.selectedTab = 0;
        allTab.setBackgroundResource(R.drawable.shape_corner0_blue);
        allTab.setTextColor(dialog.getResources().getColor(R.color.blue));
        pictureTab.setBackgroundResource(R.drawable.shape_corner0_gray);
        pictureTab.setTextColor(dialog.getResources().getColor(R.color.gray));
        videoTab.setBackgroundResource(R.drawable.shape_corner0_gray);
        videoTab.setTextColor(dialog.getResources().getColor(R.color.gray));
    }
}
