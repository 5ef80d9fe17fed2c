/*
 * Contract for data layers: resetMath recomputes geometry from both axes and the bounds, and
 * contains hit-tests a point against the drawn data.
 */
package cn.talnelor.dev.sschart.render;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;

public interface SSTChartDataRender extends SSTChartRender {

    boolean DATA_IS_DEBUG = true;

    void resetMath(SSTChartBaseAxle xAxle, SSTChartBaseAxle yAxle,
                   float left, float top, float right, float bottom);

    boolean contains(float x, float y);
}
