/*
 * List adapter for goods search results. The load-more holder is kept in loader, and each row
 * holder is built with the back flag and the words from the loader's latest search data. mus_url
 * is only stored and returned through its getter and setter.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.tv3.sweetclass.musicplay.MusicService;

public class SearchGoodsAdapter extends BaseLoadAdapter {

    private String keyword;
    private SearchGoodsLoadHolder loader;
    private boolean back;

    private String mus_url;
    private MusicService musicService;
    private ImageView no_img;

    public SearchGoodsAdapter(Context context, ListView listview, List mDatas, String keyword, boolean back, ImageView no_img) {
        super(context, listview, mDatas);
        this.back = back;
        this.keyword = keyword;
        this.no_img = no_img;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // This reads loader and its search data, so it depends on getLoadHolder having run first
        // and on a load having already filled the search data.
        return new SearchGoodsListHolder(context, loader.getSearchData().words, back);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return loader = new SearchGoodsLoadHolder(mContext, this, keyword, no_img);
    }


    public String getMus_url() {
        return mus_url;
    }

    public void setMusUrl(String mus_url) {
        this.mus_url = mus_url;
    }
}
