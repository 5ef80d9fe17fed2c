/*
 * A spinner row that shows a millisecond timestamp as a year-month-day date.
 */
package so.ttq.holder.spinnar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 下拉选择框的一行: 日期 (yyyy-MM-dd)
 */
public class DateSpinnarHolder extends BasePostionHolder<Long, TextView> {

    public DateSpinnarHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_custom_spinnar_type1, null);
    }

    @Override
    protected void refresh() {
        // DateFormat.format treats the Long as epoch milliseconds in the default time zone, so the
        // same value can show a different day on devices in other zones; a null value throws
        // IllegalArgumentException.
        mView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mData));
    }
}
