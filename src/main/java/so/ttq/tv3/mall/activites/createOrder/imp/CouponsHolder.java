/*
 * Renders one CouponBean as a radio-button row. createView inflates the layout and caches its
 * views, and refresh writes the coupon's name, its value split into amount and trailing unit, and
 * its validity text.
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
import so.ttq.tv3.mall.activites.createOrder.CouponBean;
import so.ttq.utils.TDateUtil;

public class CouponsHolder extends BaseHolder<CouponBean, LinearLayout> {

	private RadioButton mRadio_button;
	private TextView tv_coupon_value;
	private TextView tv_coupon_util;
	private TextView tv_express_name;
	private TextView tv_validity;

	public CouponsHolder(Context mContext) {
		super(mContext);
	}

	@Override
	protected View createView(Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupons, null);
		tv_express_name = (TextView) view.findViewById(R.id.id_express_name);
		mRadio_button = (RadioButton) view.findViewById(R.id.id_radio_button);
		tv_coupon_value = (TextView) view.findViewById(R.id.id_coupon_value);
		tv_coupon_util = (TextView) view.findViewById(R.id.id_coupon_unit);
		tv_validity = (TextView) view.findViewById(R.id.id_validity);
		return view;
	}

	/**
	 * Exposes the row's RadioButton so the owner can check it or read the selection; the holder
	 * itself never changes it.
	 */
	public RadioButton getmRadio_button() {
		return mRadio_button;
	}

	@Override
	protected void refresh() {
		tv_express_name.setText(mData.name);
		// The last character of value is the unit and the rest is the amount, so "15X" shows "15"
		// and "X". value must be non-null and at least one character long.
		tv_coupon_value.setText(mData.value.substring(0, mData.value.length() - 1));
		tv_coupon_util.setText(mData.value.substring(mData.value.length() - 1));
		// An end_time of 0 selects the fixed label; any other value is formatted as a date after
		// the prefix.
		if (mData.end_time == 0) {
			tv_validity.setText("永久有效");
		} else {
			tv_validity.setText("有效期至" + TDateUtil.longformatType1_04(mData.end_time));
		}

	}

}
