/*
 * Contract for a drawable shape: measure its area from bounds, draw it, and ask a view to redraw
 * just that area.
 */
package cn.talnelor.dev.ssgraph;

import android.graphics.Canvas;
import android.view.View;

/**
 * 绘制接口
 */
public interface SSTRender {

    void measureAreaSize(float left, float top, float right, float bottom);
    void render(android.graphics.Canvas canvas);

    // 接收新的位图区
    void renderArea(View view);

}
