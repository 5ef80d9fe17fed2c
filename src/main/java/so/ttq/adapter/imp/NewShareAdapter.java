/*
 * A list adapter for share posts that fills the recommend-aware load-more base with three holder
 * factories: one loader for paging, one recommend holder and one default share holder. The parent
 * id and category id go to the loader when it is built. setParentCate keeps the live loader and
 * the stored ids in step, so a loader built later also gets the new values.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.framework.fragment.ShareContent;
import so.ttq.holder.item.NewShareHolder;
import so.ttq.holder.item.RecommendHolder;
import so.ttq.holder.item.RecommendLoadMoreAdapter;
import so.ttq.holder.loader.NewShareLoader;

public class NewShareAdapter extends RecommendLoadMoreAdapter<NewShareBean> {
    private String parentId;
    private String cateId;
    private ShareContent fragment;
    /**
     * Set only in getLoadHolder, so it stays null until that method has run.
     */
    private NewShareLoader shareLoader;

    public NewShareAdapter(Context conext, ListView listView, List<NewShareBean> data, String parentId, String cateId,ShareContent fragment) {
        super(conext, listView, data);
        this.fragment = fragment;
        this.parentId = parentId;
        this.cateId = cateId;
    }

    protected BaseLoadMoreHolder getLoadHolder() {
        shareLoader = new NewShareLoader(mContext, this, parentId, cateId,fragment);
        return shareLoader;
    }

    @Override
    protected BasePostionHolder getRecommendHolder(Context mContext) {
        return new RecommendHolder(mContext,this);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new NewShareHolder(mContext,this,fragment);
    }

    @Override
    public void remove(NewShareBean shareBean) {
        super.remove(shareBean);
    }

    /**
     * The loader is updated only if one exists. The stored ids are updated in every case, so a
     * loader built afterwards gets them.
     */
    public void setParentCate(String parentId, String cateId) {
        if(shareLoader != null) {
            shareLoader.setParentCate(parentId,cateId);
        }
        this.parentId = parentId;
        this.cateId = cateId;
    }
}
