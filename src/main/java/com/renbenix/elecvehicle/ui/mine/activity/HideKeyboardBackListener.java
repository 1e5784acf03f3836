/*
 * Hides the soft keyboard and then closes SetNameActivity when the attached back button is
 * clicked. The window token comes from the activity's mButtonLeft, which serves for any view
 * attached to the same window.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yx.framework.views.ClickListener;

/**
 * 隐藏键盘并退出当前界面
 */

class HideKeyboardBackListener extends ClickListener {
    final SetNameActivity activity;

    HideKeyboardBackListener(SetNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.mButtonLeft.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.finish();
    }
}
