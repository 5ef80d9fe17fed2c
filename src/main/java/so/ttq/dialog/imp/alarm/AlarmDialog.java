/*
 * Shows two wheels for choosing a time of day, hours 0 to 23 and minutes 0 to 59. setDefault
 * stores the starting time, onCreateView builds the adapters, and onActionEvent binds them and
 * moves the wheels to that time, so onActionEvent relies on onCreateView having run first. On
 * commit the wheel positions are passed to the callback.
 */
package so.ttq.dialog.imp.alarm;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.fragment.AlarmDetialFragment;

public class AlarmDialog extends TTQDialogBase implements AlarmDetialFragment.Selector{

    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minuteAdapter;
    private WheelView mHours;
    private WheelView mMinute;
    /**
     * Both adapters start at 0, so an item index equals the hour or minute it shows. These fields
     * also keep the last committed time.
     */
    private int defaultHour,defaultMinute;
    private AlarmDetialFragment.Selector.Callback mCallback;

    public AlarmDialog(Context context) {
        super(context);
    }

    @Override
    public void setDefault(int hour, int minute) {
        defaultHour = hour;
        defaultMinute = minute;
    }

    @Override
    public void setCallback(AlarmDetialFragment.Selector.Callback callBack) {
        mCallback = callBack;
    }

    @Override
    protected void commitSucceed() {
        if(mCallback != null){
            // The defaults are refreshed only when a callback is set, so a later onActionEvent
            // puts the wheels back on the committed time.
            defaultHour = mHours.getCurrentItem();
            defaultMinute = mMinute.getCurrentItem();
            mCallback.onCallback(defaultHour , defaultMinute);
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_alarm_datetime);
        setTitle(R.string.dialog_title_empty);

        mHours = (WheelView) $(R.id.id_dialog_wheelview_01);
        mMinute = (WheelView) $(R.id.id_dialog_wheelview_02);

        hoursAdapter = new NumericWheelAdapter(mHours.getContext() , 0 ,23){
            @Override
            public CharSequence getItemText(int index) {
                // Out-of-range indexes give null. Otherwise values up to 9 get a leading zero, so
                // index 5 shows 05 and index 12 shows 12.
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    if(value<=9)
                        return "0"+value;
                    return Integer.toString(value);
                }
                return null;
            }
        };

        minuteAdapter = new NumericWheelAdapter(mMinute.getContext() , 0 , 59){
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    if(value<=9)
                        return "0"+value;
                    return Integer.toString(value);
                }
                return null;
            }
        };

    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        mHours.setViewAdapter(hoursAdapter);
        mMinute.setViewAdapter(minuteAdapter);

        // The stored values are used directly as item indexes.
        mHours.setCurrentItem(defaultHour);
        mMinute.setCurrentItem(defaultMinute);
    }


}
