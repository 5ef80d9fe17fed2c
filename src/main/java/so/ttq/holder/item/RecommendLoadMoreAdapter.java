/*
 * Extends a load-more list adapter so that a logged-in user with the recommend slot enabled gets
 * one extra row at position 9, which holds recommended friends. Those friends are fetched once in
 * the background and cached for later binds. getCount adds the slot, getItemViewType marks
 * position 9 as the recommend row and the last row past 5 as the load-more row, and getView shifts
 * data indexes past the slot. A member ID of -1 makes getCount, getViewTypeCount, getItemViewType
 * and getView fall back to the parent adapter. Subclasses supply the recommend, load-more and
 * default holders.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.Config;
import so.ttq.tv3.sharemessage.bean.RecommendFriendBean;
import so.ttq.tv3.sharemessage.protocol.GetRecommendFriendProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public abstract class RecommendLoadMoreAdapter<Data> extends LoadMoreAdapter<Data> {
    /**
     * These are the view types returned by getItemViewType; rows past position 5 that are neither
     * of these use type 0.
     */
    public static final int ITEM_RECOMMEND = 2;
    public static final int ITEM_LOADMORE = 1;
    /**
     * Controls whether the recommend slot is counted and mapped; it starts true and is changed by
     * setRecommendHolder.
     */
    private boolean isShow=true;

    /**
     * A single load-more holder, created the first time optionHolder needs one and handed out for
     * every load-more row after that.
     */
    protected BaseLoadMoreHolder mLoadMore;
    /**
     * Friends cached by getNetData after a successful fetch; while this is null, building a
     * recommend holder starts a fetch.
     */
    private List<RecommendFriendBean> recommendFriendBeans;

    public RecommendLoadMoreAdapter(Context context, ListView lv, List<Data> data) {
        super(context, lv, data);
    }


    /**
     * The parent count plus one for the recommend slot, recomputed on each getCount call.
     */
    protected int datasize;


    /**
     * With the slot active the count is the parent count plus one, but only when that sum exceeds
     * 5. A parent count of 5 gives 6 rows, while a parent count of 4 gives 4 rows and no extra
     * slot.
     */
    @Override
    public int getCount() {
        if (Config.User.memberID() == -1 || !isShow)
            return super.getCount();
        if (datasize!=super.getCount()+1)
        datasize=super.getCount()+1;
        return datasize>5?datasize:super.getCount();
    }

    /**
     * Logged-in users get one more view type than the parent, so the recommend type fits beside
     * the parent's types.
     */
    @Override
    public int getViewTypeCount() {
        if (Config.User.memberID() == -1)
            return super.getViewTypeCount();
        return super.getViewTypeCount() + 1;
    }

    /**
     * Only positions above 5 are remapped. Position 9 is tested before the last-row check, so with
     * a count of 10, row 9 is the recommend row.
     */
    @Override
    public int getItemViewType(int position) {
        if (Config.User.memberID() == -1)
            return super.getItemViewType(position);
        if (!isShow)return super.getItemViewType(position);
        if (position > 5)
        {
            if (position==9)
                return ITEM_RECOMMEND;
            if (position == getCount() - 1)
                return ITEM_LOADMORE;
            return 0;
        }
        return super.getItemViewType(position);
    }



    /**
     * A recommend holder gets the cached friend list, or starts getNetData, which fills it later
     * on the UI thread. The shared load-more holder has loadMore() called each time it is handed
     * out here.
     */
    @Override
    protected BasePostionHolder optionHolder(int calssifify) {
        BasePostionHolder h;
        switch (calssifify) {
            case ITEM_RECOMMEND:
                h = getRecommendHolder(mContext);
                if(recommendFriendBeans==null){
                    getNetData(h);
                }else {
                    h.setData(recommendFriendBeans);
                }
                return h;
            case ITEM_LOADMORE:
                if (mLoadMore == null)
                    this.mLoadMore = getLoadHolder();
                this.mLoadMore.loadMore();
                return this.mLoadMore;
            default:
                return getDefualtHolder(mContext);
        }

    }


    protected abstract BasePostionHolder getRecommendHolder(Context context);

    /**
     * The holder on convertView is kept only when convertCheck accepts it, which happens only for
     * type 0. Recommend and load-more rows therefore always go through optionHolder, and a
     * load-more holder is never rebound to another type. Every holder gets its position and is
     * registered with addDisplayHolder before its view is returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (Config.User.memberID() == -1)
            return super.getView(position, convertView, parent);
        int calssifify = this.getItemViewType(position);
        BasePostionHolder mHolder;
        if (convertView == null) {
            mHolder = this.optionHolder(calssifify);
            LogManager.d("LoadMoreAdapter", "create");
        } else {
            mHolder = (BasePostionHolder) convertView.getTag(BaseHolder.HOLDER_TAG);
            if (calssifify != ITEM_LOADMORE && mHolder instanceof BaseLoadMoreHolder || !this.convertCheck(calssifify, mHolder)) {
                mHolder = this.optionHolder(calssifify);
                LogManager.d("LoadMoreAdapter", "create2");
            } else {
                LogManager.d("LoadMoreAdapter", "convert");
            }
        }
        if (calssifify != ITEM_LOADMORE&&calssifify!=ITEM_RECOMMEND) {
            // While the recommend row is shown, slot 9 belongs to it, so data rows after it read
            // one index back. Position 10 shows mData.get(9).
            int index = !isShow || position < 9 ? position : position - 1;
            if (mData != null && mData.size() > index) {
                mHolder.setData(mData.get(index));
            }
        }
        mHolder.setPostion(position);
        this.addDisplayHolder(mHolder);
        return mHolder.getView();
    }


    @Override
    protected abstract BaseLoadMoreHolder getLoadHolder();


    /**
     * Only type 0 with a holder that is not the load-more holder can be recycled; every other type
     * returns false and is rebuilt.
     */
    @Override
    protected boolean convertCheck(int calssifify, BasePostionHolder mHolder) {
        switch (calssifify) {
            case 0:
                return mHolder instanceof BasePostionHolder &&
                        !(mHolder instanceof BaseLoadMoreHolder);
            default:
                return false;
        }
    }


    /**
     * release and reset both delegate to the shared load-more holder and do nothing before it
     * exists.
     */
    @Override
    public void release() {
        if (mLoadMore != null) mLoadMore.cancelLoad();
    }

    @Override
    public void reset() {
        if (mLoadMore != null) mLoadMore.reset();
    }

    /**
     * lastData and fastData read the list while holding mDataLock and return null when it is null
     * or empty.
     */
    @Override
    public Data lastData() {
        Data d = null;
        synchronized (mDataLock) {
            if (mData != null && mData.size() != 0) {
                d = mData.get(mData.size() - 1);
            }
        }
        return d;
    }

    @Override
    public Data fastData() {
        Data d = null;
        synchronized (mDataLock) {
            if (mData != null && mData.size() != 0) {
                d = mData.get(0);
            }
        }
        return d;
    }


    /**
     * Turns the recommend slot on or off for getCount, getItemViewType and the index shift in
     * getView; it does not refresh the list itself.
     */
    public void setRecommendHolder(boolean isShow) {
        this.isShow=isShow;

    }

    /**
     * Runs the request through ThreadUtil, off the UI thread. On success the parsed list is cached
     * before the context check, so later recommend holders get it directly. The given holder is
     * then filled on the UI thread, which requires mContext to be an Activity. A failed request or
     * an HttpProtocolException leaves the cache unchanged.
     */
    public void getNetData(final BasePostionHolder recommendHolder){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetRecommendFriendProtocol mProtocol = new GetRecommendFriendProtocol(1);
                AppDataParcel mParcel = null;
                try {
                    mParcel = (AppDataParcel) mProtocol.submit();
                    if (mParcel.isSucceed()) {
                         recommendFriendBeans=(List<RecommendFriendBean>) GsonSupport.IMPL.parseJson(mParcel.getDataString(), new TypeToken<List<RecommendFriendBean>>() {}.getType());
                        if (mContext==null)return;
                        ((Activity)mContext).runOnUiThread(new Runnable(){
                            @Override
                            public void run() {
                                recommendHolder.setData(recommendFriendBeans);
                        }});
                        return;
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
    }
}
