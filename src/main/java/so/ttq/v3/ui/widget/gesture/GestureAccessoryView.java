/*
 * Draws a read-only 3×3 dot grid. setSelectedArray resets all nine flags, marks the given indexes
 * and requests a redraw, and onDraw then draws each point as a filled or outlined circle.
 */
package so.ttq.v3.ui.widget.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3×3 preview of a gesture pattern: the points given by setSelectedArray (indexes 0-8)
 * are filled.
 */
public class GestureAccessoryView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#00B9CD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index i sits at row i / 3 and column i % 3.
     */
    private final boolean[] selected = new boolean[9];

    public GestureAccessoryView(Context context) {
        this(context, null);
    }

    public GestureAccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedArray(int[] array) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        // A null array leaves every point cleared; indexes outside 0-8 are skipped without error.
        if (array != null) {
            for (int index : array) {
                if (index >= 0 && index < selected.length) {
                    selected[index] = true;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid fits the smaller side from the top-left corner; e.g. 300×240 gives cell 80,
        // radius 20 and stroke 5.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float radius = cell / 4f;
        paint.setStrokeWidth(radius / 4f);
        for (int i = 0; i < 9; i++) {
            // Index 5 is column 2, row 1, so with cell 80 its center is (200, 120).
            float cx = cell * (i % 3) + cell / 2f;
            float cy = cell * (i / 3) + cell / 2f;
            paint.setColor(selected[i] ? COLOR_SELECTED : COLOR_NORMAL);
            paint.setStyle(selected[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
