/*
 * Applies a chosen alarm range from the scale picker: the item index sets alarmRange, the circle
 * is redrawn at the stored coordinates and the picked label is shown.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.amap.api.maps.model.LatLng;
import com.yx.framework.views.ItemSelectListener;

class SettingHomeScaleChooseListener implements ItemSelectListener {
    final SettingHomeActivity activity;

    SettingHomeScaleChooseListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String label) {
        // Indexes 0 to 8 map to 400 plus 200 times the index, e.g. index 3 gives 1000 and index 8
        // gives 2000; any other index leaves alarmRange unchanged.
        switch (index) {
            case 0:
                this.activity.alarmRange = 400;
                break;
            case 1:
                this.activity.alarmRange = 600;
                break;
            case 2:
                this.activity.alarmRange = 800;
                break;
            case 3:
                this.activity.alarmRange = 1000;
                break;
            case 4:
                this.activity.alarmRange = 1200;
                break;
            case 5:
                this.activity.alarmRange = 1400;
                break;
            case 6:
                this.activity.alarmRange = 1600;
                break;
            case 7:
                this.activity.alarmRange = 1800;
                break;
            case 8:
                this.activity.alarmRange = 2000;
        }

        // Redrawing comes after the switch so the circle uses the new range; the label text comes
        // from the picker, not from alarmRange.
        this.activity.drawRadiusCircle(new LatLng(this.activity.latitude, this.activity.longitude));
        this.activity.mTextChooseScale.setText(label);
    }
}
