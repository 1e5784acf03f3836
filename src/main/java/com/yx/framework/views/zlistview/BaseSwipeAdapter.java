/*
 * ListView adapter base for swipe rows: getView makes a row through createView only when no
 * recycled view is offered, shuts the ZSwipeItem found by getSwipeLayoutId, then fills the row
 * through bindView.
 */
package com.yx.framework.views.zlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONException;

/**
 * Adapter of swipe rows: a row is created once, then rebound; a reused row starts closed.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract View createView(int position, ViewGroup parent);

    public abstract void bindView(int position, View view) throws JSONException;

    public abstract int getSwipeLayoutId(int position);

    @Override
    public Object getItem(int position) {
        // There are no item objects; getItem always returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(position, parent);
        }
        ZSwipeItem swipeItem = convertView.findViewById(getSwipeLayoutId(position));
        // Rows without a view of that id are bound without closing.
        if (swipeItem != null) {
            swipeItem.close();
        }
        try {
            bindView(position, convertView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
