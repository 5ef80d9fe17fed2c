/*
 * Supplies one new cell entry; views call it once per cell.
 */
package so.ttq.ui.weiget.calendar;

public interface SSTEntryFactory {
    SSTCalendarCellEntry create();//具体实体类实现
}
