/*
 * Passes a tapped ListPopupWindow row position to its callback, which is called unchecked and so
 * must be non-null, then dismisses the popup.
 */
package com.yx.framework.views;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final ListPopupWindow popup;


    PopupItemClickListener(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.callback.onItemSelected(position);
        popup.dismiss();
    }
}
