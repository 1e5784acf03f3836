/*
 * NumberPicker whose range comes from a NumericWheelAdapter: each adapter index becomes a picker
 * value from 0 up, shown with the adapter's label, and current item and change events all use
 * those indices.
 */
package com.yx.framework.views.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Wheel of an adapter's items; the current item is an index into the adapter.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        // All labels are built up front, one per adapter index.
        String[] items = new String[adapter.getItemsCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItem(i);
        }
        // The old labels must go before the range changes, or NumberPicker rejects the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
    }

    /**
     * An index into the adapter, not the number shown: for an adapter starting at 5, item 0 shows
     * "5".
     */
    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setOnWheelChangedListener(final OnWheelChangedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Both values passed on are adapter indices, with this wheel as the source.
                listener.onChanged(WheelView.this, oldVal, newVal);
            }
        });
    }
}
