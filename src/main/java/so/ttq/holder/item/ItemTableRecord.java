/*
 * Binds one TableRowBean day into a horizontally scrollable list row. createView inflates the
 * layout and caches every cell. refresh fills in the date, nine per-slot values with their color,
 * three day-part sums, a basis sum, and marker dots. The row's scroll view is held at the offset
 * in the ValueGroup passed in, through refreshScroll. Its touch listener tells short, nearly still
 * taps from scrolls, so a tap opens the detail page for that day and member.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.activites.RecordDetail;
import so.ttq.adapter.imp.TableRecordAdapter;
import so.ttq.domain.bean.record.TableRowBean;
import so.ttq.domain.info.TableRowInfo;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;
import so.ttq.utils.TDateUtil;

/**
 * 表格记录列表Item
 */
public class ItemTableRecord extends BasePostionHolder<TableRowBean, View> implements View.OnTouchListener{

    private View mDateLayout ;
    private TextView day;
    private TextView month;

    /**
     * Cells for the nine per-slot values, then the morning, noon, night and basis sums; all are
     * filled from TableRowInfo in refresh.
     */
    private TextView weeHours,limosis,breakFastLater,lunchBefore,lunchLater,dinnerBefore,
            dinnerLater,sleepBefore,random,morningSum,noonSum,
            nightSum,basisSum;
    /**
     * Markers, one per slot, shown only when that slot holds more than one entry for the day.
     */
    private View weeHoursCount,limosisCount,breakFastLaterCount,lunchBeforeCount,dinnerBeforeCount,
            lunchLaterCount,dinnerLaterCount,sleepBeforeCount,randomCount;
    /**
     * Dots for the three day-part sums; TableRowInfo decides whether each is shown.
     */
    private View morningPoint,noonPoint,nightPoint;

    /**
     * Touch-down position and time, kept from ACTION_DOWN to ACTION_UP so onTouch can tell a tap
     * from a scroll.
     */
    private  int downX;
    private  int downY;
    private  long downTime;
    /**
     * Member whose records the row shows, passed on to RecordDetail; the constructor replaces the
     * -1 default.
     */
    private long memberId = -1;
    private ScrollListenerHorizontalscrollView mHorizontalScrollView;
    /**
     * Holds the horizontal offset that refreshScroll applies to this row.
     */
    private final TableRecordAdapter.ValueGroup group;

    /**
     * Largest move in pixels on either axis, inclusive, that still counts as a tap.
     */
    private static final int CLICK_MOVE = 10;

    /**
     * Longest press in milliseconds, inclusive, that still counts as a tap.
     */
    private static final long CLICK_TIME = 1200;


    /**
     * mHorizontalScrollView must already be set by createView when these lines run, because the
     * constructor never looks it up itself. The listener receives scroll changes, and this holder
     * watches touches for taps.
     */
    public ItemTableRecord(Context context, ScrollListenerHorizontalscrollView.OnHorizontalScrollListener listener, TableRecordAdapter.ValueGroup group, long memberId) {
        super(context);
        this.group = group;
        mHorizontalScrollView.setOnHorizontalscrollChangeListener(listener);
        mHorizontalScrollView.setOnTouchListener(this);
        this.memberId = memberId;
    }

    @Override
    protected View createView(Context context) {
       // Inflated with a null parent, so the layout_* attributes on the XML root are not applied
       // here.
       View view = LayoutInflater.from(context).inflate(R.layout.item_tablerecord, null);
        //初始化控件
        weeHours = (TextView) view.findViewById(R.id.id_item_textview_01);
        limosis = (TextView) view.findViewById(R.id.id_item_textview_02);
        breakFastLater = (TextView) view.findViewById(R.id.id_item_textview_03);
        lunchBefore = (TextView) view.findViewById(R.id.id_item_textview_04);
        lunchLater = (TextView) view.findViewById(R.id.id_item_textview_05);
        dinnerBefore = (TextView) view.findViewById(R.id.id_item_textview_06);
        dinnerLater = (TextView) view.findViewById(R.id.id_item_textview_07);
        sleepBefore = (TextView) view.findViewById(R.id.id_item_textview_08);
        random = (TextView) view.findViewById(R.id.id_item_textview_09);
        morningSum = (TextView) view.findViewById(R.id.id_item_textview_10);
        noonSum = (TextView) view.findViewById(R.id.id_item_textview_11);
        nightSum = (TextView) view.findViewById(R.id.id_item_textview_12);
        basisSum = (TextView) view.findViewById(R.id.id_item_textview_13);

        weeHoursCount = view.findViewById(R.id.id_item_view_01);
        limosisCount = view.findViewById(R.id.id_item_view_02);
        breakFastLaterCount = view.findViewById(R.id.id_item_view_03);
        lunchBeforeCount = view.findViewById(R.id.id_item_view_04);
        lunchLaterCount = view.findViewById(R.id.id_item_view_05);
        dinnerBeforeCount = view.findViewById(R.id.id_item_view_06);
        dinnerLaterCount = view.findViewById(R.id.id_item_view_07);
        sleepBeforeCount = view.findViewById(R.id.id_item_view_08);
        randomCount = view.findViewById(R.id.id_item_view_09);
        morningPoint = view.findViewById(R.id.id_item_view_10);
        noonPoint = view.findViewById(R.id.id_item_view_11);
        nightPoint = view.findViewById(R.id.id_item_view_12);

        day = (TextView) view.findViewById(R.id.id_item_textview_14);
        month = (TextView) view.findViewById(R.id.id_item_textview_15);
        // Stored so the constructor, refreshScroll and onTouch can reach the scroll view.
        mHorizontalScrollView = (ScrollListenerHorizontalscrollView) view.findViewById(R.id.id_item_view_13);

        return view;
    }

    @Override
    protected void refresh() {
        TableRowInfo info = mData.getInfo();
        // Re-applies group.value before any text changes, so a reused row takes the current offset
        // on every bind.
        refreshScroll();
        day.setText(mData.day);
        // A week index above 5 paints the day number red; any other index paints it blue.
        if(TDateUtil.getWeekIndex(String.valueOf(mData.dayId)) >5){
            day.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            day.setTextColor(mContext.getResources().getColor(R.color.fout_color_blue));
        }
        month.setText(mData.month);
        weeHours.setText(info.weeHoursBg());
        // Color is set only for a non-zero value; a zero value keeps whatever color the TextView
        // already has, and the same holds for the eight slots below.
        if(0.0 != mData.weeHours) weeHours.setTextColor(info.weeHoursColor());
        limosis.setText(info.limosisBg());
        if(0.0 != mData.limosis) limosis.setTextColor(info.limosisColor());
        breakFastLater.setText(info.breakFastLaterBg());
        if(0.0 != mData.breakFastLater) breakFastLater.setTextColor(info.breakFastLaterColor());
        lunchBefore.setText(info.lunchBeforeBg());
        if(0.0 != mData.lunchBefore) lunchBefore.setTextColor(info.lunchBeforeColor());
        lunchLater.setText(info.lunchLaterBg());
        if(0.0 != mData.lunchLater)  lunchLater.setTextColor(info.lunchLaterColor());
        dinnerBefore.setText(info.dinnerBeforeBg());
        if(0.0 != mData .dinnerBefore)  dinnerBefore.setTextColor(info.dinnerBeforeColor());
        dinnerLater.setText(info.dinnerLaterBg());
		if(0.0 != mData .dinnerLater)  dinnerLater.setTextColor(info.dinnerLaterColor());
        sleepBefore.setText(info.sleepBeforeBg());
		if(0.0 != mData.sleepBefore)  sleepBefore.setTextColor(info.sleepBeforeColor());
        random.setText(info.randomBg());
		if(0.0 != mData.random)  random.setTextColor(info.randomColor());
        // The four sums get text only; their color is never changed here.
        morningSum.setText(info.morningSum());
        noonSum.setText(info.noonSum());
        nightSum.setText(info.nightSum());
        basisSum.setText(info.basisSum());

        // INVISIBLE rather than GONE keeps each marker's space, so cells do not shift when a count
        // drops to 1 or 0.
        weeHoursCount.setVisibility(mData.weeHoursCount > 1 ? View.VISIBLE : View.INVISIBLE);
        limosisCount.setVisibility(mData.limosisCount > 1 ? View.VISIBLE : View.INVISIBLE);
        breakFastLaterCount.setVisibility(mData.breakFastLaterCount > 1 ? View.VISIBLE : View.INVISIBLE);
        lunchBeforeCount.setVisibility(mData.lunchBeforeCount > 1 ? View.VISIBLE : View.INVISIBLE);
        lunchLaterCount.setVisibility(mData.lunchLaterCount > 1 ? View.VISIBLE : View.INVISIBLE);
        dinnerBeforeCount.setVisibility(mData.dinnerBeforeCount > 1 ? View.VISIBLE : View.INVISIBLE);
        dinnerLaterCount.setVisibility(mData.dinnerLaterCount > 1 ? View.VISIBLE : View.INVISIBLE);
        sleepBeforeCount.setVisibility(mData.sleepBeforeCount > 1 ? View.VISIBLE : View.INVISIBLE);
        randomCount.setVisibility(mData.randomCount > 1 ? View.VISIBLE : View.INVISIBLE);

        morningPoint.setVisibility(info.isDisplayMorningPoint() ? View.VISIBLE : View.INVISIBLE);
        noonPoint.setVisibility(info.isDisplayNoonPoint() ? View.VISIBLE : View.INVISIBLE);
        nightPoint.setVisibility(info.isDisplayNightPoint() ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Scrolls this row's cells to x = group.value, y = 0; it is public so a row can be realigned
     * without a full rebind.
     */
    public void refreshScroll(){
        mHorizontalScrollView.scrollTo(group.value , 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer-index bits, so the switch compares plain action codes.
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = event.getDownTime();

                // Returns false so the scroll view still gets the gesture and can scroll.
                return false;
            case MotionEvent.ACTION_UP:
                // Both times share the same uptime clock: down at 1000 ms and up at 1900 ms gives
                // 900 ≤ 1200, so the movement check runs.
                if (event.getEventTime() - downTime <= CLICK_TIME) {
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();

                    // Down at (100, 40) and up at (106, 48) gives ax = 6 and ay = 8, both within
                    // 10, so it is a tap. Up at (115, 40) gives ax = 15 and no tap.
                    int ax = (int) Math.abs((downX - upX));
                    int ay = (int) Math.abs((downY - upY));
                    if (ax <= CLICK_MOVE && ay <= CLICK_MOVE) {
                        clickEvent();
                        // Consumes the release so the scroll view does not also act on it.
                        return true;
                    }
                }
                return false;
        }

        // MOVE, CANCEL and every other action pass through untouched.
        return false;
    }

    protected void clickEvent() {
        // A day with no record opens nothing and logs no event.
        if(mData.recordIsEmpty()){
            return;
        }

        //统计本复测选项
        TTQStatisticsManager.onEvent(mContext, "num_diary_tapTableFormatBtn");

        // The detail page gets the row's dateline and the member id given to the constructor.
        RecordDetail.into(mContext, mData.dateline(), memberId);
    }

}
