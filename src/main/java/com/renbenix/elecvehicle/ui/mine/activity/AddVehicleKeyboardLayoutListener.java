/*
 * Watches global layout passes and clears focus from the hand-input field once the visible window
 * frame shows that the soft keyboard has closed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class AddVehicleKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AddVehicleActivity activity;

    AddVehicleKeyboardLayoutListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.lineEditLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.lineEditLayout.getRootView()
                .getHeight();
        int heightDif = screenHeight - r.bottom;
        // A gap of 200 px or less counts as closed. With a root 1920 tall, a frame bottom of 1920
        // gives 0 and clears focus; a bottom of 1100 gives 820 and keeps it.
        if (heightDif <= 200) {
            // 软键盘收起时，清除输入框焦点
            activity.mEtHandIn.clearFocus();
        }
    }
}
