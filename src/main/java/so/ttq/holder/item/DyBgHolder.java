/*
 * Binds one DybgBean reading to a row. createView inflates the layout and stores its three text
 * views, and refresh fills them with the reading's hour and minute, its bgValue with a "mmol/L"
 * suffix and its currentValue.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import so.ttq.R;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.utils.DataFormatUtils;

public class DyBgHolder extends BasePostionHolder<DybgBean, RelativeLayout> {
    private TextView tvw_bg_time, tvw_bg_value, tvw_current;

    public DyBgHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_dy_bg, null);
        tvw_bg_time = (TextView) view.findViewById(R.id.tvw_bg_time);
        tvw_bg_value = (TextView) view.findViewById(R.id.tvw_bg_value);
        tvw_current = (TextView) view.findViewById(R.id.tvw_current);
        return view;
    }

    public static final String pattern = "yyyy年MM月dd日";
    public static final String pattern2 = "HH:mm";
    /**
     * Each holder builds its own formatters, and only sdf2 (hours and minutes) is read in refresh.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    public SimpleDateFormat sdf2 = new SimpleDateFormat(pattern2);

    @Override
    protected void refresh() {
        // Date(long) takes currentTime as milliseconds since the epoch; the formatter shows it in
        // the default time zone.
        tvw_bg_time.setText(sdf2.format(new Date(mData.currentTime)));
        tvw_bg_value.setText(DataFormatUtils.saveGiveFraction(mData.bgValue, 1) + "mmol/L");
        // Concatenating with an empty string makes setText receive text, whatever the type of
        // currentValue.
        tvw_current.setText("" + mData.currentValue);
    }
}
