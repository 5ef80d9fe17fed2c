/*
 * Load-more list of articles for one feed, chosen by isHot and a search string, with each row
 * drawn by an ArticleListHolder. The loader built in getLoadHolder is kept in a field because row
 * holders read its search words. getLoadHolder must therefore run before getDefualtHolder, or
 * loader is still null.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.ArticleBean;
import so.ttq.holder.item.ArticleListHolder;
import so.ttq.holder.loader.ArticleListLoader;

public class ArticleListAdapter extends BaseLoadAdapter<ArticleBean> {
    private int isHot;
    private String SearchContext;
    /**
     * Only the second constructor sets back; the first leaves it false. The value is passed to
     * every row holder.
     */
    private boolean back;
    private ArticleListLoader loader;
    private ImageView no_img;
    public ArticleListAdapter(Context mContext, ListView mDisplayView, List<ArticleBean> mData, int isHot, String SearchContext,ImageView img) {
        super(mContext, mDisplayView, mData);
        this.isHot = isHot;
        this.SearchContext = SearchContext;
        this.no_img=img;
    }

    public ArticleListAdapter(Context mContext, ListView mDisplayView, List<ArticleBean> mData, int isHot, String SearchContext, boolean back,ImageView img) {
        super(mContext, mDisplayView, mData);
        this.isHot = isHot;
        this.SearchContext = SearchContext;
        this.back = back;
        this.no_img=img;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        loader=new ArticleListLoader(mContext, this, isHot,SearchContext,no_img);
        return loader;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        // Every row gets the loader's current search words.
        return new ArticleListHolder(mContext, loader.getSearchData().words, back);
    }
}
