/*
 * Finishes the AboutUsActivity passed to the constructor when the attached view is clicked; the
 * ClickListener base delivers the click to onSingleClick, which is marked as needing API level 23.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.yx.framework.views.ClickListener;

class AboutUsCloseListener
        extends ClickListener {

    final AboutUsActivity activity;

    AboutUsCloseListener (AboutUsActivity act) {
        this.activity = act;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onSingleClick(View v) {
        activity.finish ();
    }
}
