/*
 * Confirm callback that carries a ToastHelper and an int result code, both fixed at construction.
 */
package com.yx.framework.views;

/**
 * Confirm callback of ToastHelper's error dialog; the dialog closes itself after the click.
 */
class ResultDialogListener implements MessageDialog.ConfirmCallback {
    final ToastHelper host;
    final int resultCode;

    ResultDialogListener(ToastHelper host, int resultCode) {
        this.host = host;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick() {
    }
}
