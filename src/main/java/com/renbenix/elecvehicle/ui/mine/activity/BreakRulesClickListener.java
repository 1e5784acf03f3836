/*
 * Forwards a click to BreakRulesInquiryActivity.onViewClicked; butterknife's
 * DebouncingOnClickListener calls doClick and drops repeat clicks until it re-enables itself on
 * the main thread.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BreakRulesClickListener
        extends DebouncingOnClickListener {

    final BreakRulesInquiryActivity_ViewBinding binding;
    final BreakRulesInquiryActivity             activity;

    BreakRulesClickListener (BreakRulesInquiryActivity_ViewBinding bri, BreakRulesInquiryActivity bv) {
        this.binding = bri;
        this.activity = bv;
    }

    @Override
    public void doClick (View view) {
        activity.onViewClicked ();
    }
}
