/*
 * Draws a chart's outlined area, then each registered part, then each data group, and forwards
 * size changes and touch lookups to them. Parts and data groups live in two lists, and each list
 * is locked on itself while it is changed, drawn or searched, so these calls can come from
 * different threads. An item added later is laid out at once with the last stored bounds. refresh
 * only asks the host view to redraw.
 */
package cn.talnelor.dev.sschart.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import cn.talnelor.dev.sschart.data.SSTChartDataGroup;
import cn.talnelor.dev.sschart.render.SSTChartPartRender;
import cn.talnelor.dev.sschart.render.SSTChartRender;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标轴类
 */
public class SSTChartEntry implements SSTChartRender {

    /**
     * Last bounds passed to onSizeChange, all zero until the first call; used for the outline and
     * to lay out items added afterwards.
     */
    protected final RectF areaRect = new RectF();
    protected final Paint areaPaint = new Paint();
    private final List<SSTChartPartRender> parts = new ArrayList<>();
    private final List<SSTChartDataGroup> dataGroups = new ArrayList<>();
    protected final View view;

    public SSTChartEntry(View view) {
        this.view = view;
        areaPaint.setAntiAlias(true);
        areaPaint.setStyle(Paint.Style.STROKE);
    }

    public void setAreaColor(int color) {
        this.areaPaint.setColor(color);
    }

    /**
     * Order matters: data groups are drawn after parts, so data appears over axes and areas.
     */
    @Override
    public final void render(Canvas canvas) {
        renderChart(canvas);
        synchronized (parts) {
            renderChartPart(canvas);
        }
        synchronized (dataGroups) {
            renderChartData(canvas);
        }
    }

    /**
     *
     * @param event From {@link View#onTouchEvent(MotionEvent)}
     * @return If find means touch on data.
     */
    public Object findByEvent(MotionEvent event) {
        // Groups are searched in the order they were added, and the first non-null hit wins; with
        // no groups or no hit the result is null.
        synchronized (dataGroups) {
            final float touchedX = event.getX();
            final float touchedY = event.getY();
            final int size = dataGroups.size();
            for (int i = 0; i < size; i++) {
                Object found = dataGroups.get(i).findByPoint(touchedX, touchedY);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Both locks are held, parts first and then data groups, so no add, remove or draw of either
     * list can run midway through the relayout.
     */
    public final void onSizeChange(float l, float t, float r, float b) {
        // Stored before forwarding so that later addPart or addDataGroup calls use the same
        // bounds.
        areaRect.set(l, t, r, b);
        synchronized (parts) {
            synchronized (dataGroups) {
                partOnSizeChange(l, t, r, b);
            }
        }
    }

    public final void refresh() {
        view.invalidate();
    }

    /**
     * Basic chart rendering.
     */
    protected void renderChart(Canvas canvas) {
        canvas.drawRect(areaRect, areaPaint);
    }

    protected void renderChartPart(Canvas canvas) {
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            parts.get(i).render(canvas);
        }
    }

    protected void renderChartData(Canvas canvas) {
        int size = dataGroups.size();
        for (int i = 0; i < size; i++) {
            dataGroups.get(i).render(canvas);
        }
    }

    /**
     * Parts are resized before data groups: an axle registered as a part updates its ratio and
     * start in onSizeChange, and data items then map their values through that updated axle.
     */
    protected void partOnSizeChange(float l, float t, float r, float b) {
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            parts.get(i).onSizeChange(l, t, r, b);
        }
        int groupSize = dataGroups.size();
        for (int i = 0; i < groupSize; i++) {
            dataGroups.get(i).onSizeChange(l, t, r, b);
        }
    }

    /**
     * Null and an already present part are ignored. The new part is sized to the current areaRect
     * at once; before the first size change, that rect is all zeros.
     */
    public void addPart(SSTChartPartRender part) {
        if (part != null && !parts.contains(part)) {
            synchronized (parts) {
                parts.add(part);
                part.onSizeChange(areaRect.left, areaRect.top, areaRect.right, areaRect.bottom);
            }
        }
    }

    /**
     * Same rules as addPart: null and duplicates are ignored, and the group is laid out at once
     * with the stored bounds.
     */
    public void addDataGroup(SSTChartDataGroup group) {
        if (group != null && !dataGroups.contains(group)) {
            synchronized (dataGroups) {
                dataGroups.add(group);
                group.onSizeChange(areaRect.left, areaRect.top, areaRect.right, areaRect.bottom);
            }
        }
    }

    /**
     * A group not in the list, or null, is left alone; once removed it is no longer drawn, resized
     * or searched.
     */
    public void remove(SSTChartDataGroup dg) {
        if (dg != null && dataGroups.contains(dg)) {
            synchronized (dataGroups) {
                dataGroups.remove(dg);
            }
        }
    }

    public void removePart(SSTChartPartRender part) {
        if (part != null && parts.contains(part)) {
            synchronized (parts) {
                parts.remove(part);
            }
        }
    }
}
