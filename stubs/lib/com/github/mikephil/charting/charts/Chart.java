// Stand-in for MPAndroidChart (com.github.mikephil.charting, a renderer): a chart view that holds its data, axes and settings and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;
    private boolean scaleEnabled = true;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum;
    private float viewX;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Empty here, while the library works out the data's ranges and axes again.
     */
    public void notifyDataSetChanged() {
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Selects the entry at x of the given data set, as a tap on it would, and tells the listener.
     */
    public void highlightValue(float x, int dataSetIndex) {
        if (selectionListener == null || data == null) {
            return;
        }
        IDataSet<? extends Entry> set = data.getDataSetByIndex(dataSetIndex);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Only an exact float match counts here, while the library picks the entry whose x is
            // closest.
            if (set.getEntryForIndex(i).getX() == x) {
                selectionListener.onValueSelected(set.getEntryForIndex(i), new Highlight(x, dataSetIndex));
                return;
            }
        }
        selectionListener.onNothingSelected();
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void moveViewToX(float x) {
        viewX = x;
    }

    /**
     * Nothing is animated or redrawn here, while the library animates the chart over
     * durationMillis.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }
}
