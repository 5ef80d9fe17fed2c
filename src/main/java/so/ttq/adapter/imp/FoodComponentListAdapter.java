/*
 * A load-more list adapter for food search results. Paging goes through a FoodComponentListLoader
 * set up with a hot flag, the search text and a no-data image. Item holders get the words from
 * that loader's search data, so a row holder can only be built after getLoadHolder has created and
 * stored the loader.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.SearchFoodBean;
import so.ttq.holder.item.FoodComponentListHolder;
import so.ttq.holder.loader.FoodComponentListLoader;

public class FoodComponentListAdapter extends BaseLoadAdapter<SearchFoodBean> {

    /**
     * Passed to every row holder. It is false unless the second constructor sets it.
     */
    private boolean back = false;
    private String SearchContext;
    private int isHot;
    private ImageView nodata_img;
    private FoodComponentListLoader loader;

    public FoodComponentListAdapter(Context context, ListView listView, List<SearchFoodBean> dataList,int isHot,String SearchContext,ImageView nodata_img) {
        super(context, listView, dataList);
        this.isHot = isHot;
        this.SearchContext = SearchContext;
        this.nodata_img = nodata_img;
    }

    public FoodComponentListAdapter(Context context, ListView listView, List<SearchFoodBean> dataList,int isHot,String SearchContext,boolean back,ImageView nodata_img) {
        super(context, listView, dataList);
        this.isHot = isHot;
        this.SearchContext = SearchContext;
        this.back = back;
        this.nodata_img = nodata_img;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {

        // Stores the loader so that getDefualtHolder can read its search data later.
        return loader = new FoodComponentListLoader(mContext, this,isHot,SearchContext,nodata_img);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // Uses the adapter's mContext rather than the parameter, and reads the words from the
        // stored loader.
        return new FoodComponentListHolder(mContext,loader.getSearchData().words,back);
    }
}
