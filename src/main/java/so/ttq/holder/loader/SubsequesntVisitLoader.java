/*
 * Pages through follow-up visit records with a 1-based page counter that reset sets back to 1. The
 * first page toggles a supplied empty-tips view. This loader also extends the base empty state so
 * that the holder's final-state view is hidden whenever the list is empty.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetReturnVisitRecording;

/**
 * Describe：随访记录
 */

public class SubsequesntVisitLoader  extends TBaseLoadMoreHolder<SubsequentVisitDataObjBean> {
    private View emptyTips;
    /**
     * Next page to request. It starts at 1 and goes back to 1 on reset.
     */
    private int page = 1;

    public SubsequesntVisitLoader(Context context, LoadMoreAdapter<SubsequentVisitDataObjBean> adapter,View emptyTips) {
        super(context, adapter);
        this.emptyTips=emptyTips;
    }

    @Override
    protected void changeStatusEmpty() {
        super.changeStatusEmpty();
        mFinal.setVisibility(View.GONE);
    }

    @Override
    protected BaseLoadMoreHolder<SubsequentVisitDataObjBean, RelativeLayout>.Result load(LoadMoreAdapter<SubsequentVisitDataObjBean> adapter) {
        GetReturnVisitRecording protocol = new GetReturnVisitRecording(mContext, page);
        boolean submit = protocol.submit();
        List<SubsequentVisitDataObjBean> data = protocol.getData();
        // Only page one toggles the empty tips. Page advances only after a successful submit, and
        // check reports the submit result, so a failed request returns the same page next time.
        if (page == 1) {
            emptyTips.post(() -> emptyTips.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE));
        }
        if (submit) {
            page++;
        }
        return check(submit , data);
    }

    @Override
    public void reset() {
        // The page is set before super.reset so the next load requests page 1.
        page = 1;
        super.reset();
    }
}
