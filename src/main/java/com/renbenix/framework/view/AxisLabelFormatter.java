/*
 * Gives the chart's x axis its label text by picking an entry from a fixed list of labels by
 * position.
 */
package com.renbenix.framework.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

class AxisLabelFormatter implements IAxisValueFormatter {
    final BarChartHelper formatters;
    final ArrayList labels;

    AxisLabelFormatter(BarChartHelper formatters, ArrayList labels) {
        this.formatters = formatters;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
        // The modulo wraps the value into the list and the cast truncates it, e.g. with 3 labels,
        // v = 4.0 gives index 1 and v = 2.7 gives index 2.
        int index = (int) (v % labels.size());
        String label = (String) labels.get(index);
        return label;
    }

}
