/*
 * Binds one point record to a list row. createView inflates the layout and caches its three text
 * views, and refresh fills them from mData, so createView must have run before refresh.
 */
package so.ttq.tv3.mall.activites.myintegral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralBean;

public class MyIntegralHolder extends BasePostionHolder<MyIntegralBean, LinearLayout> {

	protected MyIntegralHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_myinteagral,
				null);
		tv_name=(TextView) view.findViewById(R.id.id_textview_01);
		tv_time=(TextView) view.findViewById(R.id.id_textview_02);
		tv_point=(TextView) view.findViewById(R.id.id_textview_03);
		return view;
	}

	private TextView tv_name;
	private TextView tv_time;
	private TextView tv_point;
	@Override
	protected void refresh() {
		tv_name.setText(mData.name);
		// Only the part after the first space is shown; the day itself appears in the adapter's
		// section header.
		tv_time.setText(mData.time.split(" ")[1]);
		// Positive points get a leading plus sign and one color; zero and negative values are
		// shown as they are, in the other color.
		if(mData.point>0){
			tv_point.setText("+"+mData.point);
			tv_point.setTextColor(Color.parseColor("#ee5150"));
		}else{
			tv_point.setText(""+mData.point);
			tv_point.setTextColor(Color.parseColor("#a6c96d"));
		}
	}

}
