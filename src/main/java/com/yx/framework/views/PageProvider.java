/*
 * Implemented by callers; the PageItem tells createView which section and position to build.
 */
package com.yx.framework.views;

import android.view.View;

/**
 * Supplies PageAdapter with the item count of a section and the view of each item.
 */
public interface PageProvider {
    int getItemCount(int section);

    View createView(PageItem item);
}
