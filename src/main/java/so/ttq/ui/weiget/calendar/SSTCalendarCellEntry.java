/*
 * Holds one calendar cell's date, its day type and optional extra data for the renderers.
 */
package so.ttq.ui.weiget.calendar;

import java.util.Calendar;
import java.util.Locale;

import so.ttq.utils.TDateUtil;

public class SSTCalendarCellEntry<Other> {
    /**
     * month follows java.util.Calendar numbering, since it is passed to Calendar.set and compared
     * with Calendar.MONTH.
     */
    public int day, year, month;
    public SSTDayType dayType = SSTDayType.NOW;
    public Other otherDate;

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setDate(int year, int month, int day, SSTDayType dayType) {
        this.dayType = dayType;
        setDate(year, month, day);
    }

    public String formatDate() {
        if (isEmpty()) {
            return null;
        }
        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.set(year, month, day);
        return TDateUtil.formatType0301ToString(c);
    }

    /**
     * Equal to another entry or to a Calendar when year, month and day match; dayType and
     * otherDate are ignored.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof SSTCalendarCellEntry) {
            SSTCalendarCellEntry ent = (SSTCalendarCellEntry) object;
            return ent.year == year && ent.month == month && ent.day == day;
        }
        if (object instanceof Calendar) {
            Calendar c = (Calendar) object;
            return c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month && c.get(Calendar.DATE) == day;
        }
        return super.equals(object);
    }

    /**
     * All three fields at zero mark an unset entry, for which formatDate returns null.
     */
    public boolean isEmpty() {
        return year == 0 && month == 0 && day == 0;
    }

}
