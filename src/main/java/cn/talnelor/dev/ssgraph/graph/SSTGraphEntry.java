/*
 * Base for a drawable shape that owns a graph object, a shape paint and an area paint, falling
 * back to defaults when either paint is null. render first outlines the area rectangle and then
 * lets the subclass draw the shape, and renderArea invalidates only that rectangle on a view. The
 * area starts empty and is expected to be filled before drawing.
 */
package cn.talnelor.dev.ssgraph.graph;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import cn.talnelor.dev.ssgraph.SSTRender;

/**
 * 图形实体类
 */
public abstract class SSTGraphEntry<G> implements SSTRender {

    public final G graph;
    public final Paint paint; // 画笔
    public final Paint areaPaint; // 区域画笔
    public final RectF area; // 位图区

    /**
     * Both paints are final, so a default chosen here is kept for the life of the entry.
     */
    protected SSTGraphEntry(G graph, Paint paint, Paint areaPaint) {
        this.area = new RectF();
        this.graph = graph;
        if (paint != null) {
            this.paint = paint;
        } else {
            this.paint = defualtGraphPaint();
        }
        if (areaPaint != null) {
            this.areaPaint = areaPaint;
        } else {
            this.areaPaint = defualtAreaPaint();
        }
    }

    private Paint defualtGraphPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f);
        return paint;
    }

    /**
     * Protected so subclasses can supply their own area paint; an override runs during
     * construction, before the subclass's own fields are set.
     */
    protected Paint defualtAreaPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        return paint;
    }

    @Override
    public void render(Canvas canvas) {
        // The area outline is drawn before the shape, so the shape paints over it.
        canvas.drawRect(area, areaPaint);
        renderEntry(canvas);
    }

    protected abstract void renderEntry(Canvas canvas);

    @Override
    public void renderArea(View view) {
        if (view != null) {
            // Casting to int truncates the bounds; e.g. a left of 10.7 becomes 10 and a right of
            // 20.9 becomes 20.
            view.invalidate((int)area.left, (int)area.top, (int)area.right, (int)area.bottom);
        }
    }

}
