/*
 * Kind of a calendar cell: leading, shown, trailing, or out-of-range year.
 */
package so.ttq.ui.weiget.calendar;

public enum SSTDayType {
    LAST,NOW, NEXT, CONFINE
}
