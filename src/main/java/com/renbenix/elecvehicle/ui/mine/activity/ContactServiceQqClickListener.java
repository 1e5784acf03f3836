/*
 * Debounced click handler whose accepted taps call ContactServiceActivity.onQQClicked; neither the
 * tapped view nor the stored binding is read when it fires.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactServiceQqClickListener extends DebouncingOnClickListener {
    final ContactServiceActivity_ViewBinding binding;
    final ContactServiceActivity activity;

    ContactServiceQqClickListener(ContactServiceActivity_ViewBinding cb, ContactServiceActivity view) {
        binding = cb;
        activity = view;
    }

    @Override
    public void doClick(View v) {
        activity.onQQClicked();
    }
}
