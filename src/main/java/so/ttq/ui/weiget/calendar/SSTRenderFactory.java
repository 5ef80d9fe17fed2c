/*
 * Builds one cell renderer from the shared border paint and the host view.
 */
package so.ttq.ui.weiget.calendar;

import android.graphics.Paint;
import android.view.View;

public interface SSTRenderFactory {
    SSTCalendarCellRender create(Paint cellAreaPaint, View calendarView);//具体实现
}
