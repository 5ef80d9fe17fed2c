/*
 * Anything that can draw itself onto an Android Canvas.
 */
package cn.talnelor.dev.sschart.render;

import android.graphics.Canvas;

import java.io.Serializable;

/**
 * Canvas图层渲染接口
 */
public interface SSTChartRender extends Serializable {

    void render(Canvas canvas);

}
