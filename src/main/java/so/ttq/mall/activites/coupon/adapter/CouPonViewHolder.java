/*
 * Renders one coupon row and uses the integer tag passed in to choose its styling and what tapping
 * the use label does. The constructor sets up the click listener and colors once, after createView
 * has bound the child views. refresh then fills the text from the bound CouPonBean each time the
 * row is rebound. With tag 4, a tap sends GetReceiveCouponProtocol on a worker thread. On success
 * it calls the Op listener and shows a toast on the UI thread.
 */
package so.ttq.mall.activites.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.mall.activites.coupon.protocol.GetReceiveCouponProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;

public class CouPonViewHolder extends BasePostionHolder<CouPonBean, LinearLayout> {

    private TextView tv_coupon_name,
            tv_coupon_value, tv_coupon_condition,
            tv_coupon_time, tv_use;
    private ImageView img_coupon_hint;
    //对外接口回调，处理数据的更新
    private Op op;

    /**
     * Read only in initEven, where 0, 1 and 2 choose the styling and 0 and 4 choose the click
     * action.
     */
    private int tag;

    protected CouPonViewHolder(Context context, int tag) {
        super(context);
        this.tag=tag;
        // Must come after super(context), because it touches tv_use and the other views, which are
        // non-null only once createView has assigned them.
        initEven();
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_goods, null);

        tv_coupon_name = ((TextView) view.findViewById(R.id.id_textview_name));
        tv_coupon_value = ((TextView) view.findViewById(R.id.id_coupon_value));
        tv_coupon_condition = ((TextView) view.findViewById(R.id.id_coupon_condition));
        tv_coupon_time = ((TextView) view.findViewById(R.id.id_coupon_time));
        img_coupon_hint = ((ImageView) view.findViewById(R.id.id_coupon_hint));
        tv_use = ((TextView) view.findViewById(R.id.id_textview_use));

        return view;
    }

    private void initEven() {
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other tag value, including 1 and 2, makes the tap do nothing.
                if(tag== 0){
                    ((Activity)mContext).finish();
                }else if(tag== 4){
                    getCouPonData();
                }
            }
        });

        /**对标题显示的颜色进行控制*/
        if (tag == 0) {
            tv_coupon_name.setTextColor(Color.parseColor("#565656"));
        } else if (tag == 1) {
            // Tags 1 and 2 share grey text and a hidden hint icon and differ only in the label
            // text. INVISIBLE keeps the icon's space in the layout.
            tv_coupon_name.setTextColor(Color.parseColor("#d9d9d9"));
            tv_use.setTextColor(Color.parseColor("#d9d9d9"));
            tv_use.setText("已使用");
            img_coupon_hint.setVisibility(View.INVISIBLE);

        } else if (tag == 2) {
            tv_coupon_name.setTextColor(Color.parseColor("#d9d9d9"));
            tv_use.setTextColor(Color.parseColor("#d9d9d9"));
            tv_use.setText("已过期");
            img_coupon_hint.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    protected void refresh() {
        tv_coupon_name.setText(mData.name);
        tv_coupon_value.setText(mData.value);
        tv_coupon_condition.setText(mData.summary);

        // 截止日期为0表示永久有效
        if (mData.end_time == 0) {
            tv_coupon_time.setText("永久有效");
        } else {
            // end_time is in milliseconds because CouPonParse multiplies the server value by 1000,
            // so a raw 60 arrives here as 60000. Zero stays zero after that multiplication, which
            // keeps the no-expiry check above valid.
            tv_coupon_time.setText(TDateUtil.formatTYPE2_02(mData.end_time) + "到期");
        }

    }

    /**
     * 向服务器发起请求领取优惠券,领取成功则回调更新并提示
     */
    private void getCouPonData() {
        final CouPonBean couPonBean = mData;
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                // The bean is taken when the user clicks, so a later rebind of the holder does not
                // change which coupon is claimed.
                GetReceiveCouponProtocol couPonProtocol = new GetReceiveCouponProtocol(mContext, couPonBean.id);
                // A false result shows nothing and leaves the list unchanged; only success reaches
                // the UI thread.
                if (couPonProtocol.submit()) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is optional. Without one the toast still appears, but
                            // the list is not refetched.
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


    /**主动回调接口，用于处理列表的更新*/
    public interface Op {
        void getCouponSuu();
    }
    public void setDataChangeListener(Op op) {
        this.op = op;
    }


}
