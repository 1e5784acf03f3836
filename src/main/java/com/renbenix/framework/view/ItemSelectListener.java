/*
 * Receives the chosen row index and its vehicle id.
 */
package com.renbenix.framework.view;

public interface ItemSelectListener {
    void onItemSelected(int index, long vid);
}
