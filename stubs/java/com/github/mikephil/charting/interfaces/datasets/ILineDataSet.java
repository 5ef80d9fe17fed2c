// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's ILineDataSet (library not served): the type of the sets a LineData holds. */
public interface ILineDataSet {
}
