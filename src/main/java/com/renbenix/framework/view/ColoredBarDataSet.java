/*
 * Colours each bar by comparing its Y value with that of the second entry: bars strictly above it
 * use the second colour and all others the first. It therefore needs at least two entries and two
 * colours.
 */
package com.renbenix.framework.view;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class ColoredBarDataSet extends BarDataSet {
    List<BarEntry> entries;


    public ColoredBarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
        this.entries = entries;
    }


    @Override
    public int getColor(int index) {
        entries.get(0).getY();
        // 高于第二个点的值用第二种颜色
        float threshold = entries.get(1).getY();
        if (getEntryForIndex(index).getY() > threshold) {
            return mColors.get(1);
        }
        return mColors.get(0);
    }
}
