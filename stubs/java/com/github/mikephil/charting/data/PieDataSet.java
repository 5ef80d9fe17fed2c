// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's PieDataSet (library not served): the slices of a pie chart. */
public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;
    private float mSelectionShift = 18f;
    private boolean mUsingSliceColorAsValueLineColor;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() { return mSliceSpace; }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) { mSliceSpace = space; }

    public float getSelectionShift() { return mSelectionShift; }

    public void setSelectionShift(float shift) { mSelectionShift = shift; }

    public boolean isUsingSliceColorAsValueLineColor() { return mUsingSliceColorAsValueLineColor; }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) { mUsingSliceColorAsValueLineColor = enabled; }
}
