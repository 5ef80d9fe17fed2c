/*
 * Receives the data under a tap, with screen and view coordinates.
 */
package cn.talnelor.dev.sschart.view;

/**
 * 图列点击事件
 */
public interface SSTChartClickCallback {

    void onCallback(Object data, float rawX, float rawY, float x, float y);

}
