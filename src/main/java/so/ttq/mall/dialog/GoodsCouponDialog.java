/*
 * Shows a full-width bottom sheet with one radio button per coupon, plus a fixed "no selection"
 * button from the layout. Each change is passed to Op right away: 0 for the fixed button,
 * otherwise the button id. Coupon buttons get ids 1 to n, so the reported value is a 1-based list
 * position. A null list shows the no-coupon image instead. Submitting only closes the dialog,
 * since the choice was already reported.
 */
package so.ttq.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.createOrder.CouponBean;
import so.ttq.mall.activites.createOrder.imp.CouponsHolder;
import so.ttq.mall.weiget.NestRadioGroup;

public class GoodsCouponDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	private List<CouponBean> mCouponBeans;
	private NestRadioGroup nestRadioGroup;
	private RadioButton mRadioButton;
	private TextView tv_submit;
	private ImageView img_no_coupon;
	private Op mOp;
	/**
	 * 0 means the fixed button; any other value is a coupon's 1-based position.
	 */
	private int checked=0;
	public GoodsCouponDialog(Context context, List<CouponBean> aList) {
		super(context, R.style.Dialog);
		mContext = context;
		mCouponBeans = aList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater.from(mContext);
		setContentView(R.layout.dialog_goodscoupon);

		Window win = this.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.BOTTOM);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		initView();

	}

	private void initView() {
		tv_submit = (TextView) findViewById(R.id.id_textview_02);
		mRadioButton = (RadioButton) findViewById(R.id.idradiobutton_01);
		// This check happens before the change listener is attached, so it is not reported.
		mRadioButton.setChecked(true);
		img_no_coupon = (ImageView) findViewById(R.id.id_imageview_01);
		nestRadioGroup = (NestRadioGroup) findViewById(R.id.id_radiogroup_01);
		nestRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(NestRadioGroup group, int checkedId) {
				if (checkedId == R.id.idradiobutton_01) {
					checked = 0;
				} else {
					checked = checkedId;
				}
				if (null != mOp) {
					mOp.callChecked(checked);
				}
			}
		});
		tv_submit.setOnClickListener(this);
		// A null list shows the no-coupon image. An empty list hides it and adds no buttons.
		if (null != mCouponBeans) {
			img_no_coupon.setVisibility(View.GONE);
			for (int i = 0; i < mCouponBeans.size(); i++) {
				CouponsHolder couponholder = new CouponsHolder(mContext);
				// Ids start at 1, so 0 is never a coupon; for example, with three coupons, tapping
				// the second reports 2.
				couponholder.getmRadio_button().setId(i + 1);
				NestRadioGroup.LayoutParams layoutParams = new NestRadioGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Each button is inserted at position i, ahead of the layout's own children.
				nestRadioGroup.addView(couponholder.getView(), i, layoutParams);
				couponholder.setData(mCouponBeans.get(i));
				//手动选中最后一个
				if(i==mCouponBeans.size()-1){

					couponholder.getmRadio_button().setChecked(true);
				}
			}
		} else {
			img_no_coupon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_textview_01:
				dismiss();
				break;
			// The selection was already sent to Op on each change, so submit only has to close.
			case R.id.id_textview_02:// 提交
				dismiss();
				break;
		}

	}
	public void setCheckedListener(Op op){
		this.mOp=op;
	}
	/**
	 * Receives the value described for the checked field.
	 */
	public interface Op{
		 void callChecked(int couponId);
	}

}
