/*
 * Shows one delivery option as a list row. createView inflates the express layout and keeps its
 * views, and refresh writes the bound ExpressBean's name and price. getRadioButton lets a caller
 * drive selection.
 */
package so.ttq.mall.activites.createOrder.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;

import so.ttq.R;
import so.ttq.mall.activites.createOrder.ExpressBean;

public class ExpressHolder extends BaseHolder<ExpressBean, LinearLayout> {

    private TextView tv_express_name;
    private TextView tv_express_price;
    private LinearLayout linearLayout;
    private RadioButton radioButton;

    public ExpressHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express,null);
        tv_express_name = (TextView) view.findViewById(R.id.id_express_name);
        tv_express_price = (TextView) view.findViewById(R.id.id_express_price);
        linearLayout = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        // The radio button is taken as the inner LinearLayout's first child, so that layout must
        // keep a RadioButton at index 0 or the cast fails.
        radioButton =  (RadioButton) linearLayout.getChildAt(0);
        return view;
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    @Override
    protected void refresh() {
        tv_express_name.setText(mData.name);
        // price is a string shown unchanged after a yuan sign, so "12.00" becomes "￥12.00".
        tv_express_price.setText("￥"+mData.price);
    }
}
