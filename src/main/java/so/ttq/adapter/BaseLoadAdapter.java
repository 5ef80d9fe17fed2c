/*
 * Generic base for load-more ListView adapters in this package; it only passes the context, list
 * view and data list on to LoadMoreAdapter.
 */
package so.ttq.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;

import java.util.List;

public abstract class BaseLoadAdapter<Data> extends LoadMoreAdapter<Data> {
    public BaseLoadAdapter(Context mContext, ListView mDisplayView, List<Data> mData) {
        super(mContext, mDisplayView, mData);
    }
}
