/*
 * Cancel callback for a MessageDialog: when its onClick runs, it finishes the owning
 * ShowErrorDialogActivity.
 */
package com.yx.framework.views;

class FinishOnClickListener implements MessageDialog.CancelCallback {
    FinishOnClickListener(ShowErrorDialogActivity activity) {
        super();
        this.activity = activity;
    }

    final ShowErrorDialogActivity activity;

    @Override
    public void onClick() {
        activity.finish();
    }
}
