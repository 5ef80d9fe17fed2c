/*
 * Month grid of 6 rows by 7 columns built on SSTCalendarView. setCalendar starts the grid on the
 * Sunday before the month's first day, or a full week earlier when the first is a Sunday. It marks
 * those leading cells LAST, the month's own days NOW and the rest NEXT, and has each render show
 * its entry. Only NOW cells of the month currently shown can be selected.
 */
package so.ttq.ui.weiget.calendar;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.List;

public class SSTMonthView extends SSTCalendarView {
    /**
     * 42 cells; entrys and renders both hold this many, so their indices line up.
     */
    public static final int CELL_SIZE = SSTCalendarView.DAY_COUNT * SSTCalendarView.WEEK_COUNT;

    public SSTMonthView(Context context) {
        this(context, null);
    }

    public SSTMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSTMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resetCreateRenders(SSTRenderFactory factory, List<SSTCalendarCellRender> renders, Paint cellAreaPaint) {
        // Row-major order, index = row * 7 + column, the same order that resetRendersSize and
        // fillDate walk.
        for (int i = 0; i < WEEK_COUNT; i++) {
            for (int j = 0; j < DAY_COUNT; j++) {
                renders.add(factory.create(cellAreaPaint, this));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /** 返回以单元格宽度（自身宽度的1/7）为边长的6行高度，外加5 */
    @Override
    protected final int measureHeight(int width) {
        // Integer division: a width of 700 gives 100 * 6 + 5 = 605, and 705 also gives 605.
        return width / DAY_COUNT * WEEK_COUNT + 5;
    }

    @Override
    protected void resetRendersSize(float cellSize, float textSize, float cellPadding, float areaLeft, float areaTop, float areaRight, float destBottom) {
        int index = 0;
        for (int i = 0; i < WEEK_COUNT; i++) {
            for (int j = 0; j < DAY_COUNT; j++) {
                SSTCalendarCellRender render = renders.get(index);
                // Row i, column j: with cellSize 96 and areaLeft/areaTop 12, index 8 (row 1,
                // column 1) spans (108,108) to (204,204).
                render.set(j * cellSize + areaLeft, i * cellSize + areaTop, (j + 1) * cellSize + areaLeft, (i + 1) * cellSize + areaTop);
                render.set(textSize, cellPadding);
                index++;
            }
        }
    }

    @Override
    protected void resetCreateEntrys(SSTEntryFactory factory, List<SSTCalendarCellEntry> entrys) {
        for (int i = 0; i < CELL_SIZE; i++) {
            entrys.add(factory.create());
        }
    }

    @Override
    public final void setCalendar(Calendar sourceCal) {
        super.setCalendar(sourceCal);
        Calendar cal = (Calendar) sourceCal.clone();
        cal.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this counts the days back to the
        // preceding Sunday.
        int lastCount = cal.get(Calendar.DAY_OF_WEEK) - 1;
        lastCount = 0 == lastCount ? 7 : lastCount;
        int nowCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A month starting on Wednesday with 31 days gives 3 leading and 42 - 3 - 31 = 8 trailing
        // cells; leading plus month days are at most 7 + 31, so this never goes below 4.
        int nextCount = (CELL_SIZE - lastCount - nowCount);
        cal.add(Calendar.DATE, -lastCount);
        fillDate(cal, lastCount, nowCount, nextCount);
    }

    /**
     * @param cal       开始的日期Calendar
     * @param lastCount 填充上月日期天数
     * @param nowCount  填充本月日期天数
     * @param nextCount 填充下月日期天数
     */
    private void fillDate(final Calendar cal, final int lastCount, final int nowCount, final int nextCount) {
        // i keeps counting across all three loops, so the runs fill consecutive cells and together
        // stop at index 42.
        int counter = 0;
        int i = 0;
        while (counter < lastCount) {
            SSTCalendarCellEntry entry = entrys.get(i);
            SSTCalendarCellRender render = renders.get(i);
            int year = cal.get(Calendar.YEAR);
            entry.otherDate = null;
            entry.setDate(year, cal.get(Calendar.MONTH), cal.get(Calendar.DATE), (year > MIN_CONFINE && year < MAX_CONFINE) ? SSTDayType.LAST : SSTDayType.CONFINE);
            render.render(entry);
            cal.add(Calendar.DATE, 1);
            counter++;
            i++;
        }

        counter = 0;
        while (counter < nowCount) {
            SSTCalendarCellEntry entry = entrys.get(i);
            SSTCalendarCellRender render = renders.get(i);
            String oldDate = null;
            // If formatDate throws NullPointerException, oldDate stays null and the secondary
            // renderer receives null.
            try {
                oldDate = entry.formatDate();
            } catch (NullPointerException ignored) {
            }
            entry.otherDate = null;
            // Month days skip the year check and are always NOW.
            entry.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), SSTDayType.NOW);
            render.render(entry);// 渲染cell
            cal.add(Calendar.DATE, 1);

            // Secondary rendering runs only for NOW cells, after the cell has rendered its new
            // entry.
            if (null != mOtherRenderFactory) {// 次要渲染
                mOtherRenderFactory.onRenderOther(render, entry, oldDate);
            }

            counter++;
            i++;
        }

        counter = 0;
        while (counter < nextCount) {
            SSTCalendarCellEntry entry = entrys.get(i);
            SSTCalendarCellRender render = renders.get(i);
            entry.otherDate = null;
            int year = cal.get(Calendar.YEAR);
            entry.setDate(year, cal.get(Calendar.MONTH), cal.get(Calendar.DATE), (year > MIN_CONFINE && year < MAX_CONFINE) ? SSTDayType.NEXT : SSTDayType.CONFINE);
            render.render(entry);
            cal.add(Calendar.DATE, 1);
            counter++;
            i++;
        }
    }

    @Override
    public void setSelectedCalendar(Calendar cal, boolean isEvent) {
        // If no calendar is shown yet, or cal lies in another year or month, no NOW cell can
        // match, so the frame is hidden.
        if (null == this.cal || (this.cal.get(Calendar.YEAR) != cal.get(Calendar.YEAR) || this.cal.get(Calendar.MONTH) != cal.get(Calendar.MONTH))) {
            hiedSelectedRect();
            return;
        }
        final int size = entrys.size();
        SSTCalendarCellEntry entry;
        for (int i = 0; i < size; i++) {
            entry = entrys.get(i);
            // Leading and trailing cells are skipped; the first cell whose equals(cal) holds is
            // selected, and with no match the frame stays as it was.
            if (entry.dayType == SSTDayType.NOW && entry.equals(cal)) {
                clickCell(renders.get(i), entry, isEvent);
                break;
            }
        }
    }
}
