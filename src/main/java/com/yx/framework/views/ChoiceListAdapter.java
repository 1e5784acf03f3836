/*
 * Binds a list of strings to rows of the shared list-item layout.
 */
package com.yx.framework.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.xp.lib_yx.R;

import java.util.ArrayList;

/**
 * One row of text per choice of a ChoiceDialog.
 */
class ChoiceListAdapter extends ArrayAdapter<String> {
    ChoiceListAdapter(Context context, ArrayList<String> items) {
        // ArrayAdapter puts each string into the text view with this id inside the row layout, so
        // the layout must contain it.
        super(context, R.layout.blend_dialog_list_item, R.id.blend_dialog_list_item_textview, items);
    }
}
