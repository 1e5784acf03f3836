/*
 * Forwards debounced clicks to TestActivity.onViewClicked together with the clicked view, so one
 * handler can tell several views apart; butterknife's base class calls doClick.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestClickListener
        extends DebouncingOnClickListener {

    final TestActivity_ViewBinding binding;
    final TestActivity      activity;

    TestClickListener (TestActivity_ViewBinding testActivity_viewBinding, TestActivity testActivity) {
        this.binding = testActivity_viewBinding;
        this.activity = testActivity;
    }

    @Override
    public void doClick (View view) {
        activity.onViewClicked ( view );
    }
}
