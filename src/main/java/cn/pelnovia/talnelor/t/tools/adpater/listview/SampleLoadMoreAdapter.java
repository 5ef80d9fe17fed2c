/*
 * Load-more adapter for Integer items whose footer holder is a SampleLoadMoreHolder built with
 * this adapter; subclasses still supply the item holders.
 */
package cn.pelnovia.talnelor.t.tools.adpater.listview;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.SampleLoadMoreHolder;

import java.util.List;

/**
 * @Description 直接返回 SampleLoadMoreHolder 的加载更多Adapter
 */

public abstract class SampleLoadMoreAdapter extends LoadMoreAdapter<Integer> {

    public SampleLoadMoreAdapter(Context context, ListView listView, List<Integer> mData) {
        super(context, listView, mData);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // Makes a new holder on each call, but LoadMoreAdapter calls this only while mLoadMore is
        // null and keeps the first one.
        return new SampleLoadMoreHolder(mContext, this);
    }
}
