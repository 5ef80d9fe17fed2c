/*
 * List adapter with a single view type that reuses item views. getView takes the holder stored on
 * a recycled view, or asks the subclass for a new one. It then sets the position and data and
 * records the holder as displayed.
 */
package cn.pelnovia.talnelor.t.tools.adpater.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

/**
 * @Description 布局复用的 listview Adapter
 */

public abstract class DefualtAdapter<ALV extends  AbsListView, Data> extends AbstractAdapter<ALV, Data> {

    /**
     * Type 0, the only type this adapter reports.
     */
    public static final int ITEM_DEFUALT = 0;

    public DefualtAdapter(Context context, ALV listView, List<Data> mData) {
        super(context, listView, mData);
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DEFUALT;
    }

    /**
     * A recycled view must carry its holder under BaseHolder.HOLDER_TAG. Every call adds the holder to
     * displayList again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasePostionHolder holder;
        if(convertView == null) {
            holder = getDefualtHolder(mContext);
        } else {
            holder = (BasePostionHolder) convertView.getTag(BaseHolder.HOLDER_TAG);
        }
        holder.setPostion(position);
        // Needs non-null mData; when mData is null, getCount reports 0, so no rows are requested.
        holder.setData(mData.get(position));
        addDisplayHolder(holder);
        return holder.getView();
    }

    /**
     * The holder's view must carry the holder under BaseHolder.HOLDER_TAG, or reuse in getView
     * cannot find it.
     */
    protected abstract BasePostionHolder getDefualtHolder(Context context);
}
