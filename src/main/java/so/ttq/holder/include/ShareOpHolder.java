/*
 * Inflates the action bar of a share item, with like, comment, share and reward areas, and sends
 * their clicks to hooks that subclasses can override. Each click listener is a
 * GuestOnClickListenerDecorator wrapped around this holder, so clicks reach onClick through that
 * wrapper. Because onClick is final, subclasses change behaviour only by overriding nice,
 * clickComment, clickReward and clickSocialShare. The base versions of these hooks either record a
 * statistic or do nothing.
 */
package so.ttq.holder.include;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;

public abstract class ShareOpHolder<Entry extends ShareEntry> extends BasePostionHolder<Entry, View> {


    protected View niceEvent;
    protected View commentEvent;
    protected View shareEvent;

    protected View rewardEvent;
    public TextView tips_num;


    public TextView comm_num;

    protected TextView nice;

    protected ShareOpHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_share_op_02, null);

        nice = (TextView) view.findViewById(R.id.id_include_textview_01);
        niceEvent = view.findViewById(R.id.id_include_layout_01);
        commentEvent = view.findViewById(R.id.id_include_layout_02);
        shareEvent = view.findViewById(R.id.id_include_layout_03);
        comm_num = (TextView) view.findViewById(R.id.comm_num);
        rewardEvent = view.findViewById(R.id.id_include_layout_04);
        tips_num = (TextView) view.findViewById(R.id.tips_num);
        // All four areas share the same decorator around this holder, so onClick tells them apart
        // by view identity.
        niceEvent.setOnClickListener(new GuestOnClickListenerDecorator(this));
        commentEvent.setOnClickListener(new GuestOnClickListenerDecorator(this));
        shareEvent.setOnClickListener(new GuestOnClickListenerDecorator(this));
        rewardEvent.setOnClickListener(new GuestOnClickListenerDecorator(this));
        return view;
    }

    /**
     * Dispatch compares the clicked view by reference with each stored area, and any view that
     * matches none of them is ignored.
     */
    @Override
    public final void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == niceEvent) {
            // A like can only be added here. An item that is already liked shows an "already
            // liked" hint instead of being unliked.
            if (!mData.isNice) {
                nice(1);
            } else {
                THintUtil.t(mContext, "已点过赞了");
            }
        } else {
            if (v == commentEvent) {
                clickComment();
            } else {
                if (v == shareEvent) {
                    clickSocialShare();
                } else {
                    if (v == rewardEvent) {
                        clickReward();
                    }
                }
            }
        }

    }

    /**
     * 点赞事件
     *
     * @param status 状态
     */
    protected void nice(int status) {
        // Subclasses call super first so the tap is counted before their own work starts.
        TTQStatisticsManager.onEvent(mContext, "num_share_tapPraise");
    }

    protected void clickComment() {
        TTQStatisticsManager.onEvent(mContext, "num_share_tapComment");
    }

    /**
     * Empty by default, so a reward click does nothing unless a subclass overrides it.
     */
    protected void clickReward() {

    }

    /**
     * Empty by default, so a share click does nothing unless a subclass overrides it.
     */
    protected void clickSocialShare() {

    }
}
