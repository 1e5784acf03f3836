/*
 * Handles the nickname screen's back button. It hides the soft keyboard for mButtonLeft's window
 * using flag 2, which is HIDE_NOT_ALWAYS and leaves a keyboard shown with SHOW_FORCED in place.
 * Then it finishes the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yx.framework.views.ClickListener;

class SetNickNameBackListener extends ClickListener {
    final SetNickNameActivity activity;
    SetNickNameBackListener(SetNickNameActivity activity) {
        this.activity = activity;
    }

    @Override // com.yx.framework.views.ClickListener
    public void onViewClick(View v) {
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.mButtonLeft.getWindowToken(), 2);
        // The keyboard is hidden before finishing, while the button's window token is still valid.
        activity.finish();
    }
}
