/*
 * Configures an MPAndroidChart BarChart for a dark background and fills it with either one data
 * set or several grouped data sets, then adds axis ranges, limit lines and a description. The
 * constructor caches the chart's left, right and X axes, so every method edits the same axis
 * objects. Both data setters call styleChart first, and styleChart resets both Y-axis minimums to
 * 0. For that reason setAxisRange and setXAxisRange have to run after the data setter, or their
 * minimums are overwritten.
 */
package com.renbenix.framework.view;

import android.content.Context;
import android.graphics.Color;

import com.renbenix.elecvehicle.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图（单色，双色）
 */
public class BarChartHelper {
    private Context context;
    private BarChart chart;

    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    public BarChartHelper(Context context, BarChart chart) {
        this.context = context;
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();
    }

    //设置最基础的条件，以后款，背景，颜色，字体大小等
    private void styleChart() {
        chart.setDrawGridBackground(false);

        // 柱状图设置
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);

        chart.animateY(1000, Easing.EasingOption.Linear);
        chart.animateX(1000, Easing.EasingOption.Linear);

        Legend l = chart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.NONE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps X labels on whole-number steps, which matches the one-unit groups
        // built in setGroupedBarData.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.WHITE);

        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.enableGridDashedLine(3.5f, 2f, 0f);
        rightAxis.enableGridDashedLine(3.5f, 2f, 0f);
        xAxis.enableGridDashedLine(3.5f, 2f, 0f);
        leftAxis.setGridColor(context.getResources().getColor(R.color.content_line_color));
        rightAxis.setGridColor(context.getResources().getColor(R.color.content_line_color));
        xAxis.setGridColor(context.getResources().getColor(R.color.content_line_color));
        leftAxis.setGridLineWidth(0.02f);
        rightAxis.setGridLineWidth(0.02f);
        xAxis.setGridLineWidth(0.02f);
    }

    /**
     * 设置y坐标轴数据范围
     */
    public void setAxisRange(float max, float min, int count) {
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(count, false);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(count, false);
        chart.invalidate();
    }

    /**
     * 设置单色柱状图
     */
    public void setSingleBarData(ArrayList<String> xLables, List<Float> xValue, List<Float> yValue, String label, int color) {
        styleChart();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        for (int i = 0; i < xValue.size(); i++) {
            entries1.add(new BarEntry(xValue.get(i), yValue.get(i)));
        }
        BarDataSet set = new BarDataSet(entries1, label);
        set.setColor(color);
        set.setValueTextSize(9f);
        set.setFormLineWidth(0.3f);
        set.setValueTextColor(Color.WHITE);
        set.setFormSize(15.f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setHighLightAlpha(255);
        set.setHighLightColor(context.getResources().getColor(R.color.white));
        ArrayList<IBarDataSet> iBarSets = new ArrayList<>();
        iBarSets.add(set);
        BarData data = new BarData(iBarSets);
        data.setBarWidth(0.3f);
        xAxis.setValueFormatter(new AxisLabelFormatter(this, xLables));
        set.setValueFormatter(new ChartValueFormatter(this, yValue));
        chart.setData(data);
    }

    /**
     * 设置双色柱状图
     */
    public void setGroupedBarData(List<Float> xValues, List<List<Float>> yValue1, List<String> xAxisLabels ,List<Integer> colorValue) {
        styleChart();
        BarData data = new BarData();
        for (int i = 0; i < yValue1.size(); i++) {
            ArrayList<BarEntry> entries0 = new ArrayList<>();
            for (int j = 0; j < yValue1.get(i).size(); j++) {
                entries0.add(new BarEntry(xValues.get(j), yValue1.get(i).get(j)));
            }
            BarDataSet vSetBuy = new BarDataSet(entries0, xAxisLabels.get(i));
            vSetBuy.setColor(colorValue.get(i));
            vSetBuy.setValueTextColor(colorValue.get(i));
            vSetBuy.setValueTextSize(10f);
            vSetBuy.setAxisDependency(YAxis.AxisDependency.LEFT);
            data.addDataSet(vSetBuy);
        }
        // 设置柱状图组间间隔
        float groupSpace = 0.12f;
        // 剩余的 0.88 按数据集数量均分，柱宽占每份的 9/10，柱间隔占 1/10
        double barSpace = 0.88 / yValue1.size() / 10;
        // One label fewer than the number of x values, e.g. 7 values request 6 labels.
        xAxis.setLabelCount(xValues.size() - 1, false);
        // The group width is (barWidth + barSpace) × set count + groupSpace, so each group spans
        // exactly one X unit. For two sets: barSpace = 0.044, barWidth = 0.396, and 2 × 0.44 +
        // 0.12 = 1.0.
        data.setBarWidth((float) (barSpace * 9));
        // groupBars moves every entry so the groups start at x 0 and sit one unit apart, replacing
        // the x values taken from xValues. Setting the axis minimum to 0 lines the first group up
        // with the start of the axis.
        data.groupBars(0f, groupSpace, (float) barSpace);
        xAxis.setAxisMinimum(0f);
        chart.setData(data);
    }

    /**
     * 更新数据后重新设置X轴范围
     */
    public void setXAxisRange(float maxAxis, float min, int count) {
        xAxis.setAxisMaximum(maxAxis);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(count, false);
        chart.invalidate();
    }

    /**
     * 设置限制线
     */
    public void addUpperLimitLine(float limit, String label, int color) {
        if (label == null) {
            label = "高限制线";
        }
        LimitLine upper = new LimitLine(limit, label);
        upper.setLineWidth(4f);
        upper.setTextSize(10f);
        upper.setLineColor(color);
        upper.setTextColor(color);
        leftAxis.addLimitLine(upper);
        chart.invalidate();
    }

    /**
     * 设置限制线
     */
    public void addLowerLimitLine(int limit, String label) {
        if (label == null) {
            label = "低限制线";
        }
        LimitLine lower = new LimitLine(limit, label);
        lower.setLineWidth(4f);
        lower.setTextSize(10f);
        leftAxis.addLimitLine(lower);
        chart.invalidate();
    }

    /**
     * 设置图表的描述
     */
    public void setDescriptionText(String label) {
        Description description = new Description();
        description.setText(label);
        chart.setDescription(description);
        chart.invalidate();
    }
}
