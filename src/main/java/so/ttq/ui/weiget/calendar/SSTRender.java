/*
 * Anything that draws itself onto a canvas it is handed.
 */
package so.ttq.ui.weiget.calendar;

import android.graphics.Canvas;

public interface SSTRender {
    void render(final Canvas canvas);
}
