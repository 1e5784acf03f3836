/*
 * Stores the wheel's selected row in LpnSelectDialog.selectedIndex as pos - 1, matching the wheel
 * offset of 1, so pos 3 gives index 2. Log.e only traces the value.
 */
package com.renbenix.framework.view;

import android.util.Log;

import com.yx.framework.views.wheelview.WheelNewView;

class LpnWheelListener extends WheelNewView.WheelSelectListener {
    final LpnSelectDialog dialog;


    LpnWheelListener(LpnSelectDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onWheelSelected(int pos, String value) {
        dialog.selectedIndex = pos - 1;
        Log.e("mSelectedPostion", "mSelectedPostion==" + dialog.selectedIndex);
    }
}
