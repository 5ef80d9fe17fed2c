/*
 * A load-more list adapter for DybgBean rows. Paging goes through a DyBgLoader built for one
 * member id and a no-data view. Each notifyDataSetChanged also reports the current row count to an
 * optional listener.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.holder.item.DyBgHolder;
import so.ttq.holder.loader.DyBgLoader;

public class DyBgsAdpater extends BaseLoadAdapter<DybgBean> {

    private final long memberId;
    private OnDataSizeChangeListener mListener;
    private View no_data;
    public DyBgsAdpater(Context context, ListView listView, List<DybgBean> dataList, long memberId,View no_data) {
        super(context, listView, dataList);
        this.memberId = memberId;
        this.no_data = no_data;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // A new loader is built on each call, and each one gets the member id and the no-data
        // view.
        return new DyBgLoader(mContext, this, memberId,no_data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new DyBgHolder(context);
    }

    public void setOnDataSizeChangeListener(OnDataSizeChangeListener listener){
        this.mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null){
            // Reports 0 when the data list is null, so the listener always gets a number.
            mListener.onDataSizeChange(mData == null?0:mData.size());
        }
    }
}
