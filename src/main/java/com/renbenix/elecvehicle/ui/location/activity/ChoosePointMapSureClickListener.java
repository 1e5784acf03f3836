/*
 * Turns a debounced click on the confirm view into a call to
 * ChoosePointMapActivity.onSureTextClickListener, holding the binding and activity it was created
 * with.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoosePointMapSureClickListener extends DebouncingOnClickListener {
    final ChoosePointMapActivity_ViewBinding binding;
    final ChoosePointMapActivity activity;

    ChoosePointMapSureClickListener(ChoosePointMapActivity_ViewBinding binding,
                                    ChoosePointMapActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Any handling of the chosen point happens inside the activity method, not here.
        activity.onSureTextClickListener();
    }
}
