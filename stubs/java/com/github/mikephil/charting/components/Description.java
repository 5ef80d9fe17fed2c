// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (library not served): the text drawn in the chart's lower right corner. */
public class Description extends ComponentBase {
    private String mText = "";

    public String getText() { return mText; }

    public void setText(String text) { mText = text == null ? "" : text; }
}
