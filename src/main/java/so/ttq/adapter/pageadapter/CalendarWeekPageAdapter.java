/*
 * Pages a calendar one week per page, counting weeks from a base of 28 December 1969 at midnight.
 * optionData adds whole weeks to that base to build each page's Calendar. measureDistanceBase
 * divides the time since the base by a week in milliseconds to find a page. The page count is
 * fixed in the constructor by the same arithmetic. Each page gets a CalendarWeekHolder that shares
 * the render factory, click listener, calendar settings and DirayOb.
 */
package so.ttq.adapter.pageadapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.adpater.viewpage.BasePageHolder;
import cn.pelnovia.talnelor.t.tools.adpater.viewpage.BasePagerAdapter;

import java.util.Calendar;
import java.util.Locale;

import so.ttq.holder.page.CalendarWeekHolder;
import so.ttq.ob.DirayOb;
import so.ttq.ui.weiget.calendar.SSTCalendarDefualt;
import so.ttq.ui.weiget.calendar.SSTCalendarView;
import so.ttq.ui.weiget.calendar.SSTOnOtherRenderFactory;

public class CalendarWeekPageAdapter extends BasePagerAdapter<Calendar> {
    /**
     * One week in milliseconds, 604800000, kept as a long so the divisions below run in long
     * arithmetic.
     */
    public static final long WEEK_TIME = 7 * 24 * 60 * 60 * 1000L;
    public static final int MIN_YEAR = 1969;
    private final int count ;

    private final SSTOnOtherRenderFactory factorys ;
    private final SSTCalendarView.OnCellClickListener mOnCellClickListener;
    private final DirayOb ob ;

    private final SSTCalendarDefualt cal;

    public CalendarWeekPageAdapter(Context main , SSTOnOtherRenderFactory fec , ViewPager vp ,
                                   SSTCalendarView.OnCellClickListener ls , SSTCalendarDefualt cal ,DirayOb ob){
        super(main, vp);
        // Uses only static helpers, so it can run before the other fields are assigned.
        count = measureWeekCount();
        this.factorys = fec;
        this.cal = cal;
        this.mOnCellClickListener = ls;
        this.ob = ob;
    }

    private int measureWeekCount(){
        Calendar start = createBaseCalendar();
        Calendar end = createBaseCalendar();
        end.set(2101,0,0x8);
        // Integer division drops any partial week at the end of the range.
        return (int)((end.getTimeInMillis() - start.getTimeInMillis()) / WEEK_TIME);
    }

    @Override
    protected int maxCacheSize() {
        // Overrides the base adapter's cache-size hook with 1.
        return 1;
    }

    @Override
    protected Calendar optionData(int position) {
        Calendar c = createBaseCalendar();
        c.add(Calendar.WEEK_OF_YEAR, position );
        return c;
    }

    @Override
    protected BasePageHolder getDefualtHolder(Context main, int position) {
        return new CalendarWeekHolder(main,  factorys , mOnCellClickListener , cal,ob);
    }

    @Override
    public int getCount() {
        return count;
    }

    public static Calendar createBaseCalendar(){
        //获取base 时间
        Calendar baseCal = Calendar.getInstance(Locale.getDefault());
        // clear() resets every field, milliseconds included, so any two base calendars match to
        // the millisecond.
        baseCal.clear();
        baseCal.set(Calendar.MILLISECOND , 0);
        baseCal.set( MIN_YEAR, Calendar.DECEMBER, 28 ,0 , 0,0);   //base time

        return baseCal;
    }

    public static int measureDistanceBase( Calendar c){
        Calendar base = createBaseCalendar();
        long d1 = (c.getTimeInMillis() - base.getTimeInMillis() );
        // Dates at or before the base give page 0. For example, a date 10 days after the base
        // gives 864000000 / 604800000 = 1.
        return d1 <= 0 ? 0 : (int)(d1 / WEEK_TIME);
    }

}
