// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (library not served): where and how the chart lists its sets. */
public class Legend extends ComponentBase {
    /**
     * Only two forms exist here; MPAndroidChart's LegendForm also has NONE, EMPTY, DEFAULT and
     * CIRCLE.
     */
    public enum LegendForm { SQUARE, LINE }

    /**
     * MPAndroidChart also offers CENTER here and in the vertical alignment.
     */
    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;

    public LegendForm getForm() { return mForm; }

    public void setForm(LegendForm form) { mForm = form; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontal; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontal = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return mVertical; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { mVertical = value; }

    public LegendOrientation getOrientation() { return mOrientation; }

    public void setOrientation(LegendOrientation value) { mOrientation = value; }

    public boolean isDrawInsideEnabled() { return mDrawInside; }

    public void setDrawInside(boolean value) { mDrawInside = value; }
}
