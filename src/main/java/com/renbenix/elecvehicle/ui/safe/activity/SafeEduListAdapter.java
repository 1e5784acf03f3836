/*
 * Adapter over an in-memory list of article titles; each row is a bare TextView showing one
 * string.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Safety-education article list. No source feeds it articles yet, so it starts empty.
 */
class SafeEduListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Private and with no method that adds to it, so getCount stays 0 and getView is never asked
     * for a row.
     */
    private final ArrayList<String> articles = new ArrayList<>();

    SafeEduListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row's place rather than the article.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when it is a TextView; any other view is replaced with a new
        // TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(articles.get(position));
        return view;
    }
}
