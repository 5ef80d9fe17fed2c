/*
 * Base cell renderer that fills an inset background, draws the cell rectangle with the shared key
 * paint, writes the day number and passes any extra data to renderOtherData for subclasses.
 * Geometry comes from set(left, top, right, bottom) and text layout from set(size, padding).
 * render(entry) stores the entry, picks the date color from its day type and asks the view to
 * redraw the cell.
 */
package so.ttq.ui.weiget.calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import so.ttq.R;

public class SSTBaseCalendarCellRender<Other> implements SSTCalendarCellRender {

    protected final RectF area = new RectF();
    protected final RectF back = new RectF();
    protected final Paint datePaint = new Paint();
    protected final Paint backPaint = new Paint();
    public Paint areaPaint;
    public SSTCalendarCellEntry<Other> entry;
    private float dateX, dateY;
    private View view;

    public SSTBaseCalendarCellRender(Paint key, View v) {
        areaPaint = key;
        view = v;
        backPaint.setColor(Color.WHITE);
    }

    protected void renderOtherData(Canvas canvas, Other data) {

    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawRect(back, backPaint);
        canvas.drawRect(area, areaPaint);
        if (entry == null) {
            // Without an entry, the cell shows the digit 0 and skips the extra data.
            canvas.drawText(String.valueOf("0"), dateX, dateY, datePaint);
            return;
        }
        canvas.drawText(String.valueOf(entry.day), dateX, dateY, datePaint);
        if (entry.otherDate != null) {
            renderOtherData(canvas, entry.otherDate);
        }
    }

    @Override
    public void set(float size, float padding) {
        datePaint.setTextSize(size);
        dateX = area.left + padding;
        dateY = area.top + padding + size;
    }

    @Override
    public void set(float left, float top, float right, float bottom) {
        area.set(left, top, right, bottom);
        // The background is inset 2 px on the left, top and right and 3 px at the bottom.
        back.set(left + 2, top + 2, right - 2, bottom - 3);
    }

    @Override
    public void render(SSTCalendarCellEntry data) {
        // The entry is stored before the type check, so an unknown dayType still replaces it
        // before the exception is thrown.
        entry = data;
        switch (data.dayType) {
            case NOW:
                datePaint.setColor(Color.BLACK);
                break;
            case LAST:
            case NEXT:
            case CONFINE:
                datePaint.setColor(view.getResources().getColor(R.color.fout_color_gray));
                break;
            default:
                throw new IllegalArgumentException("the type Undefined");
        }
        refresh();
    }

    @Override
    public void refresh() {
        // Invalidates the cell plus a 10 px margin on each side; postInvalidate can be called from
        // a non-UI thread.
        view.postInvalidate((int) area.left - 10, (int) area.top - 10, (int) area.right + 10, (int) area.bottom + 10);
    }

    @Override
    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    @Override
    public RectF getArea() {
        return area;
    }
}
