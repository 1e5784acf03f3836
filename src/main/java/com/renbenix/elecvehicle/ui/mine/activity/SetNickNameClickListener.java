/*
 * Routes a debounced click from a view bound by SetNickNameActivity_ViewBinding to
 * SetNickNameActivity.onViewClicked, which takes no arguments. The base class suppresses rapid
 * repeat taps.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetNickNameClickListener extends DebouncingOnClickListener {
    final SetNickNameActivity_ViewBinding binding;
    final SetNickNameActivity activity;
    SetNickNameClickListener(SetNickNameActivity_ViewBinding button, SetNickNameActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
