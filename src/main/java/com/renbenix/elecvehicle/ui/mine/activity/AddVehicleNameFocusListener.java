/*
 * Restyles the vehicle name input on AddVehicleActivity as focus changes. On gaining focus it
 * stores the trimmed text in the activity's handInText, passes each of the five preset name labels
 * to showOrbitOrNo, and marks the input pink and selected. On losing focus it picks the input's
 * look from whether text remains.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.renbenix.elecvehicle.R;

class AddVehicleNameFocusListener implements View.OnFocusChangeListener {
    final AddVehicleActivity activity;

    AddVehicleNameFocusListener(AddVehicleActivity view) {
        activity = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //输入框获得焦点
        if (hasFocus) {
            // The text is captured before the preset labels are restyled, so later activity code
            // sees the input as it was when focus arrived.
            activity.handInText = activity.mEtHandIn.getText().toString().trim();
            activity.showOrbitOrNo(activity.mTvMyElec);
            activity.showOrbitOrNo(activity.mTvDadElec);
            activity.showOrbitOrNo(activity.mTvMoElec);
            activity.showOrbitOrNo(activity.mTvLoverElec);
            activity.showOrbitOrNo(activity.mTvChildElec);
            activity.mEtHandIn.setTextColor(activity.getResources().getColor(R.color.text_color_pink));
            activity.mEtHandIn.setBackgroundResource(R.drawable.button_bindveh_name_sel);
        } else {
            // Because of trim, whitespace-only input counts as empty and keeps the pink selected
            // look; only real text switches to white on the unselected background.
            if (!activity.mEtHandIn.getText().toString().trim().equals("")) {
                activity.mEtHandIn.setTextColor(activity.getResources().getColor(R.color.white));
                activity.mEtHandIn.setBackgroundResource(R.drawable.button_bindveh_name_unsel);
            } else {
                activity.mEtHandIn.setTextColor(activity.getResources().getColor(R.color.text_color_pink));
                activity.mEtHandIn.setBackgroundResource(R.drawable.button_bindveh_name_sel);
            }
        }
    }
}
