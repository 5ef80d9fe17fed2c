/*
 * Contract for a calendar cell renderer: hit testing, geometry and text layout, redraw requests
 * and binding a day entry.
 */
package so.ttq.ui.weiget.calendar;

import android.graphics.RectF;

public interface SSTCalendarCellRender extends SSTRender {

    boolean contains(float x, float y);

    RectF getArea();

    void refresh();

    void set(float size, float padding);

    void set(float left, float top, float right, float bottom);

    void render(SSTCalendarCellEntry data);
}
