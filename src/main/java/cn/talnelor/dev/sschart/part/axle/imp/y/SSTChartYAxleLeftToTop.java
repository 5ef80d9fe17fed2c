/*
 * Places a vertical axis along the left edge, inset by axleToEdgeMargin, running upward from the
 * bottom (raised by startGap) to the top, and maps data values to screen Y by subtracting the
 * scaled value from startY.
 */
package cn.talnelor.dev.sschart.part.axle.imp.y;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;

public class SSTChartYAxleLeftToTop extends SSTChartBaseAxle {

    public SSTChartYAxleLeftToTop(float minConfine, float maxConfine,
                                  float axleToEdgeMargin, float startGap) {
        super(minConfine, maxConfine, axleToEdgeMargin, startGap);
    }

    @Override
    protected void resetSize(float left, float top, float right, float bottom) {
        this.startX = left + axleToEdgeMargin;
        this.endX = left + axleToEdgeMargin;
        this.startY = bottom - this.startGap;
        this.endY = top;
    }

    @Override
    public float axleDistance() {
        return this.startY - this.endY;
    }

    @Override
    public float originalToAxle(float originalData) {
        // Screen Y grows downward, so larger values move up; e.g. startY 500, ratio 2 and value 10
        // give 500 - 20 = 480.
        return this.startY - (this.ratio * originalData);
    }

}
