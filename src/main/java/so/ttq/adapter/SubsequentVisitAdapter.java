/*
 * Load-more list of follow-up visit records, with rows drawn by ItemSubsequesntVistiHolder and
 * paging done by a SubsequesntVisitLoader that is also given the empty-state view. refresh empties
 * the current rows, installs a new loader that starts loading at once, and redraws the list.
 */
package so.ttq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.holder.item.ItemSubsequesntVistiHolder;
import so.ttq.holder.loader.SubsequesntVisitLoader;

/**
 *复诊随访-->复诊记录列表
 * */
public class SubsequentVisitAdapter extends BaseLoadAdapter<SubsequentVisitDataObjBean> {
      /**
       * Handed to every loader this adapter creates, both in getLoadHolder and in refresh.
       */
      private  View emptyTips;
    public SubsequentVisitAdapter(Context mContext, ListView mDisplayView, List<SubsequentVisitDataObjBean> mData,View emptyTips) {
        super(mContext, mDisplayView, mData);
        this.emptyTips = emptyTips;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return  new SubsequesntVisitLoader(mContext,this,emptyTips);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return  new ItemSubsequesntVistiHolder(mContext);
    }

    public void onDataChange() {
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Clearing is skipped when the list is null or already empty.
        if(mData!=null&&mData.size()>0){
            mData.clear();
        }
        // The new loader replaces mLoadMore, and its loadMore runs before the emptied list is
        // redrawn.
        setBaseLoadMoreHolder(new SubsequesntVisitLoader(mContext,this,emptyTips));
        notifyDataSetChanged();
    }

    public void setBaseLoadMoreHolder(SubsequesntVisitLoader baseLoadMoreHolder){
        mLoadMore = baseLoadMoreHolder;
        baseLoadMoreHolder.loadMore();
    }
}
