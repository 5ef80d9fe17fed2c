/*
 * Holds shared chart layout constants; the private constructor blocks instantiation.
 */
package so.ttq.chart;

public final class ChartConfig {
    private ChartConfig() {
    }

    /**
     * 轴线与字体的距离
     */
    public static final float AXLE_TO_LABLE_DIFF = 2;
}
