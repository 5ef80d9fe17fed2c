/*
 * Binds moodEntry of the RecordEntry to a RecordMoodView inflated from a layout. The holder
 * listens to the view and writes each new value into the record. It notifies the record's
 * observers only when the value switches between zero and non-zero. fill copies the view's value
 * back without notifying anyone.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.ui.weiget.RecordMoodView;

public  class OptionMoodHolder extends BasePostionHolder<RecordEntry, View> implements RecordMoodView.OnValueChangeListener {
    /**
     * Assigned to sortFlag; the value is 4096.
     */
    public static final  int HOLDER_TYPE = 1 << 12;
    private RecordMoodView moodView;

    public OptionMoodHolder(Context context) {
        super(context);
        sortFlag = HOLDER_TYPE;
    }

    @Override
    protected View createView(Context context) {
        // The listener is attached here, so createView must run before refresh, fill or any value
        // change can reach moodView.
        View v= LayoutInflater.from(context).inflate(R.layout.include_mood_of_record,null);
        moodView =  v.findViewById(R.id.id_include_recordmoodview_01);
        moodView.setOnValueChangeListener(this);
        return v;
    }

    @Override
    protected void refresh() {
        moodView.setValue(mData.moodEntry.value);
    }

    @Override
    public boolean isEmpty() {
        return this.mData==null || this.mData.moodEntry==null || this.mData.moodEntry.isEmpty();
    }

    /**
     * Copies the view's current value into the record with no observer notification, unlike
     * onValueChange.
     */
    public void fill(){
        mData.moodEntry.value = moodView.getValue();
    }



    @Override
    public void onValueChange(int i) {
        // For example, 0 to 3 notifies observers, while 3 to 5 only stores the new value.
        int oldValue = mData.moodEntry.value;
        mData.moodEntry.value = i ;
        if(
                (oldValue != 0 && i == 0)
                        ||(oldValue == 0 && i != 0)
        ){
            mData.notifyAllObserver( this);
        }

    }
}
