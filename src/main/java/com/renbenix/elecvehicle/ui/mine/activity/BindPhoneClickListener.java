/*
 * Forwards a click on a bound view to BindPhoneActivity.onViewClicked; butterknife's
 * DebouncingOnClickListener calls doClick and drops further clicks until it re-enables itself on
 * the main thread.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneClickListener
        extends DebouncingOnClickListener {

    final BindPhoneActivity_ViewBinding binding;
    final BindPhoneActivity             activity;

    BindPhoneClickListener (BindPhoneActivity_ViewBinding bindPhoneActivity_viewBinding, BindPhoneActivity bindPhoneActivity) {
        this.binding = bindPhoneActivity_viewBinding;
        this.activity = bindPhoneActivity;
    }

    @Override
    public void doClick (View view) {
        activity.onViewClicked ();
    }
}
