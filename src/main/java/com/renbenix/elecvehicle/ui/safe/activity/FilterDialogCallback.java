/*
 * Receives the filter dialog's confirm and reset callbacks for the fragment; the dialog closes
 * itself after calling either one.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

class FilterDialogCallback implements SafeEduFilterDialog.FilterListener {
    final SafeEducationFragment fragment;

    FilterDialogCallback(SafeEducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void reset() {
    }
}
