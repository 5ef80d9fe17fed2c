/*
 * Adds one footer row after the data rows to trigger loading more. The count is the data size plus
 * one, and the last position has type ITEM_LOADMORE. That footer is backed by one lazily created
 * BaseLoadMoreHolder, and loadMore() is called on it each time optionHolder returns it. Data rows
 * reuse a recycled holder only when convertCheck accepts it, and the footer never receives data.
 * release() and reset() pass through to the footer holder.
 */
package cn.pelnovia.talnelor.t.tools.adpater.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

/**
 * @Description 增加具有加载更多的 Adapter
 */

public abstract class LoadMoreAdapter<Data> extends DefualtAdapter<ListView, Data> {


    /**
     * Second view type; BaseAdapter's default of one type plus this gives getViewTypeCount 2.
     */
    public static final int ITEM_LOADMORE = 1;
    protected BaseLoadMoreHolder mLoadMore;

    public LoadMoreAdapter(Context context, ListView listView, List<Data> mData) {
        super(context, listView, mData);
    }

    /**
     * Example: 5 items give 6 rows with the footer at position 5; an empty or null list gives 1
     * row, the footer at position 0.
     */
    protected int datasize;
    @Override
    public int getCount() {
        if(datasize != super.getCount() + 1) {
            datasize = super.getCount() + 1;
        }
        return datasize;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == getCount() - 1){
            return ITEM_LOADMORE;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * All footer rows share one holder, created once and kept in mLoadMore.
     */
    protected BasePostionHolder optionHolder(int type) {
        if(type == ITEM_LOADMORE) {
            if(mLoadMore == null) {
                mLoadMore = getLoadHolder();
            }
            mLoadMore.loadMore();
            return mLoadMore;
        } else {
            return getDefualtHolder(mContext);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        BasePostionHolder holder;
        if(convertView == null) {
            holder = optionHolder(type);
            LogManager.d("LoadMoreAdapter", "create");
        } else {
            holder = (BasePostionHolder) convertView.getTag(BaseHolder.HOLDER_TAG);
            // convertCheck returns false for ITEM_LOADMORE, so the footer always goes through
            // optionHolder and calls loadMore() on every getView. A data row whose recycled holder
            // is the footer also gets a new holder.
            if((type != ITEM_LOADMORE && holder instanceof BaseLoadMoreHolder)
                    || !convertCheck(type, holder)
                    ) {
                holder = optionHolder(type);
                LogManager.d("LoadMoreAdapter", "create2");
            } else {
                LogManager.d("LoadMoreAdapter", "convert");
            }
        }
        if(type != ITEM_LOADMORE) {
            // Skips binding when the position is beyond the list, so a row is never bound to a
            // missing item.
            if( mData.size() > position) {
                holder.setData(mData.get(position));
            }
        }
        holder.setPostion(position);
        addDisplayHolder(holder);
        return holder.getView();
    }

    /**
     * Only ITEM_DEFUALT accepts a holder, and only one that is not a load-more holder; every other
     * type returns false and forces a new holder.
     */
    protected boolean convertCheck(int type, BasePostionHolder holder) {
        switch (type) {
            case ITEM_DEFUALT:
                return holder instanceof BasePostionHolder
                        && ! (holder instanceof BaseLoadMoreHolder);
            default:

                break;
        }
        return false;
    }

    protected abstract BaseLoadMoreHolder getLoadHolder();

    public void release() {
        if(mLoadMore != null) {
            mLoadMore.cancelLoad();
        }
    }


    public void reset() {
        if(mLoadMore != null) {
            mLoadMore.reset();
        }
    }


    /**
     * Returns the last data item, never the footer; null when the list is null or empty.
     */
    public Data lastData() {
        synchronized (mDataLock) {
            if(mData != null && mData.size() != 0) {
                return mData.get(mData.size() - 1);
            }
            return null;
        }
    }

    /**
     * Returns the first data item, or null when the list is null or empty.
     */
    public Data fastData() {
        synchronized (mDataLock) {
            if(mData != null && mData.size() != 0) {
                return mData.get(0);
            }
            return null;
        }
    }



}
