/*
 * Shows sign-in history as cells sized so that six fit across the screen, with a connector line
 * between neighbours and a month.day label. Each bean's is_sign_in and is_replenish values choose
 * the background, the line image and the text. Tapping any cell whose is_sign_in is not 1 opens a
 * shared confirmation dialog. On confirm, the first bean in the list with allow_replenish == 1 is
 * submitted for replenishment on a worker thread. The result is then posted to the UI thread,
 * where the hosting fragment is reloaded on success and the server's message is shown.
 */
package so.ttq.v3.activites.signin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.signin.ReplenishSignProtocol;
import so.ttq.v3.activites.signin.SignHistoryBean;
import so.ttq.v3.activites.signin.SignInActivity_V3;
import so.ttq.v3.activites.signin.SignInFragment2;

/**
 * 签到历史加进度条
 */
public class SignHistoryCAdapter extends RecyclerView.Adapter<SignHistoryCAdapter.SignHistoryCHolder> {
    /**
     * Reloaded after a successful replenish, but only when the context is a SignInActivity_V3.
     */
    private SignInFragment2 signinFragment2;
    private List<SignHistoryBean> data;
    private Context context;

    /**
     * The list is kept by reference, so its size drives getItemCount and every lookup by position.
     */
    public SignHistoryCAdapter(Context context, SignInFragment2 signinFragment2, List<SignHistoryBean> data) {
        this.context = context;
        this.data = data;
        this.signinFragment2 = signinFragment2;
    }

    @Override
    public SignHistoryCHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignHistoryCHolder(
                LayoutInflater.from(context).inflate(R.layout.item_signin, parent, false));
    }

    @Override
    public void onBindViewHolder(SignHistoryCHolder holder, int position) {
        SignHistoryBean bean = null;
        if (data.size() > position) {
            bean = data.get(position);
        }
        // is_sign_in selects three looks: 1 means signed, 2 invites a tap to sign today, and any
        // other value invites a tap to replenish.
        if (bean.is_sign_in == 1) {//已签到
            holder.layout_integral.setBackgroundResource(R.drawable.signin_color_o_b);
            holder.img_line.setImageResource(R.drawable.signin_color_l_b);
            // A replenished day shows a label and hides the points, while a normal sign-in shows
            // "+" followed by get_point.
            if (bean.is_replenish == 1) {//是否是补签
                holder.tv_add.setText("已补签");
                holder.tv_integral.setVisibility(View.GONE);
            } else {
                holder.tv_add.setText("+");
                holder.tv_integral.setText(bean.get_point + "");
                holder.tv_integral.setVisibility(View.VISIBLE);
            }
        } else if (bean.is_sign_in == 2) {
            holder.layout_integral.setBackgroundResource(R.drawable.signin_color_o_b);
            holder.img_line.setImageResource(R.drawable.signin_color_l_b);
            holder.tv_add.setText("点击\n" + "签到");
            holder.tv_integral.setVisibility(View.GONE);
        } else {//未签到
            holder.layout_integral.setBackgroundResource(R.drawable.signin_color_o_o);
            holder.img_line.setImageResource(R.drawable.signin_color_l_o);
            holder.tv_add.setText("点击\n" + "补签");
            holder.tv_integral.setVisibility(View.GONE);
        }

        //判断是否能被6整除
        if ((position + 1) % 6 == 0) {
            // For example, position 5 gives 6 % 6 == 0, so the sixth cell of each row of six has
            // no connector trailing off its right edge.
            holder.img_line.setVisibility(View.INVISIBLE);
        } else {
            holder.img_line.setVisibility(View.VISIBLE);
        }
        // The final item never draws a connector, because no cell follows it.
        if (position == data.size() - 1) {
            holder.img_line.setVisibility(View.INVISIBLE);
        }

        // The date is expected as year-month-day separated by "-". Integer.valueOf drops the
        // month's leading zero but the day keeps it, so "03" and "07" become "3.07".
        String[] ss = bean.date.split("-");
        holder.tv_time.setText(Integer.valueOf(ss[1]) + "." + ss[2]);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class SignHistoryCHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout layout_integral;//积分Layout
        private ImageView img_line;//连线
        private TextView tv_time;//时间
        private TextView tv_add;//加积分或补签
        private TextView tv_integral;//分数
        private ConstraintLayout layout_root;

        public SignHistoryCHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            layout_integral = (LinearLayout) itemView.findViewById(R.id.id_ly_integral);
            img_line = (ImageView) itemView.findViewById(R.id.id_img_line);
            tv_time = (TextView) itemView.findViewById(R.id.id_textview_time);
            tv_add = (TextView) itemView.findViewById(R.id.id_tv_add);
            tv_integral = (TextView) itemView.findViewById(R.id.id_tv_integral);

            layout_root = (ConstraintLayout) itemView.findViewById(R.id.id_ly_root);
            ViewGroup.LayoutParams layoutParams = layout_root.getLayoutParams();
            // Cell width is the screen width minus 54dp, split six ways. For example, on a 1080px
            // screen where dip2px returns 162, the width is (1080 - 162) / 6 = 153px.
            layoutParams.width = (DeminUtils.getSceenWidth(itemView.getContext()) - DeminUtils.dip2px(itemView.getContext(), 54)) / 6;
            layout_root.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(final View v) {
            SignHistoryBean historyBean = data.get(getPosition());
            if (historyBean.is_sign_in != 1) {
                String msg;
                // The tapped bean's allow_replenish only changes the wording of the prompt. The
                // bean actually submitted is chosen in ok().
                if(historyBean.allow_replenish == 1){
                    msg = "确认花费29积分补签？";
                }else {
                    msg = "补签是从左到右依次进行，确认花费29积分补签最新漏签日期？";
                }
                // The dialog and its listener are built on the first qualifying tap and reused
                // afterwards. Later taps only retitle the dialog and show it again.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(v.getContext(), msg, true);

                    confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
                        @Override
                        public void ok() {
                            TTQStatisticsManager.onEvent(v.getContext(),
                                    TTQStatisticsManager.NUM_HOME_SIGN_MEND);
                            // Submits the first replenishable bean in the whole list, not
                            // necessarily the tapped one. If none exists, replenishSign returns at
                            // once.
                            replenishSign(v, outerAdapter().findAllowReplenish());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                confirmDialog.setDialogTitel(msg);
                confirmDialog.show();
            }
        }

        /**
         * Null until the first tap on an unsigned cell, after which it stays for the life of this
         * holder.
         */
        private ConfirmDialog confirmDialog;

        /**
         * The network submit runs through ThreadUtil off the UI thread. Everything that touches
         * views or the fragment is posted back through view.post.
         */
        private void replenishSign(final View view, final SignHistoryBean historyBean) {
            if (historyBean == null) {
                return;
            }
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    final ReplenishSignProtocol signProtocol = new ReplenishSignProtocol(context, historyBean.date);
                    final boolean repelnsh = signProtocol.submit();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only a successful submit triggers a reload.
                            if (repelnsh) {//补签成功则刷新页面
                                if(context instanceof SignInActivity_V3){
                                    signinFragment2.loadData();
                                }
                            }
                            // The protocol's data is shown as a string hint whether the submit
                            // succeeded or not.
                            THintUtil.t((String)signProtocol.getData());
                        }
                    });
                }
            });
        }

        /**
         * Lets the anonymous dialog listener reach the adapter's findAllowReplenish.
         */
        final SignHistoryCAdapter outerAdapter() {
            return SignHistoryCAdapter.this;
        }
    }

    /**
     * Scans from index 0 and returns the first bean with allow_replenish == 1. It returns null for
     * an empty list or when nothing matches.
     */
    private SignHistoryBean findAllowReplenish() {
        for (int i = 0; i < data.size(); i++) {
            SignHistoryBean signHistoryBean = data.get(i);
            if (signHistoryBean.allow_replenish == 1) {
                return signHistoryBean;
            }
        }
        return null;
    }
}
