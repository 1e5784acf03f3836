/*
 * Debounced ButterKnife handler for the phone entry on the contact-service screen, which delegates
 * to ContactServiceActivity.onTelClicked.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactServiceTelClickListener extends DebouncingOnClickListener {
    final ContactServiceActivity_ViewBinding binding;
    final ContactServiceActivity activity;

    ContactServiceTelClickListener(ContactServiceActivity_ViewBinding binding, ContactServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is ignored, so any view bound to this listener triggers the same call.
        activity.onTelClicked();
    }
}
