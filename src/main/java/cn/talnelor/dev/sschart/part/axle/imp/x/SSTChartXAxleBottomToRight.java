/*
 * Horizontal axle along the bottom of the chart, raised axleToEdgeMargin above the bottom edge and
 * starting startGap right of the left edge. It runs to the right edge and maps data values onto it
 * linearly.
 */
package cn.talnelor.dev.sschart.part.axle.imp.x;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;

public class SSTChartXAxleBottomToRight extends SSTChartBaseAxle {
    public SSTChartXAxleBottomToRight(float minConfine, float maxConfine, float axleToEdgeMargin, float startGap) {
        super(minConfine, maxConfine, axleToEdgeMargin, startGap);
    }

    /**
     * The range starts at 0 to 0, so set must be given a real range before the next onSizeChange,
     * where ratio is computed from max minus min.
     */
    public SSTChartXAxleBottomToRight(float axleToEdgeMargin, float startGap) {
        super(0, 0, axleToEdgeMargin, startGap);
    }

    @Override
    protected void resetSize(float l, float t, float r, float b) {
        startY = b - axleToEdgeMargin;
        endY = b - axleToEdgeMargin;
        startX = l + startGap;
        endX = r;
    }

    @Override
    public float axleDistance() {
        return endX - startX;
    }

    @Override
    public float originalToAxle(float originalVal) {
        // Example: bounds 0 to 500 with startGap 50 give startX 50 and length 450; a range of 0 to
        // 90 gives ratio 5, so the value 30 maps to 5 × 30 + 50 = 200.
        return ratio * originalVal + startX;
    }

    /**
     * Only stores the range; ratio is not recomputed until the next onSizeChange.
     */
    public void set(float minConfine, float maxConfine) {
        this.minConfine = minConfine;
        this.maxConfine = maxConfine;
    }
}
