// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's Highlight (library not served): the tapped entry and where it is drawn. */
public class Highlight {
    private final float mX, mY, mXPx, mYPx;
    private final int mDataSetIndex;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        mX = x;
        mY = y;
        mXPx = xPx;
        mYPx = yPx;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public float getXPx() { return mXPx; }

    public float getYPx() { return mYPx; }

    public int getDataSetIndex() { return mDataSetIndex; }
}
