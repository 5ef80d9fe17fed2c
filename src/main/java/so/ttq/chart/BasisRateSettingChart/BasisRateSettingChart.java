/*
 * Declares an empty chart class with no fields or methods.
 */
package so.ttq.chart.BasisRateSettingChart;

public class BasisRateSettingChart {
}
