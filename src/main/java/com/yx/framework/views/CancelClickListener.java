/*
 * Click handler for a date picker dialog's cancel action: it closes the dialog without reporting
 * any date to its callback.
 */
package com.yx.framework.views;

import android.view.View;

class CancelClickListener extends ClickListener
{

    CancelClickListener(DatePickerDialog datepickerdialog)
    {
        super();
        dialog = datepickerdialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }

    final DatePickerDialog dialog;
}
