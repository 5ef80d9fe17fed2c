/*
 * Bottom-anchored, full-width dialog that lists coupons as radio buttons and reports the user's
 * choice. onCreate sizes the window and then calls initView, which adds one row per CouponBean to
 * the NestRadioGroup and checks the last row by default. Each selection change is forwarded to the
 * Op registered through setCheckedListener. The forwarded value is 0 for the built-in option, and
 * otherwise the row's view id, which is its list index plus one.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.createOrder.CouponBean;
import so.ttq.tv3.mall.activites.createOrder.imp.CouponsHolder;
import so.ttq.tv3.mall.weiget.NestRadioGroup;

/**
 * 描述:商品优惠卷dialog
 */
public class GoodsCouponDialog extends Dialog implements View.OnClickListener {
    /**
     * Last value handed to Op: 0 when idradiobutton_01 is checked, otherwise the checked row's id
     * (list index + 1).
     */
    private int checked = 0;
    private Context mContext;
    private NestRadioGroup nestRadioGroup;
    private List<CouponBean> mCouponBeans;
    private RadioButton mRadioButton;
    private ImageView img_no_coupon;
    private TextView tv_submit;
    private Op mOp;

    public GoodsCouponDialog(Context context, List<CouponBean> couponBeans) {
        super(context, R.style.Dialog);
        this.mContext = context;
        mCouponBeans = couponBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_goodscoupon);
        Window dialogWindow = getWindow();
        // 去除不必要空白
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置dialogwindow窗体参数
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        tv_submit = (TextView) findViewById(R.id.id_textview_02);
        mRadioButton = (RadioButton) findViewById(R.id.idradiobutton_01);
        // The built-in option starts checked; if any coupons exist, the loop below then checks the
        // last row.
        mRadioButton.setChecked(true);
        img_no_coupon = (ImageView) findViewById(R.id.id_imageview_01);
        nestRadioGroup = (NestRadioGroup) findViewById(R.id.id_radiogroup_01);
        nestRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup radioGroup, int checkId) {
                if (checkId == R.id.idradiobutton_01) {
                    checked = 0;
                } else {
                    checked = checkId;
                }
                if (mOp != null) {
                    mOp.callChecked(checked);
                }
            }
        });

        tv_submit.setOnClickListener(this);

        // A non-null but empty list still hides the no-coupon image and adds no rows.
        if (mCouponBeans != null) {
            img_no_coupon.setVisibility(View.GONE);
            for (int i = 0; i < mCouponBeans.size(); i++) {
                CouponsHolder couponsHolder = new CouponsHolder(mContext);
                RadioButton radioButton = couponsHolder.getmRadio_button();
                // Ids start at 1 so a row never maps to the 0 used for the built-in option; the
                // third coupon gets id 3.
                radioButton.setId(i + 1);
                NestRadioGroup.LayoutParams param =
                        new NestRadioGroup.LayoutParams(NestRadioGroup.LayoutParams.MATCH_PARENT,
                                NestRadioGroup.LayoutParams.WRAP_CONTENT);
                // Inserting at index i places the rows before any children the group already has
                // at that position or later.
                nestRadioGroup.addView(couponsHolder.getView(), i, param);
                couponsHolder.setData(mCouponBeans.get(i));
                // 设置最后一项为默认
                if (i == mCouponBeans.size() - 1) {
                    couponsHolder.getmRadio_button().setChecked(true);
                }
            }
        } else {
            img_no_coupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_textview_01) {
            dismiss();
        } else if (view.getId() == R.id.id_textview_02) {// 确认按钮点击事件
            // Confirm only closes the dialog, because each choice already reached Op when it was
            // made.
            dismiss();
        }
    }

    public void setCheckedListener(Op op) {
        this.mOp = op;
    }

    /**
     * Receives the value described at checked on every selection change.
     */
    public interface Op {
        void callChecked(int checked);
    }
}
