/*
 * Receives the TimePickerDialog result for a hidden user. It forwards the result to the presenter
 * as share-user operation 4, together with the user's vehicle id and mobile.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import com.renbenix.elecvehicle.ui.mine.view.TimePickerDialog;

class PasswordInputCallback implements TimePickerDialog.OnTimeSetListener {
    final HideToggleClickListener parent;

    PasswordInputCallback(HideToggleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSet(int id, String password) {
        // id 0 sends an empty string. Any other id cuts the value to its first 10 characters, so a
        // 13-character value is sent as its first 10.
        if (id == 0) {
            password = "";
        } else if (password.length() >= 10) {
            password = password.substring(0, 10);
        }
        this.parent.adapter.callback.operateShareUser(4, this.parent.user.getVid(), this.parent.user.getMobile(), password);
    }
}
