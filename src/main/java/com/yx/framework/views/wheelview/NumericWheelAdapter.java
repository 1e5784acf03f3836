/*
 * Number range for a wheel, counted and labelled from min upward, e.g. min 1 and max 12 give 12
 * items, index 0 labelled "1" and index 11 labelled "12".
 */
package com.yx.framework.views.wheelview;

/**
 * The whole numbers from min to max, as a wheel shows them.
 */
public class NumericWheelAdapter {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public String getItem(int index) {
        return String.valueOf(min + index);
    }
}
