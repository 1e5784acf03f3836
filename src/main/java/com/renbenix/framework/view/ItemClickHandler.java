/*
 * Handles a row tap in BlendPreviewDialog: it dismisses the dialog first, then, if a listener is
 * set, passes the row position and the vehicle id at that position in vehicleIds.
 */
package com.renbenix.framework.view;

import android.view.View;
import android.widget.AdapterView;

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final BlendPreviewDialog dialog;


    ItemClickHandler(BlendPreviewDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(position, dialog.vehicleIds.get(position));
        }
    }
}
