/*
 * One coupon row in a ListView, whose look and button action depend on an int tag. createView
 * inflates the row and caches its views. The constructor then calls initEven, which uses those
 * cached views, so it relies on createView having run inside super(context). refresh draws the
 * bound coupon in mData. On a tap, tag 0 opens the mall through
 * BottomNavigationMainActivity.mallInto, and tag 4 claims the coupon with
 * GetReceiveCouponProtocol. After a successful claim the Op listener is told and a success hint is
 * shown. Tag 1 greys the row and labels the coupon used or expired.
 */
package so.ttq.tv3.mall.activites.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.GetReceiveCouponProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

public class CouPonViewHolder extends BasePostionHolder<CouPonBean, LinearLayout> {
    private TextView tv_coupon_name, tv_coupon_value, tv_coupon_condition, tv_coupon_time, tv_use;
    private ImageView img_coupon_hint;
    /**
     * Read by the click handler and by refresh: 0 opens the mall, 4 claims, and 1 gives the greyed
     * used/expired style; other values keep the default look and do nothing on click.
     */
    private int tag;
    private LinearLayout ly_root;
    /**
     * Null until setDataChangeListener is called; it is checked before use.
     */
    private Op op;

    protected CouPonViewHolder(Context context, int tag) {
        super(context);
        this.tag = tag;
        initEven();

    }

    @Override
    protected View createView(Context context) {
        // Inflated with no parent; the returned view becomes the row, and its children are cached
        // for refresh.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_coupon_goods, null);
        ly_root = (LinearLayout) inflate.findViewById(R.id.id_ly_root);
        tv_coupon_name = (TextView) inflate.findViewById(R.id.id_textview_name);
        tv_coupon_value = (TextView) inflate.findViewById(R.id.id_coupon_value);
        tv_coupon_condition = (TextView) inflate.findViewById(R.id.id_coupon_condition);
        tv_coupon_time = (TextView) inflate.findViewById(R.id.id_coupon_time);
        img_coupon_hint = (ImageView) inflate.findViewById(R.id.id_coupon_hint);
        tv_use = (TextView) inflate.findViewById(R.id.id_textview_use);

        return inflate;
    }

    private void initEven() {
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read when the tap happens, not when the listener is attached.
                if (tag == 0) {
                    BottomNavigationMainActivity.mallInto(mContext);
                } else if (tag == 4) {
                    getCouPonData();
                }
            }
        });
        // The default background for every row; refresh replaces it with the dark one only when
        // the tag is 1.
        ly_root.setBackgroundResource(R.drawable.bg_mall_quan);
    }

    @Override
    protected void refresh() {
        tv_coupon_name.setText(mData.name);
        // For example, "20元" is shown as "¥20" with the "¥" at half size; a value without "元" is
        // shown as it is.
        if (mData.value.contains("元")) {
            String s = "¥" + mData.value.replace("元", "");
            SpannableString hintStr = new SpannableString(s);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            hintStr.setSpan(sizeSpan, 0, 1, 0);
            tv_coupon_value.setText(hintStr);
        } else {
            tv_coupon_value.setText(mData.value);
        }
        tv_coupon_condition.setText(mData.summary);
        // An end_time of 0 means the coupon never expires; otherwise the formatted date is
        // followed by "到期".
        if (mData.end_time == 0) {

            tv_coupon_time.setText("永久有效");

        } else {
            tv_coupon_time.setText(TDateUtil.formatTYPE2_02(mData.end_time) + "到期");
        }
        if (tag == 1) {
            tv_coupon_name.setTextColor(Color.parseColor("#757575"));
            tv_coupon_value.setTextColor(Color.parseColor("#757575"));
            tv_coupon_condition.setTextColor(Color.parseColor("#999999"));
            img_coupon_hint.setVisibility(View.GONE);
            ly_root.setBackgroundResource(R.drawable.bg_mall_quan_black);

            // The coupon's own tag decides the label: 1 shows "已使用", and any other value shows
            // "已过期".
            if (mData.tag == 1) {
                tv_use.setText("已使用");
            } else {
                tv_use.setText("已过期");
            }
        }

    }


    private void getCouPonData() {
        // mData is copied before leaving the UI thread because the holder may be bound to another
        // row while the request runs; the copy keeps the claim tied to the coupon that was tapped.
        final CouPonBean couPonBean = mData;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetReceiveCouponProtocol getReceiveCouponProtocol = new GetReceiveCouponProtocol(mContext, couPonBean.id);
                // A failed claim shows nothing; only success reaches the listener and the hint.
                if (getReceiveCouponProtocol.submit()) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener runs on the UI thread; CouPonListAdapter uses it to
                            // mark the claim and reload the list.
                            if (op != null) {
                                op.getCouponSuu();
                            }
                            THintUtil.t(mContext, "领券成功！");
                        }
                    });

                }
            }
        });

    }

    public void setDataChangeListener(Op op) {
        this.op = op;
    }

    /**
     * A single callback, fired only after a successful claim.
     */
    public static interface Op {
        public void getCouponSuu();

    }
}
