/*
 * Receives the index and text of the row picked in a ChoiceDialog.
 */
package com.yx.framework.views;

public interface ItemSelectListener {
    void onItemSelected(int position, String item);
}
