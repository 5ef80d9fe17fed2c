/*
 * A spinner adapter that lists consecutive days instead of stored data, which is why its data list
 * is null. setConfineTime sets the first day and the number of days. Each position maps to a
 * millisecond time: getView hands that time to a date holder, and getItem formats it as a date
 * string.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.text.SimpleDateFormat;

import so.ttq.holder.spinnar.DateSpinnarHolder;
import so.ttq.ui.weiget.CustomSpinnar;

public class DateSpinnerAdapter extends CustomSpinnar.CustomSpinnarAdapter<String> {

    private long beginTime;
    private int count = 0;
    /**
     * One day in milliseconds, used as the step between positions.
     */
    private long dayTime = 86400000l;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public DateSpinnerAdapter(Context context, ListView listView) {
        super(context, listView, null);
    }

    public static final long DAY_MM = 24*60*60*1000;
    public static final long DAY_M = 24*60*60;

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new DateSpinnarHolder(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasePostionHolder holder = null;
        if (convertView == null){
            holder = getDefualtHolder(mContext);
        }else{
            // A recycled row brings its holder back through the HOLDER_TAG tag, so no new holder
            // is built for it.
            holder = (BasePostionHolder) convertView.getTag(BaseHolder.HOLDER_TAG);
        }
        holder.setPostion(position);
        holder.setData(getPostionTime(position));
        // Every call adds the holder, so a recycled row's holder can appear in displayList more
        // than once.
        displayList.add(holder);
        return holder.getView();
    }

    public long getPostionTime(int postion){
        // The multiply is done in long because dayTime is a long. For example, position 2 gives
        // beginTime + 172800000.
        return beginTime + postion * dayTime;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Formats with the pattern yyyy-MM-dd in the default time zone of the SimpleDateFormat.
        return format.format(Long.valueOf(getPostionTime(position)));
    }

    public void setConfineTime(long startTime, long endTime){
        beginTime = startTime;
        // Whole days between the two times, plus one so the end day is included. For example, an
        // end time 2.5 days after the start gives 3 items.
        count = (int) ((endTime - startTime)/dayTime)+1;
        notifyDataSetChanged();
    }
}
