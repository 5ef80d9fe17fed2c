/*
 * A RecyclerView adapter that lists coupons and lets each row claim its coupon. onBindViewHolder
 * formats the value, the condition text and the expiry date, then picks the claim button's look
 * from claimedIds. A tap calls receiveCoupon, which submits ReceiveCouponProtocol on a worker
 * thread. On success it adds the id to claimedIds and greys the button on the UI thread. Claimed
 * state is kept in the adapter, not on the views, so a recycled row that is bound again shows the
 * right state. Unclaimed rows get back the default text and background that each holder saved from
 * the layout.
 */
package so.ttq.tv3.mall.activites.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.graphics.drawable.Drawable;

import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.ReceiveCouponProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class CouPonDialogRecyclerViewAdapter extends RecyclerView.Adapter<CouPonDialogRecyclerViewAdapter.RecyclerViewHolder> {

    private List<CouPonBean> couPonBeans;
    private Context mContext;
    /**
     * Lookups cast the id to long so the boxed key is a Long and matches the long ids that
     * receiveCoupon stores; an unboxed int id would box to Integer and never match.
     */
    private final Set<Long> claimedIds = new HashSet<>();

    public CouPonDialogRecyclerViewAdapter(Context context, List<CouPonBean> data) {
        this.mContext = context;
        this.couPonBeans = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_coupon, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        CouPonBean couPonBean = couPonBeans.get(position);
        holder.tv_coupon_name.setText(couPonBean.name);
        // For example, the value "20元" becomes "¥20" and the span shrinks only the first
        // character, the "¥", to half size; values without "元" are shown unchanged.
        if (couPonBean.value.contains("元")) {
            String s = "¥" + couPonBean.value.replace("元", "");
            SpannableString hintStr = new SpannableString(s);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            hintStr.setSpan(sizeSpan, 0, 1, 0);
            holder.tv_coupon_value.setText(hintStr);
        } else {
            holder.tv_coupon_value.setText(couPonBean.value);
        }
        holder.tv_coupon_condition.setText(couPonBean.summary);
        // An end_time of 0 means the coupon never expires; any other value is formatted as a date
        // followed by "到期".
        if (couPonBean.end_time == 0) {
            holder.tv_coupon_time.setText("永久有效");

        } else {
            holder.tv_coupon_time.setText(TDateUtil.formatTYPE2_02(couPonBean.end_time) + "到期");
        }
        // Both branches set text, background and clickability because views are recycled: without
        // the else branch, a row reused for an unclaimed coupon would keep a greyed "已领取" button.
        if (claimedIds.contains((long) couPonBean.id)) {
            holder.tv_use.setText("已领取");
            holder.tv_use.setBackgroundResource(R.drawable.shape_round_angle_gray);
            holder.tv_use.setClickable(false);
        } else {
            holder.tv_use.setText(holder.defaultUseText);
            holder.tv_use.setBackgroundDrawable(holder.defaultUseBackground);
            holder.tv_use.setClickable(true);
        }

    }

    @Override
    public int getItemCount() {
        return couPonBeans.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_coupon_name, tv_coupon_value, tv_coupon_condition, tv_coupon_time, tv_use;
        private CharSequence defaultUseText;
        private Drawable defaultUseBackground;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            tv_coupon_name = (TextView) itemView.findViewById(R.id.id_textview_name);
            tv_coupon_value = (TextView) itemView.findViewById(R.id.id_coupon_value);
            tv_coupon_condition = (TextView) itemView.findViewById(R.id.id_coupon_condition);
            tv_coupon_time = (TextView) itemView.findViewById(R.id.id_coupon_time);
            tv_use = (TextView) itemView.findViewById(R.id.id_textview_use);
            tv_use.setOnClickListener(this);
            // Read once, straight after inflation, before any binding changes them, so these hold
            // the layout's own text and background.
            defaultUseText = tv_use.getText();
            defaultUseBackground = tv_use.getBackground();
        }

        @Override
        public void onClick(View v) {
            // The coupon is looked up by the holder's current position when the tap happens, so
            // the id is that of the row as it is now bound.
            receiveCoupon(couPonBeans.get(getPosition()).id, v);
        }
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(final long id, final View v) {
        // The claim request runs on a worker thread, and view changes are posted back to the UI
        // thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ReceiveCouponProtocol receiveCouponProtocol = new ReceiveCouponProtocol(id);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) receiveCouponProtocol.submit();
                    // On success the button is greyed and made unclickable, so this row cannot
                    // claim the same coupon twice. The server message is shown whether or not the
                    // claim succeeded. A ProtocolException is printed and shows a failure hint.
                    if (appDataParcel.isSucceed()) {
                        // mContext is cast to Activity to reach runOnUiThread, so the adapter must
                        // be built with an Activity.
                        if (mContext == null) return;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Recorded on the UI thread, the same thread on which
                                // onBindViewHolder reads the set, so later rebinds see the claim.
                                claimedIds.add(id);
                                ((TextView) v).setText("已领取");
                                v.setBackgroundResource(R.drawable.shape_round_angle_gray);
                                v.setClickable(false);
                            }
                        });
                    }
                    THintUtil.t(appDataParcel.message());
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                    THintUtil.t("领取失败");
                }
            }
        });
    }
}
