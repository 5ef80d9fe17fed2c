/*
 * A base holder for the action bar under a share item: it inflates the bar, keeps its like,
 * comment, share and reward areas and routes their clicks to overridable hooks. onClick is final,
 * so subclasses change behavior only by overriding nice, clickComment, clickSocialShare and
 * clickReward. The like and comment hooks here only log a statistics event, so overrides should
 * call super to keep that event.
 */
package so.ttq.holder.include;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.THintUtil;

public abstract class BaseShareOpHolder<Entry extends ShareEntry> extends BasePostionHolder<Entry, View> {

    protected TextView nice;
    protected View niceEvent;
    protected View commentEvent;
    protected View shareEvent;
    protected View rewardEvent;
    public TextView comm_num;
    public TextView tips_num;

    protected BaseShareOpHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.include_share_op_01,
                null);
        nice = (TextView) ViewUtil.$(v, R.id.id_include_textview_01);
        niceEvent = ViewUtil.$(v, R.id.id_include_layout_01);
        commentEvent = ViewUtil.$(v, R.id.id_include_layout_02);
        shareEvent = ViewUtil.$(v, R.id.id_include_layout_03);
        comm_num = (TextView) ViewUtil.$(v, R.id.comm_num);
        rewardEvent = ViewUtil.$(v, R.id.id_include_layout_04);
        tips_num = (TextView) ViewUtil.$(v, R.id.tips_num);

        // The holder is the listener for all four areas, which is why onClick tells them apart by
        // view identity.
        niceEvent.setOnClickListener(this);
        commentEvent.setOnClickListener(this);
        shareEvent.setOnClickListener(this);
        rewardEvent.setOnClickListener(this);
        return v;
    }

    @Override
    public final void onClick(View v) {
        // Clicks that arrive before an entry is bound are dropped.
        if (v == null || mData == null) return;
        if (v == niceEvent) {
            // A like tap on an entry that is already liked only shows a hint; otherwise nice gets
            // status 1.
            if (!mData.isNice) {
                nice(1);
            } else
                THintUtil.t(mContext,"已点过赞了");
        } else if (v == commentEvent) {
            clickComment();
        } else if (v == shareEvent) {
            clickSocialShare();
        } else if (v == rewardEvent) {
            clickReward();
        }
    }

    protected void nice(int ga_status) {
        TTQStatisticsManager.onEvent(mContext,"num_share_tapPraise");
    }

    protected void clickComment() {
        //统计
        TTQStatisticsManager.onEvent(mContext,"num_share_tapComment");
    }

    protected void clickSocialShare() {
    }

    protected void clickReward() {
    }

}
