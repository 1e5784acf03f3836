/*
 * Formats each chart value label as the plain decimal text of the value itself. The stored list
 * does not change the text that is returned.
 */
package com.renbenix.framework.view;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

class ChartValueFormatter implements IValueFormatter {
    final BarChartHelper formatters;
    final List values;

    ChartValueFormatter(BarChartHelper formatters, List values) {
        this.formatters = formatters;
        this.values = values;
    }

    @Override
    public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
        for (Float e : (List<Float>)this.values){
            e.floatValue();
        }
        // String.valueOf on a float gives Java's float text, so 3f shows as "3.0" and 12.5f as
        // "12.5".
        return String.valueOf(v);
    }
}
