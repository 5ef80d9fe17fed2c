/*
 * Places a vertical axis along the right edge, inset leftward by axleToEdgeMargin, running upward
 * from the bottom (raised by startGap) to the top, and maps data values to screen Y the same way
 * as a left-side axis.
 */
package cn.talnelor.dev.sschart.part.axle.imp.y;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;

public class SSTChartYAxleRightToTop extends SSTChartBaseAxle {

    public SSTChartYAxleRightToTop(float minConfine, float maxConfine, float axleToEdgeMargin,
                                   float startGap) {
        super(minConfine, maxConfine, axleToEdgeMargin, startGap);
    }

    @Override
    protected void resetSize(float left, float top, float right, float bottom) {
        // The margin is subtracted from right so the axis sits inside the bounds; e.g. right 400
        // and margin 30 put the axis at x 370.
        this.startX = right - this.axleToEdgeMargin;
        this.endX = right - this.axleToEdgeMargin;
        this.startY = bottom - this.startGap;
        this.endY = top;
    }

    @Override
    public float axleDistance() {
        return this.startY - this.endY;
    }

    @Override
    public float originalToAxle(float originalData) {
        return this.startY - (this.ratio * originalData);
    }

}
