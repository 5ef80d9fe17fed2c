/*
 * Renders one ExpressBean as a row with a radio button, the express name and its price behind a
 * currency sign. The views are looked up once in createView and filled from the bound bean in
 * refresh.
 */
package so.ttq.tv3.mall.activites.createOrder.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;

import so.ttq.R;
import so.ttq.tv3.mall.activites.createOrder.ExpressBean;

public class ExpressHolder extends BaseHolder<ExpressBean, LinearLayout> {
	
	private TextView tv_express_name;
	private TextView tv_express_price;
	private LinearLayout linearLayout;
	private RadioButton radioButton;
	
	public ExpressHolder(Context mContext) {
		super(mContext);
	}

	@Override
	protected View createView(Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_express,null);
		tv_express_name = (TextView) view.findViewById(R.id.id_express_name);
		tv_express_price = (TextView) view.findViewById(R.id.id_express_price);
		linearLayout = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
		// The radio button is taken as the first child of this layout, so the layout must keep a
		// RadioButton at index 0 or the cast fails.
		radioButton = (RadioButton) linearLayout.getChildAt(0);
		return view;
	}

	public RadioButton getRadioButton() {
		return radioButton;
	}

	@Override
	protected void refresh() {
		tv_express_name.setText(mData.name);
		tv_express_price.setText("¥"+mData.price);
	}

}
