/*
 * Pages shared posts filtered by a parent category id and a category id. The loader built in
 * getLoadHolder fetches by parentId and cateId and is handed the no_data image and the fragment.
 * Each row is a NewShareHolder that receives this adapter and the fragment. setParentCate switches
 * the filter on a loader that already exists and stores it for any loader created later.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.framework.fragment.ShareContent;
import so.ttq.holder.item.NewShareHolder;
import so.ttq.holder.loader.SiftShareLoader;

public class SiftShareAdapter extends BaseLoadAdapter<NewShareBean> {
    private SiftShareLoader shareLoader;
    ImageView no_data;
    private ShareContent fragment;
    String parentId;
    String cateId;


    public SiftShareAdapter(Context context, ListView listView, List<NewShareBean> data, ImageView no_data, String parentId, String cateId, ShareContent fragment) {
        super(context, listView, data);
        this.no_data = no_data;
        this.fragment = fragment;
        this.parentId = parentId;
        this.cateId = cateId;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // The loader is kept so setParentCate can reach it; it stays null until the base adapter
        // calls this method.
        return shareLoader = new SiftShareLoader(mContext, this, no_data, parentId, cateId, fragment);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new NewShareHolder(context, this, fragment);
    }

    /**
     * 移除一条
     */
    @Override
    public void remove(NewShareBean mData) {
        super.remove(mData);
    }

    /**
     * 设置ParentCate
     */
    public void setParentCate(String parentId, String cateId) {
        // Before getLoadHolder has run there is no loader, so only the fields change, and the next
        // loader is built from them.
        if (shareLoader != null) {
            shareLoader.setParentCate(parentId, cateId);
        }
        this.parentId = parentId;
        this.cateId = cateId;
    }


}
