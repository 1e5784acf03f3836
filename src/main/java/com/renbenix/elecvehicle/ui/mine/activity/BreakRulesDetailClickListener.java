/*
 * Forwards a debounced click from a view bound by BreakRulesDetailActivity_ViewBinding to the
 * activity's no-argument onViewClicked. The base class filters rapid repeat taps before doClick is
 * called.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BreakRulesDetailClickListener extends DebouncingOnClickListener {
    final BreakRulesDetailActivity_ViewBinding binding;
    final BreakRulesDetailActivity activity;
    BreakRulesDetailClickListener(BreakRulesDetailActivity_ViewBinding button, BreakRulesDetailActivity button2) {
        binding = button;
        activity = button2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
