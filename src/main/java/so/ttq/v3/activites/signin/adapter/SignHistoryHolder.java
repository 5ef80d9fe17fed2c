/*
 * A list row that shows the date part of a history entry and marks it as missed in red when
 * is_sign_in is 0, or as signed in green for any other value.
 */
package so.ttq.v3.activites.signin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.v3.activites.signin.SignHistoryBean;

/**
 * 签到历史
 */
public class SignHistoryHolder extends BasePostionHolder<SignHistoryBean,LinearLayout> {

    private TextView tv_time;
    private TextView tv_status;

    protected SignHistoryHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent, then the two text views are cached for refresh().
        View  convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_history,null);
        tv_time = convertView.findViewById(R.id.id_textview_time);
        tv_status = convertView.findViewById(R.id.id_textview_status);
        return convertView;
    }

    @Override
    protected void refresh() {
        // Keeps only the text before the first space, so a "date time" value shows just its date.
        tv_time.setText(mData.date.split(" ")[0]);
        // Only 0 counts as missed. Values such as 2 are still shown as signed.
        if (mData.is_sign_in == 0){
            tv_status.setText("漏签");
            tv_status.setTextColor(Color.parseColor("#EE5150"));
        }else {
            tv_status.setText("已签到");
            tv_status.setTextColor(Color.parseColor("#A6C96D"));
        }
    }
}
