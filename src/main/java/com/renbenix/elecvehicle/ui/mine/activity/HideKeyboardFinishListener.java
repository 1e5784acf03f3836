/*
 * Click handler that hides the soft keyboard for the change-password screen's window and then
 * finishes that activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yx.framework.views.ClickListener;

class HideKeyboardFinishListener extends ClickListener {
    final ChangePasswordActivity activity;

    HideKeyboardFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The left button's window token identifies the activity window; HIDE_NOT_ALWAYS hides the
        // keyboard unless it was forced open.
        mInputMethodManager.hideSoftInputFromWindow(activity.mButtonLeft.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.finish();
    }


}
