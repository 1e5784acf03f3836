package com.yx.framework.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * Closes the choice dialog and reports the chosen position with its string.
 */
class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceDialog dialog;

    ChoiceItemClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        dialog.dismiss();
        if (dialog.listener != null) {
            // position indexes dialog.items, the same list that setItems handed to the adapter.
            dialog.listener.onItemSelected(position, dialog.items.get(position));
        }
    }
}
