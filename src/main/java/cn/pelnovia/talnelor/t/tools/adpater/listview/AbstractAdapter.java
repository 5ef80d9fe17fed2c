/*
 * Base list adapter that binds a List<Data> to an AbsListView and tracks which holders are on
 * screen. The constructor registers the adapter both as the list view's adapter and as its
 * recycler listener. Subclasses add holders to displayList from getView, and onMovedToScrapHeap
 * removes the holder stored in a view's tag. Each data change runs under mDataLock and ends in
 * notifyDataSetChanged. The notify runs at once when ThreadUtil.isCurrentThread() is true;
 * otherwise it is posted to the list view.
 */
package cn.pelnovia.talnelor.t.tools.adpater.listview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdapter<ALV extends AbsListView, Data> extends BaseAdapter implements AbsListView.RecyclerListener{

    /**
     * Guards replacing and changing mData; getCount and getItem read the list without it.
     */
    protected Object mDataLock = new Object();
    protected final Context mContext;
    protected List<Data> mData;
    protected ALV mListView;
    /**
     * Holders currently shown; every access synchronizes on this list itself.
     */
    protected List<BasePostionHolder> displayList = new ArrayList<>();

    /**
     * With a null listView, neither the adapter nor the recycler listener is set. Posting notifies
     * also needs mListView, so callers off the ThreadUtil thread need a non-null list view.
     */
    public AbstractAdapter(Context context, ALV listView, List<Data> mData) {
        mContext = context;
        this.mData = mData;
        mListView = listView;
        if( listView != null ) {
            listView.setRecyclerListener(this);
            mListView.setAdapter(this);
        }
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        synchronized (displayList) {
            // tag key under which the view keeps its holder
            Object object = view.getTag(BaseHolder.HOLDER_TAG);
            if (object != null) {
                // List.remove matches by equals and drops a single occurrence.
                displayList.remove(object);
            }
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the live list, not a copy; the lock covers only handing out the reference.
     */
    public List<BasePostionHolder> getDisplayList() {
        synchronized (displayList) {
            return displayList;
        }
    }

    protected void addDisplayHolder(BasePostionHolder holder) {
        synchronized (displayList) {
            displayList.add(holder);
        }
    }


    @Override
    public Object getItem(int position) {
        // Position must lie in [0, size) of the current list.
        return mData == null ? null : mData.get( position );
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when items shift.
        return position;
    }

    /**
     * Stores the given list as is, without copying it; null is allowed and makes getCount 0.
     */
    public void setData(List<Data> data) {
        synchronized (mDataLock) {
            this.mData = data;
            if(ThreadUtil.isCurrentThread()) {
                notifyDataSetChanged();
            } else {
                postNotifyDataSetChanged();
            }
        }
    }

    public void addData(final Data data) {
        if(!ThreadUtil.isCurrentThread()) {
            // The list is changed on the list view's thread, next to the notify.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    addData(data);
                }
            });
            return;
        }
        // Reached only on the ThreadUtil thread; the list is created on the first add.
        synchronized (mDataLock) {
            if(mData == null) {
                mData = new ArrayList<>();
            }
            mData.add(data);
            if(ThreadUtil.isCurrentThread()) {
                notifyDataSetChanged();
            } else {
                postNotifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike addData, this changes the list on the calling thread; only the notify is posted.
     */
    public void addDatas(List<Data> data) {
        synchronized (mDataLock) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.addAll(data);
            if (ThreadUtil.isCurrentThread()) {
                notifyDataSetChanged();
            } else {
                postNotifyDataSetChanged();
            }
        }
    }

    public List<Data> getData() {
        synchronized (mDataLock) {
            return mData;
        }
    }

    public void remove(Data data) {
        synchronized (mDataLock) {
            // indexOf and remove compare with equals; when the item is absent, no notify is sent.
            if(mData == null || mData.indexOf(data) == -1)
                return;
            mData.remove(data);
            if(ThreadUtil.isCurrentThread()) {
                notifyDataSetChanged();
            } else {
                postNotifyDataSetChanged();
            }
        }
    }

    public void postNotifyDataSetChanged() {
        // The notify runs later, from the list view's message queue.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
