/*
 * Back-button handler for the contact-service screen; it finishes ContactServiceActivity and
 * returns to the previous screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

class ContactServiceBackListener extends ClickListener {
    final ContactServiceActivity activity;

    ContactServiceBackListener(ContactServiceActivity view) {
        activity = view;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
