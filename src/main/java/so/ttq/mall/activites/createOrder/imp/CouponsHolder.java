/*
 * Shows one coupon as a list row. createView inflates the coupon layout and keeps its views, and
 * refresh fills them from the bound CouponBean. The radio button is handed out so a caller can
 * manage selection.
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
import so.ttq.mall.activites.createOrder.CouponBean;
import so.ttq.utils.TDateUtil;

public class CouponsHolder extends BaseHolder<CouponBean, LinearLayout> {

    private TextView tv_express_name;
    private RadioButton mRadio_button;
    private TextView tv_coupon_value;
    private TextView tv_coupon_util;
    private TextView tv_validity;

    public CouponsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // The view fields stay null until this runs, so refresh relies on it having run first.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupons,null);
        tv_express_name = (TextView) view.findViewById(R.id.id_express_name);
        mRadio_button = (RadioButton) view.findViewById(R.id.id_radio_button);
        tv_coupon_value = (TextView) view.findViewById(R.id.id_coupon_value);
        tv_coupon_util = (TextView) view.findViewById(R.id.id_coupon_unit);
        tv_validity = (TextView) view.findViewById(R.id.id_validity);
        return view;
    }

    public RadioButton getmRadio_button() {
        return mRadio_button;
    }

    @Override
    protected void refresh() {
        tv_express_name.setText(mData.name);

        // value is split at its last character into amount and unit, so "20%" shows "20" here and
        // "%" below. It must hold at least one character.
        tv_coupon_value.setText(mData.value.substring(0,mData.value.length()-1));

        tv_coupon_util.setText(mData.value.substring(mData.value.length()-1,mData.value.length()));

        // An end_time of 0 means no expiry. CouponParse multiplies by 1000, so a zero from the
        // response stays zero.
        if(mData.end_time == 0){
            tv_validity.setText("永久有效");
        }else{
            tv_validity.setText("有效期至"+TDateUtil.longformatType1_04(mData.end_time));
        }
    }
}
