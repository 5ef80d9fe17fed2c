/*
 * Pages a calendar one month per page, from January 1970 through December 2100. A page position is
 * an offset in months from the date built by createBaseCalendar. optionData turns a position into
 * a Calendar, and measureDistanceBase turns a Calendar back into a position. Each page gets a
 * CalendarMonthHolder that shares the same render factory, click listener, calendar settings and
 * DirayOb.
 */
package so.ttq.adapter.pageadapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.adpater.viewpage.BasePageHolder;
import cn.pelnovia.talnelor.t.tools.adpater.viewpage.BasePagerAdapter;

import java.util.Calendar;
import java.util.Locale;

import so.ttq.holder.page.CalendarMonthHolder;
import so.ttq.ob.DirayOb;
import so.ttq.ui.weiget.calendar.SSTCalendarDefualt;
import so.ttq.ui.weiget.calendar.SSTCalendarView;
import so.ttq.ui.weiget.calendar.SSTOnOtherRenderFactory;

public class CalendarMonthPageAdapter extends BasePagerAdapter<Calendar> {
    public static final int MIN_YEAR = 1970;
    public static final int MAX_YEAR = 2100;
    /**
     * 131 years times 12 months gives 1572 pages.
     */
    private final int count = ( MAX_YEAR - MIN_YEAR + 1 ) * 12;

    private final SSTOnOtherRenderFactory factorys ;
    private final SSTCalendarView.OnCellClickListener mOnCellClickListener;
    private final DirayOb ob ;

    private final SSTCalendarDefualt cal;

    public CalendarMonthPageAdapter(Context main , SSTOnOtherRenderFactory fec , ViewPager vp ,
                                    SSTCalendarView.OnCellClickListener ls , SSTCalendarDefualt cal ,DirayOb ob){
        super(main, vp);
        this.factorys = fec;
        this.cal = cal;
        this.mOnCellClickListener = ls;
        this.ob = ob;
    }
    @Override
    protected Calendar optionData(int position) {
        Calendar c = createBaseCalendar();
        // Setting MONTH above 11 relies on the lenient Calendar rolling into later years, so
        // position 14 becomes March 1971.
        c.set(Calendar.MONTH, position );
        return c;
    }

    @Override
    protected BasePageHolder getDefualtHolder(Context main, int position) {
        return new CalendarMonthHolder(main,  factorys , mOnCellClickListener , cal,ob);
    }

    @Override
    public final int getCount() {
        return count;
    }

    public static Calendar createBaseCalendar(){
        //获取base 时间，用来计算
        Calendar baseCal = Calendar.getInstance(Locale.getDefault());
        baseCal.set( MIN_YEAR, 0, 1 ,0 , 0,0);   //base time
        return baseCal;
    }

    /**
     * Inverse of optionData. Years before 1970 clamp to 0. Otherwise the result is the years after
     * 1970 times 12 plus the month, e.g. March 1971 gives 1 * 12 + 2 = 14.
     */
    public static int measureDistanceBase( Calendar c){
        Calendar base = createBaseCalendar();
        int d1 = c.get(Calendar.YEAR) - base.get(Calendar.YEAR);
        if( d1 < 0 ) return 0;
        if( d1 == 0) return c.get(Calendar.MONTH) - base.get(Calendar.MONTH);
        return d1 * 12 + c.get(Calendar.MONTH);
    }

}
