/*
 * Shows sign-in history as date cells without connector lines, and chooses each cell's background
 * and text colour from is_sign_in and allow_replenish. Tapping a cell whose allow_replenish is 1
 * submits a replenish request for that cell's own date on a worker thread, with no confirmation.
 * On success, a SignHistoryActivity_V3 host is asked to reload through getData. The server's
 * message is then posted to the UI thread as a hint.
 */
package so.ttq.v3.activites.signin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.signin.ReplenishSignProtocol;
import so.ttq.v3.activites.signin.SignHistoryActivity_V3;
import so.ttq.v3.activites.signin.SignHistoryBean;

/**
 * 签到历史无进度条
 */
public class SignHistoryRAdapter extends RecyclerView.Adapter<SignHistoryRAdapter.SignHistoryRHolder> {
    private List<SignHistoryBean> data;
    private Context context;

    /**
     * The list is held by reference, so its current size and order decide what is bound and
     * clicked.
     */
    public SignHistoryRAdapter(Context context, List<SignHistoryBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public SignHistoryRHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignHistoryRHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_history_r, parent, false));
    }

    @Override
    public void onBindViewHolder(SignHistoryRHolder holder, int position) {
        SignHistoryBean bean = data.get(position);
        // States map as follows: 1 is signed, 2 is today's cell still to sign, and any other value
        // is missed. A missed cell then splits on allow_replenish between a replenish icon and a
        // plain missed icon.
        if (bean.is_sign_in == 1) {//已签到
            holder.ly_item.setBackgroundResource(R.drawable.icon_signin_yes);
            holder.tv_signin_time.setTextColor(Color.parseColor("#838383"));
        } else if (bean.is_sign_in == 2) {
            holder.ly_item.setBackgroundResource(R.drawable.icon_signin_no);
            holder.tv_signin_time.setTextColor(Color.parseColor("#00b9cd"));
        } else {//未签到
            // Replenishable missed days share the text colour of the state-2 cell, and plain
            // missed days share that of signed ones.
            if (bean.allow_replenish == 1) {
                holder.ly_item.setBackgroundResource(R.drawable.icon_signin_replenish);
                holder.tv_signin_time.setTextColor(Color.parseColor("#00b9cd"));
            } else {
                holder.ly_item.setBackgroundResource(R.drawable.icon_signin_lou);
                holder.tv_signin_time.setTextColor(Color.parseColor("#838383"));
            }
        }
        // Unlike the progress variant, both parts keep their leading zeros, so "03" and "07" give
        // "03·07". The date needs at least three "-"-separated parts.
        String[] ss = bean.date.split("-");
        holder.tv_signin_time.setText(ss[1] + "·" + ss[2]);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class SignHistoryRHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout ly_item;
        private TextView tv_signin_time;

        public SignHistoryRHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ly_item = (RelativeLayout) itemView.findViewById(R.id.id_linearlayout_01);
            tv_signin_time = (TextView) itemView.findViewById(R.id.id_textview_01);
        }

        @Override
        public void onClick(final View v) {
            SignHistoryBean historyBean = data.get(getPosition());
            // Cells that are not replenishable ignore taps.
            if (historyBean.allow_replenish == 1) {
                replenishSign(v, historyBean);
            }
        }

        private void replenishSign(final View view, final SignHistoryBean historyBean) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // Uses the date of the tapped bean itself.
                    final ReplenishSignProtocol signProtocol = new ReplenishSignProtocol(context, historyBean.date);
                    boolean repelnsh = signProtocol.submit();
                    if (repelnsh) {//补签成功则刷新页面
                        // The reload is requested from the worker thread, before the hint is
                        // posted to the UI thread.
                        if (context instanceof SignHistoryActivity_V3) {
                            SignHistoryActivity_V3 signInActivity = (SignHistoryActivity_V3) context;
                            signInActivity.getData();
                        }
                    }
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // The protocol's data is shown as a string hint whatever the outcome
                            // of the submit.
                            THintUtil.t((String) signProtocol.getData());
                        }
                    });
                }
            });
        }
    }
}
