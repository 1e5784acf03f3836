// Stand-in for MPAndroidChart (com.github.mikephil.charting, a renderer): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        this.mDataSets = dataSets;
    }

    public void addDataSet(T dataSet) {
        mDataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * A bad index throws here, while MPAndroidChart returns null.
     */
    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }
}
