// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieData (library not served): holds the one set of a pie chart. */
public class PieData {
    private PieDataSet mDataSet;
    private boolean mDrawValues = true;

    public PieDataSet getDataSet() { return mDataSet; }

    public void setDataSet(PieDataSet dataSet) {
        mDataSet = dataSet;
        if (dataSet != null && !mDrawValues) dataSet.setDrawValues(false);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
        if (mDataSet != null) mDataSet.setDrawValues(enabled);
    }
}
