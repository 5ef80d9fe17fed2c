/*
 * Shows one week page of a calendar for a pager. It works like the month page but uses an
 * SSTWeekView inflated from page_diray_week. The holder gives the view its cell renders and cell
 * entries, registers with the shared SSTCalendarDefualt under the WEEK key, and moves the selected
 * day in onChange. release undoes that registration and drops the matching day observables from
 * ob, logging each date as it goes.
 */
package so.ttq.holder.page;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.adpater.viewpage.BasePageHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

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
import so.ttq.ui.weiget.calendar.SSTOnOtherRenderFactory;
import so.ttq.ui.weiget.calendar.SSTRenderFactory;
import so.ttq.ui.weiget.calendar.SSTWeekView;

public class CalendarWeekHolder extends BasePageHolder<View, Calendar> implements SSTCalendarObserver, SSTEntryFactory ,SSTRenderFactory{

    private SSTWeekView weekView;

    private final SSTCalendarDefualt calD;

    private final DirayOb ob;

    public final static String KEY = "WEEK";

    public CalendarWeekHolder(Context context, SSTOnOtherRenderFactory factorys, SSTCalendarView.OnCellClickListener cellClickListener, SSTCalendarDefualt calendarDefualt, DirayOb ob) {
        super(context);
        // weekView comes from createView, so it must already be set when the constructor runs
        // these calls.
        weekView.setOtherRenderFactory(factorys);
        weekView.setOnCellClickListener(cellClickListener);
        this.calD = calendarDefualt;
        this.ob = ob;
        calD.registerObserver(KEY,this);
        // The delayed notify to the WEEK key gives the page the current selection 50 ms after
        // construction. The runnable then takes itself off the view's queue.
        weekView.postDelayed(new Runnable() {
            @Override
            public void run() {
                calD.notifyObserverFromKey(KEY);
                // 执行完后
                weekView.removeCallbacks(this);
            }
        },50);
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.page_diray_week,null);
        weekView = (SSTWeekView) v.findViewById(R.id.id_page_calendarview);
        weekView.setRenderFactory(this);
        weekView.setEntryFactory(this);
        return v;
    }

    @Override
    public void refresh() {
        // Shows the Calendar bound to this page, then applies the selection held by calD.
        weekView.setCalendar(mData);
        weekView.setSelectedCalendar(calD,false);
    }

    @Override
    public void release() {
        calD.unRegisterObserver(KEY,this);
        List<SSTCalendarCellEntry> list = weekView.getEntrys();
        int size = list.size();
        // Each NOW cell has its formatted date parsed to a long and unregistered from ob, and
        // other day types are skipped. A date that is not numeric throws NumberFormatException.
        for (int i = 0; i < size; i++){
            SSTCalendarCellEntry entry = list.get(i);
            if ( SSTDayType.NOW == entry.dayType){
                ob.unRegisterObservable(Long.parseLong(entry.formatDate()));
                LogManager.d("CalendarWeekHolder","unRegister->"+entry.formatDate());
            }
        }
    }

    @Override
    public void onChange(Calendar calendar) {
        weekView.setSelectedCalendar(calendar,false);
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
