/*
 * Builds one list row that shows an entry's name and its point value. The value's colour and sign
 * prefix depend on whether it is above zero.
 */
package so.ttq.mall.activites.myintegral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.mall.activites.myintegral.MyIntegralBean;

public class MyIntegralHolder extends BasePostionHolder<MyIntegralBean, LinearLayout> {

    private TextView tv_name;
    private TextView tv_point;

    protected MyIntegralHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // The row is inflated without a parent, and both text views are looked up once here for
        // use in refresh.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myinteagral, null);
        tv_name = (TextView) view.findViewById(R.id.id_textview_01);
        tv_point = (TextView) view.findViewById(R.id.id_textview_03);
        return view;
    }

    @Override
    protected void refresh() {
        tv_name.setText(mData.name);
        // Only positive values get an explicit "+". Zero and negative values are printed as they
        // are, so a negative keeps its own minus sign, and both share the second colour.
        if (mData.point > 0) {
            tv_point.setText("+" + mData.point);
            tv_point.setTextColor(Color.parseColor("#ee5150"));
        } else {
            tv_point.setText(mData.point + "");
            tv_point.setTextColor(Color.parseColor("#a6c96d"));
        }
    }

}
