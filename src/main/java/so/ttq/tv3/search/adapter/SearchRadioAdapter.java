/*
 * List adapter for radio search results that picks a row holder type from opItem and the back
 * flag. The load-more holder, kept in loader, gets opItem, the keyword and no_img, and every row
 * holder is given the words from the loader's latest search data.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;

public class SearchRadioAdapter extends BaseLoadAdapter {

    private String keyword;
    private SearchRadioLoadHolder loader;
    private String mus_url;
    private int opItem;
    private boolean back;
    private ImageView no_img;

    /**
     * This constructor leaves back false, so its rows never take the back path.
     */
    public SearchRadioAdapter(Context context, ListView listview, List mDatas, int opItem, String keyword, ImageView no_img) {
        super(context, listview, mDatas);
        this.opItem = opItem;
        this.keyword = keyword;
        this.no_img = no_img;
    }

    public SearchRadioAdapter(Context context, ListView listview, List mDatas, int opItem, String keyword, boolean back, ImageView no_img) {
        super(context, listview, mDatas);
        this.back = back;
        this.opItem = opItem;
        this.keyword = keyword;
        this.no_img = no_img;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // back takes priority over opItem: with back set, any opItem gives SearchRadioListHolder
        // with the back flag. Otherwise opItem 1 gives SearchRadioListHolder2 and every other
        // value gives SearchRadioListHolder. loader must already exist when this runs.
        if (back) {
            return  new SearchRadioListHolder(context, loader.getSearchData().words, opItem, back);
        }
        if (opItem == 1) {
            return new SearchRadioListHolder2(context, loader.getSearchData().words, opItem);
        } else {
            return new SearchRadioListHolder(context, loader.getSearchData().words, opItem);
        }
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return loader = new SearchRadioLoadHolder(mContext, this, opItem, keyword, no_img);
    }


    public String getMus_url() {
        return mus_url;
    }

    public void setMusUrl(String mus_url) {
        this.mus_url = mus_url;
    }
}
