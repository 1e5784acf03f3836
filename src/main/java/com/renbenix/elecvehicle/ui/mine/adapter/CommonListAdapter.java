/*
 * Renders chat messages as single text rows, with the dot icon hidden and the text coloured by
 * message type. The list may be null: the first getCount that sees null replaces it with an empty
 * list, so getView never runs against null.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.lib.core.model.ChatMessage;

import com.renbenix.elecvehicle.R;

import java.util.ArrayList;

public class CommonListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<ChatMessage> items;

    public CommonListAdapter(Activity activity, ArrayList<ChatMessage> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Replacing null with an empty list lets later calls report size 0 without checking again.
        if (items == null) {
            items = new ArrayList<>();
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so callers must index items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated on every call, with no view recycling.
        View v = activity.getLayoutInflater().inflate(R.layout.common_listview_item, null);
        ImageView dot = (ImageView) v.findViewById(R.id.image_dot);
        dot.setVisibility(View.GONE);
        TextView text_text = (TextView) v.findViewById(R.id.text_text);
        text_text.setText(items.get(position).getText());
        // Type 0 is drawn white and type 1 red; any other type keeps the layout's own colour.
        if (items.get(position).getType() == 0) {
            text_text.setTextColor(activity.getResources().getColor(R.color.white));
        } else if (items.get(position).getType() == 1) {
            text_text.setTextColor(activity.getResources().getColor(R.color.red));
        }
        return v;
    }
}
