/*
 * Receives the changed calendar from SSTCalendarDefualt after a keyed date update.
 */
package so.ttq.ui.weiget.calendar;

import java.util.Calendar;

public interface SSTCalendarObserver {

    public void onChange(Calendar c);

}
