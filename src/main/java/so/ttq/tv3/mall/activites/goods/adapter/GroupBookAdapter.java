/*
 * Lists open group-buy teams in a RecyclerView. Each row shows how many members are still needed,
 * a per-second countdown to the team's end time and a strip of member avatars sized from measured
 * widths. from selects the row layout: 1 uses the dialog layout, and any other value uses the
 * inline layout. With the inline layout, the parent's height is capped to one or two rows and
 * reported once through CallBackSpell.callHeight. Countdowns run on one shared Handler, and taps
 * on a row's join button go to CallBackSpell.goSpell.
 */
package so.ttq.tv3.mall.activites.goods.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.mall.activites.goods.GroupBookingBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.text.span.TextColorSpan;

/**
 * 拼团列表
 */
public class GroupBookAdapter extends RecyclerView.Adapter<GroupBookAdapter.ViewHolder> {

    private List<GroupBookingBean> groupBookingBeanList;
    /**
     * Left at 0 by the one-argument constructor, which selects the inline layout.
     */
    private int from;

    public GroupBookAdapter(List<GroupBookingBean> groupBookingBeanList) {
        this.groupBookingBeanList = groupBookingBeanList;
    }

    public GroupBookAdapter(List<GroupBookingBean> groupBookingBeanList, int from) {
        this.groupBookingBeanList = groupBookingBeanList;
        this.from = from;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = null;
        // Dialog rows leave the parent's size alone; only the inline layout gets the height
        // adjustment below.
        if (from == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_good_spell_dialog, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_good_spell, parent, false);
            final View finalView = view;
            // Posted so the measured height is read after the view has been laid out, not right
            // after it is inflated.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The parent's height becomes one row's height, or two rows' height when there
                    // are two or more teams. For example, rows measured at 150 px give 300 px for
                    // three teams, so at most two rows fit at once.
                    height = finalView.getMeasuredHeight();
                    if (groupBookingBeanList.size() > 1) {
                        height = height * 2;
                    }
                    parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    // Only the first measured row reports its height; later view holders resize
                    // the parent but never call callHeight again.
                    if (isFrsit) {
                        isFrsit = false;
                        if (mCallBackSpell != null) {
                            mCallBackSpell.callHeight(height);
                        }
                    }
                }
            });

        }
        return new ViewHolder(view);
    }

    /**
     * Shared by every onCreateViewHolder call on this adapter, so the height callback fires at
     * most once per adapter.
     */
    private boolean isFrsit = true;
    private int height;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupBookingBean groupBookingBean = groupBookingBeanList.get(position);
        // The colour span starts after the two-character prefix and covers the digits of
        // need_count. For need_count 12, it covers indexes 2 to 4, so just "12" is red.
        SpannableString ss = new SpannableString("还差" + groupBookingBean.need_count + "人拼成");
        ///设置自定义前景颜色
        ss.setSpan(new TextColorSpan(Color.parseColor("#ee5150")), 2, 2 + String.valueOf(groupBookingBean.need_count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_num.setText(ss);
        // end_time is multiplied by 1000 to compare it with the millisecond clock; a result of
        // zero or less means the team has already ended.
        long time = groupBookingBean.end_time * 1000L - System.currentTimeMillis();
        //设置剩余时间
        timeToHint(time, holder);
        // Posted so the avatar strip's measured width is known before the avatar width is worked
        // out.
        holder.rv_spell_img.post(new Runnable() {
            @Override
            public void run() {
                //根据图片数量 和屏幕宽度 自动计算 图片控件宽度
                double w = 0;
                if (from == 1) {
                    // In the dialog layout, the strip is set to the width of holder.view, and
                    // avatars are sized so about 2.5 fit in the two widths added together.
                    w = (holder.rv_spell_img.getMeasuredWidth() + holder.view.getMeasuredWidth()) / 2.5;
                    ViewGroup.LayoutParams parms = holder.rv_spell_img.getLayoutParams();
                    parms.width = holder.view.getMeasuredWidth();
                    holder.rv_spell_img.setLayoutParams(parms);
                } else {
                    // In the inline layout, about 3.5 avatars fit across the strip. A 700 px strip
                    // gives 200 px per avatar.
                    w = holder.rv_spell_img.getMeasuredWidth() / 3.5;
                }
                // A new avatar adapter is set on every bind, so a recycled row never shows the
                // previous team's members.
                holder.rv_spell_img.setAdapter(new SpellUserImgAdapter(groupBookingBean.member_list, w));

            }
        });
    }

    /**
     * 时间转换 并设置剩余时间
     *
     * @param time
     */
    private void timeToHint(long time, ViewHolder holder) {
        // A recycled holder may still have a countdown from its last bind; it is removed so that
        // two runnables never write to the same tv_time.
        if (holder.timeRunnable != null) {
            handler.removeCallbacks(holder.timeRunnable);
            holder.timeRunnable = null;
        }
        // The first tick comes after one second, so a live row shows no time until then; an ended
        // team shows zero at once.
        if (time > 0) {
            holder.timeRunnable = new TimeRunnable(time, holder, handler);
            handler.postDelayed(holder.timeRunnable, 1000);
        } else {
            holder.tv_time.setText("剩余00:00:00");
        }
    }

    /**
     * Created on the thread that builds the adapter and uses that thread's Looper; it carries
     * every row's countdown.
     */
    private final Handler handler = new Handler();

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears every pending countdown tick when the adapter leaves its RecyclerView, so no more
        // ticks are delivered.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemCount() {
        return groupBookingBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_num;
        private TextView tv_time;
        private TextView tv_go_spell;
        private RecyclerView rv_spell_img;
        private View view;
        /**
         * The countdown that writes to this holder's tv_time now; kept so timeToHint can cancel it
         * on rebind.
         */
        private TimeRunnable timeRunnable;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.id_tv_spell_num);
            tv_time = (TextView) itemView.findViewById(R.id.id_tv_spell_time);
            tv_go_spell = (TextView) itemView.findViewById(R.id.id_tv_go_spell);
            rv_spell_img = (RecyclerView) itemView.findViewById(R.id.id_rv_user_img);
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_spell_img.setLayoutManager(layoutManager);
            view = itemView.findViewById(R.id.id_view);
            // The join button's clicks go through GuestOnClickListenerDecorator wrapped around
            // this holder's onClick.
            tv_go_spell.setOnClickListener(new GuestOnClickListenerDecorator(this));
        }


        @Override
        public void onClick(View v) {
            // Passes the team at this holder's current adapter position to the caller; if no
            // callback is set, the click does nothing.
            if (mCallBackSpell != null)
                mCallBackSpell.goSpell(groupBookingBeanList.get(getPosition()));
        }
    }


    /**
     * Counts down in place: each tick takes 1000 ms off, shows the rest and posts itself again.
     * Starting from 3000, the ticks show 2000, 1000 and 0; the next tick finds 0, shows zeros and
     * stops.
     */
    class TimeRunnable implements Runnable {

        private long time;

        private ViewHolder holder;
        private Handler handler;

        public TimeRunnable(long time, ViewHolder holder, Handler handler) {
            this.time = time;
            this.holder = holder;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (time > 0) {
                time -= 1000;
                String timehint = TDateUtil.parseToHHmmss(time);
                holder.tv_time.setText("剩余" + timehint);
                handler.postDelayed(this, 1000);
            } else {
                holder.tv_time.setText("剩余00:00:00");
            }
        }
    }


    /**
     * Optional; if it is null, joining and height reporting are skipped.
     */
    private CallBackSpell mCallBackSpell;


    public void setmCallBackSpell(CallBackSpell mCallBackSpell) {
        this.mCallBackSpell = mCallBackSpell;
    }

    /**
     * goSpell receives the tapped team; callHeight receives the capped list height once, from the
     * inline layout.
     */
    public interface CallBackSpell {
        void goSpell(GroupBookingBean groupBookingBean);

        void callHeight(int height);
    }
}
