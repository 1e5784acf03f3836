/*
 * Runnable that hides MainFragment's relaTop layout by setting it to GONE, so it also gives up its
 * space.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;

class HideTopRunnable implements Runnable{

    final MainFragment fragment;

    HideTopRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RelativeLayout relaTop = fragment.relaTop;
        // The field is read when the runnable runs, not when it is built, and a null value makes
        // the run do nothing.
        if (relaTop==null)return;
        relaTop.setVisibility(View.GONE);
    }
}
