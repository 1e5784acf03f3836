// Stand-in for MPAndroidChart (com.github.mikephil.charting, a renderer): the bars of one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Setters only store the values; unlike MPAndroidChart, nothing here draws with them.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float formLineWidth;
    private float formSize;
    private int highLightAlpha;
    private int highLightColor;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
