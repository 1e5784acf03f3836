/*
 * Cancel callback for a dialog shown by MyFragement. It casts the fragment's host activity to
 * MainTabFragementActivity, which throws ClassCastException under any other host. It then
 * refreshes the current tab and calls the fragment's onResume directly.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.yx.framework.views.MessageDialog;

class MyFragmentDialogListener implements MessageDialog.CancelCallback {
    final MyFragement fragment;

    MyFragmentDialogListener(MyFragement view) {
        fragment = view;
    }

    @Override
    public void onClick() {
        MainTabFragementActivity activity = (MainTabFragementActivity) fragment.activity;
        activity.refreshCurrentFragment();
        fragment.onResume();
    }
}
