/*
 * Adapter layer that only renames the hooks: createView forwards to createItemView and bindView to
 * bindItemView, so rows keep BaseSwipeAdapter's recycling and closing.
 */
package com.yx.framework.views.zlistview;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;

/**
 * BaseSwipeAdapter whose subclasses name their row hooks createItemView and bindItemView.
 */
public abstract class SwipeListAdapter extends BaseSwipeAdapter {

    public abstract View createItemView(int position, ViewGroup parent);

    public abstract void bindItemView(int position, View view) throws JSONException;

    @Override
    public View createView(int position, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public void bindView(int position, View view) throws JSONException {
        // JSON errors pass up to getView, which logs them.
        bindItemView(position, view);
    }
}
