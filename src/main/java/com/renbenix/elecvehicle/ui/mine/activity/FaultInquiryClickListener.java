/*
 * Debounced click handler that forwards each accepted click to FaultInquiryActivity.onViewClicked;
 * the binding reference is stored, but doClick uses only the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaultInquiryClickListener extends DebouncingOnClickListener {

    final FaultInquiryActivity_ViewBinding binding;
    final FaultInquiryActivity activity;

    FaultInquiryClickListener(FaultInquiryActivity_ViewBinding binding, FaultInquiryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }


}
