/*
 * Lists the members a user follows in a ListView through BaseLoadAdapter: the loader is built from
 * the member id and empty-state image, and each row holder receives this adapter and the itemClick
 * flag.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.holder.item.MyFocusHolder;
import so.ttq.holder.loader.MyFoucsLoader;

public class MyFoucsAdpater extends BaseLoadAdapter<MyFouscBean> {

    private ImageView no_data = null;
    private boolean itemClick = false;

    public MyFoucsAdpater(Context context, ListView listView, List<MyFouscBean> datas, long memberID, ImageView no_data, boolean itemClick) {
        super(context, listView, datas);
        this.memberID = memberID;
        this.no_data = no_data;
        this.itemClick = itemClick;
    }

    private final long memberID;
    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new MyFoucsLoader(mContext, this, memberID, no_data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // Makes a new holder per call, each given this adapter and the itemClick flag chosen at
        // construction.
        return new MyFocusHolder(context, this, itemClick);
    }

}
