/*
 * A load-more list adapter for share posts, filtered by a parent id and a category id. Paging goes
 * through a FoucsShareLoader, which is kept so that later category changes can be passed on to it.
 * Row holders get this adapter and the owning fragment.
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
import so.ttq.holder.loader.FoucsShareLoader;

public class FoucsShareAdapter extends BaseLoadAdapter<NewShareBean> {
    private FoucsShareLoader shareLoader;
    private String parentId,cateId;
    private ShareContent fragment;
    ImageView no_data;
    public FoucsShareAdapter(Context context, ListView listView, List<NewShareBean> dataList, ImageView no_data, String parentId, String cateId, ShareContent fragment) {
        super(context, listView, dataList);
        this.no_data = no_data;
        this.fragment = fragment;
        this.parentId=parentId;
        this.cateId=cateId;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // Keeps the loader so that setParentCate can update it.
        return shareLoader=new FoucsShareLoader(mContext, this ,no_data, parentId, cateId,fragment);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // Gives the holder this adapter and the fragment, not just a context.
        return new NewShareHolder(context, this, fragment);
    }

    @Override
    public void remove(NewShareBean newShareBean) {
        super.remove(newShareBean);
    }

    /**
     * Updates the existing loader, if there is one, and also the stored ids. A loader built later
     * then starts with the new ids.
     */
    public void setParentCate(String parentId,String cateId){
        if(shareLoader!=null)
            shareLoader.setParentCate(parentId,cateId);
        this.parentId=parentId;
        this.cateId=cateId;
    }
}
