/*
 * A cancel callback for a MessageDialog that takes no action when pressed, for dialogs whose
 * cancel needs no follow-up.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import com.yx.framework.views.MessageDialog;

class LoginNoOpClickListener implements MessageDialog.CancelCallback {
    final LoginActivity activity;

    LoginNoOpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
    }
}
