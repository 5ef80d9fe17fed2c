/*
 * Shows a notification row whose AlarmProgressBar displays and edits the time difference kept in
 * the RecordEntry's mAlarmTimeDiff. refresh pushes the stored value into the bar, and the bar
 * calls onTimeChange back when the user moves it. Observers of the entry are told only when the
 * value crosses zero.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.ui.weiget.AlarmProgressBar;

public class AlarmHolder extends BasePostionHolder<RecordEntry,LinearLayout> implements AlarmProgressBar.OnTimeChangeListener {

    private static final String TAG = "AlarmHolder";
    private TextView title;
    private AlarmProgressBar pbr_alarm;
    /**
     * Equals 16384, one of the sortFlag values that skipNext and skipPrev in BasePositionHolderImp
     * never move focus onto.
     */
    public static final int HOLDER_TYPE = 4*4*1024 ;




    public AlarmHolder(Context context) {
        super(context);

        // Precondition: title must already be set by createView, so this line depends on the base
        // constructor having built the view first.
        title.setText(R.string.menu_notify);
        this.sortFlag = HOLDER_TYPE;
    }

    @Override
    protected View createView(Context context) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm,null);
        title = (TextView) view.findViewById(R.id.id_item_textview_01);
        pbr_alarm = (AlarmProgressBar) view.findViewById(R.id.pbr_alarm);
        pbr_alarm.setTimeChangeListener(this);


        return view;

    }

    @Override
    protected void refresh() {
        pbr_alarm.setTime(mData.mAlarmTimeDiff);
    }

    @Override
    public boolean isEmpty() {
        return mData.mAlarmTimeDiff == 0;
    }

    @Override
    public void onTimeChange(long mills) {
        LogManager.e("alarm mills=" + mills);

        if(mData != null){

            /**当时间差从0到有或者从有到0时通知外部修改为“提醒”---未开启，已取消 */
            long oldValue = mData.mAlarmTimeDiff;
            mData.mAlarmTimeDiff = mills;


            // Only the switch between empty and non-empty is announced: 0 to 60000 notifies, while
            // 60000 to 30000 just stores the value. The value is stored before this check, so
            // observers read the new one.
            if((oldValue == 0 && mills != 0) || (oldValue != 0 && mills == 0)){

                mData.notifyAllObserver(this);

            }

        }

    }



}
