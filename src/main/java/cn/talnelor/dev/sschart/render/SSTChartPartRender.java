/*
 * A chart part that recomputes its layout from new bounds and then draws itself.
 */
package cn.talnelor.dev.sschart.render;

public interface SSTChartPartRender extends SSTChartRender {

    void onSizeChange(float left, float top, float right, float bottom);

}
