/*
 * Supplies a paged list of followed users: the base adapter gets a MyFoucsLoader from
 * getLoadHolder, which loads pages for memberID and is handed the no_data image, and gets a
 * ShareFocusHolder for each row from getDefualtHolder.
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
import so.ttq.holder.item.ShareFocusHolder;
import so.ttq.holder.loader.MyFoucsLoader;

/**
 * 我的关注适配器
 */
public class ShareFoucsAdpater extends BaseLoadAdapter<MyFouscBean> {
    /**
     * The member whose follows are loaded; fixed for the adapter's lifetime.
     */
    private final long memberID;
    private ImageView no_data;
    /**
     * Passed unchanged to each row holder.
     */
    private boolean itemClick;

    public ShareFoucsAdpater(Context context, ListView listView, List<MyFouscBean> data, long memberID, ImageView no_data, boolean itemClick) {
        super(context, listView, data);
        this.memberID = memberID;
        this.no_data = no_data;
        this.itemClick = itemClick;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new MyFoucsLoader(mContext, this, memberID, no_data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new ShareFocusHolder(context, itemClick);
    }
}
