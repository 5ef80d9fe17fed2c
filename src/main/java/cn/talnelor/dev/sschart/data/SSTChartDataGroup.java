/*
 * Holds the data items plotted against one pair of axles. It draws them, hit-tests them and, on
 * each size change, gives every item both axles so it can recompute its screen position. Every
 * pass over the item list holds the list's own lock.
 */
package cn.talnelor.dev.sschart.data;

import android.graphics.Canvas;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartDataRender;
import cn.talnelor.dev.sschart.render.SSTChartRender;

import java.util.ArrayList;
import java.util.List;

public class SSTChartDataGroup implements SSTChartRender {
    private final List<SSTChartDataRender> data = new ArrayList<>();
    private final SSTChartBaseAxle xAxle;
    private final SSTChartBaseAxle yAxle;

    public SSTChartDataGroup(SSTChartBaseAxle xAxle, SSTChartBaseAxle yAxle) {
        this.xAxle = xAxle;
        this.yAxle = yAxle;
    }

    @Override
    public void render(Canvas canvas) {
        synchronized (data) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                data.get(i).render(canvas);
            }
        }
    }

    /**
     * Returns the first item, in insertion order, whose contains accepts the point, or null if
     * none does.
     */
    public Object findByPoint(float touchedX, float touchedY) {
        synchronized (data) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                SSTChartDataRender rd = data.get(i);
                if (rd.contains(touchedX, touchedY)) {
                    return rd;
                }
            }
        }
        return null;
    }

    /**
     * Each item gets the same two axles plus the chart bounds; how the bounds are used is up to
     * the item.
     */
    public void onSizeChange(float l, float t, float r, float b) {
        synchronized (data) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                data.get(i).resetMath(xAxle,yAxle, l, t, r, b);
            }
        }
    }

    /**
     * Null is ignored, but the same item can be added twice. Each new item is placed at once
     * through the axles with zero bounds; both simple item types shown here compute from the axles
     * alone.
     */
    public void add(SSTChartDataRender ps) {
        if (ps == null){
            return;
        }
        synchronized (data) {
            // ArrayList.add always returns true, so resetMath runs for every added item.
            if (data.add(ps)) {
                ps.resetMath(xAxle,yAxle, 0,0,0,0);
            }
        }
    }

    public void clear() {
        synchronized (data) {
            data.clear();
        }
    }
}
