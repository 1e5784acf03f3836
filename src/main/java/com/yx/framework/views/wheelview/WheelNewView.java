/*
 * NumberPicker of text labels: setItems rebuilds the range from the list and reapplies the stored
 * selection, and the listener gets the new index shifted by offset along with its label.
 */
package com.yx.framework.views.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Wheel of text items. The listener gets the selected index plus the offset, and the item.
 */
public class WheelNewView extends NumberPicker {
    /**
     * Added only to reported indices, not to setSeletion or setItems; zero until setOffset runs.
     */
    private int offset;
    /**
     * Kept so setItems can select it again after the range is rebuilt.
     */
    private int selection;

    public WheelNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class WheelSelectListener {
        public void onWheelSelected(int selectedIndex, String item) {
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * May come before setItems; the selection is applied once the items are there.
     */
    public void setSeletion(int position) {
        selection = position;
        setValue(position);
    }

    public void setItems(ArrayList<String> items) {
        // An empty list leaves the old labels and range in place.
        if (items.isEmpty()) {
            return;
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(selection);
    }

    public void setOnWheelViewListener(final WheelSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // With offset 1 and the first label picked, newVal 0 gives selectedIndex 1 and
                // that first label.
                listener.onWheelSelected(newVal + offset, getDisplayedValues()[newVal]);
            }
        });
    }
}
