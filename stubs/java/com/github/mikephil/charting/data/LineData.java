// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MPAndroidChart's LineData (library not served): the line sets of a line chart. */
public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData() {
        mDataSets = new ArrayList<>();
    }

    public LineData(ILineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public ILineDataSet getDataSetByIndex(int index) { return mDataSets.get(index); }

    public void addDataSet(ILineDataSet set) {
        if (set != null) mDataSets.add(set);
    }

    public boolean removeDataSet(ILineDataSet set) { return mDataSets.remove(set); }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= mDataSets.size()) return false;
        mDataSets.remove(index);
        return true;
    }

    /** Entries are read at draw time, so a change needs no recalculation here. */
    public void notifyDataChanged() {
    }

    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : mDataSets) ((LineDataSet) set).setDrawValues(enabled);
    }

    public void setValueTextColor(int color) {
        for (ILineDataSet set : mDataSets) ((LineDataSet) set).setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (ILineDataSet set : mDataSets) ((LineDataSet) set).setValueTextSize(size);
    }
}
