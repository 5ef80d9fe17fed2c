/*
 * One row of seven cells showing seven consecutive days from the date given to setCalendar,
 * whatever weekday that is. Every in-range day is NOW, and any of them can be selected. Days in an
 * out-of-range year are CONFINE but still get secondary rendering.
 */
package so.ttq.ui.weiget.calendar;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.List;

public class SSTWeekView extends SSTCalendarView {
    public SSTWeekView(Context context) {
        this(context, null);
    }

    public SSTWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSTWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resetCreateEntrys(SSTEntryFactory factory, List<SSTCalendarCellEntry> entrys) {
        for (int i = 0; i < DAY_COUNT; i++) {
            entrys.add(factory.create());
        }
    }

    @Override
    protected void resetCreateRenders(SSTRenderFactory factory, List<SSTCalendarCellRender> renders, Paint cellAreaPaint) {
        for (int i = 0; i < DAY_COUNT; i++) {
            renders.add(factory.create(cellAreaPaint, this));
        }
    }

    @Override
    protected void resetRendersSize(float cellSize, float textSize, float cellPadding, float areaLeft, float areaTop, float areaRight, float destBottom) {
        final int size = renders.size();
        for (int i = 0; i < size; i++) {
            SSTCalendarCellRender render = renders.get(i);
            // Single row: every cell spans areaTop to areaTop + cellSize; with cellSize 99 and
            // areaLeft 12, cell 2 spans x from 210 to 309.
            render.set(cellSize * i + areaLeft, cellSize * 0 + areaTop, cellSize * (i + 1) + areaLeft, cellSize * 1 + areaTop);
            render.set(textSize, cellPadding);
        }
    }

    /**
     * 从传入日期开始填充连续7天
     */
    @Override
    public void setCalendar(Calendar sourceCal) {
        super.setCalendar(sourceCal);

        // Cloned so that stepping through the days leaves the caller's calendar, kept by the base
        // class, unchanged.
        Calendar cal = (Calendar) sourceCal.clone();
        SSTCalendarCellEntry entry;
        SSTCalendarCellRender render;

        for (int i = 0; i < DAY_COUNT; i++) {
            entry = entrys.get(i);
            render = renders.get(i);
            String temp = null;
            // temp stays null if formatDate throws NullPointerException.
            try {
                temp = entry.formatDate();
            } catch (NullPointerException e) {
            }
            int year = cal.get(Calendar.YEAR);
            entry.setDate(year, cal.get(Calendar.MONTH), cal.get(Calendar.DATE), (year > MIN_CONFINE && year < MAX_CONFINE) ? SSTDayType.NOW : SSTDayType.CONFINE);
            render.render(entry);
            cal.add(Calendar.DATE, 1);

            // Unlike the month view, this also calls secondary rendering for CONFINE cells.
            if (null != mOtherRenderFactory) {
                mOtherRenderFactory.onRenderOther(render, entry, temp);
            }

        }
    }

    @Override
    public void setSelectedCalendar(Calendar cal, boolean isEvent) {//无论点击哪个日期Cell外部调用
        // Selects the matching cell; with no calendar set or no match, the frame is hidden.
        if (null != this.cal) {
            int index = indexOf(cal);
            if (-1 != index) {
                clickCell(renders.get(index), entrys.get(index), isEvent);
                return;
            }
        }
        hiedSelectedRect();// 隐藏选中区域
    }

    /**
     * Returns the index of the first NOW cell whose equals(cal) holds, or -1.
     */
    private int indexOf(Calendar cal) {
        final int size = entrys.size();
        SSTCalendarCellEntry e;
        for (int i = 0; i < size; i++) {
            e = entrys.get(i);
            if (e.dayType == SSTDayType.NOW && e.equals(cal)) {
                return i;
            }
        }
        return -1;
    }

    /** 返回单元格宽度（自身宽度的1/{@link #DAY_COUNT}）外加25 */
    @Override
    protected final int measureHeight(int width) {
        // Integer division: width 720 gives 102 + 25 = 127; the int cast changes nothing.
        return (int) (width / DAY_COUNT) + 25;
    }


}
