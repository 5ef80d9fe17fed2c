/*
 * Shows one month page of a calendar for a pager and keeps its selection in step with a shared
 * SSTCalendarDefualt. The holder is its own render and entry factory, so the month view gets
 * CalendarCellRender instances and new SSTCalendarCellEntry objects from it. It registers with
 * calD under the MONTH key, and when calD notifies, onChange moves the selected day. release drops
 * that registration and the day observables held in ob.
 */
package so.ttq.holder.page;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.adpater.viewpage.BasePageHolder;

import java.util.Calendar;
import java.util.List;

import so.ttq.R;
import so.ttq.ob.DirayOb;
import so.ttq.ui.weiget.calendar.CalendarCellRender;
import so.ttq.ui.weiget.calendar.SSTCalendarCellEntry;
import so.ttq.ui.weiget.calendar.SSTCalendarCellRender;
import so.ttq.ui.weiget.calendar.SSTCalendarDefualt;
import so.ttq.ui.weiget.calendar.SSTCalendarObserver;
import so.ttq.ui.weiget.calendar.SSTCalendarView;
import so.ttq.ui.weiget.calendar.SSTDayType;
import so.ttq.ui.weiget.calendar.SSTEntryFactory;
import so.ttq.ui.weiget.calendar.SSTMonthView;
import so.ttq.ui.weiget.calendar.SSTOnOtherRenderFactory;
import so.ttq.ui.weiget.calendar.SSTRenderFactory;

public class CalendarMonthHolder extends BasePageHolder<View, Calendar>
        implements SSTCalendarObserver, SSTRenderFactory, SSTEntryFactory {

    private SSTMonthView monthView;

    private final SSTCalendarDefualt<String> calD;

    private final DirayOb ob;

    public final static String KEY = "MONTH";

    public CalendarMonthHolder(Context context, SSTOnOtherRenderFactory factorys, SSTCalendarView.OnCellClickListener cellClickListener, SSTCalendarDefualt calendarDefualt, DirayOb ob) {
        super(context);
        // monthView is assigned in createView, so createView must already have run before the
        // constructor reaches this line.
        monthView.setOtherRenderFactory(factorys);
        monthView.setOnCellClickListener(cellClickListener);
        calD = calendarDefualt;
        this.ob = ob;
        calD.registerObserver(KEY,this);
        // After 50 ms the holder asks calD to notify the MONTH key, which makes the page pick up
        // the current selection. The runnable then removes itself from the view's queue.
        monthView.postDelayed(new Runnable() {
            @Override
            public void run() {
                calD.notifyObserverFromKey(KEY);
                // 执行完后
                monthView.removeCallbacks(this);
            }
        },50);
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.page_diray_month,null);
        monthView = (SSTMonthView) v.findViewById(R.id.id_page_calendarview);
        monthView.setRenderFactory(this);
        monthView.setEntryFactory(this);
        return v;
    }

    @Override
    public void refresh() {
        // mData is the Calendar bound to this page. The selection is then taken from calD.
        monthView.setCalendar(mData);
        monthView.setSelectedCalendar(calD, false);
    }

    @Override
    public void onChange(Calendar calendar) { // 不刷新数据
        monthView.setSelectedCalendar(calendar,false);
    }

    @Override
    public void release() {
        calD.unRegisterObserver(KEY,this);
        // 取消监听
        List<SSTCalendarCellEntry> list = monthView.getEntrys();
        // Only cells of type NOW are unregistered from ob. Each is keyed by its formatted date
        // parsed as a long, so a formatDate that is not numeric makes parseLong throw
        // NumberFormatException.
        int size = list.size();
        for (int i = 0; i < size; i++){
            SSTCalendarCellEntry entry = list.get(i);
            if (entry.dayType == SSTDayType.NOW){
                ob.unRegisterObservable(Long.parseLong(entry.formatDate()));
            }
        }
    }

    @Override
    public SSTCalendarCellRender create(Paint mCellAreaPaint, View view) {
        return new CalendarCellRender(mCellAreaPaint,view);
    }

    @Override
    public SSTCalendarCellEntry create() {
        return new SSTCalendarCellEntry();
    }
}
