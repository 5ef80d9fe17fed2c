/*
 * Paged ListView adapter for one food category's list. The base LoadMoreAdapter builds rows with
 * FoodLibListHolder and fetches further pages through the load holder created here.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

/**
 * 食材库-列表
 */

public class FoodLibListAdapter extends LoadMoreAdapter {
    private int id;
    private String key,sort;
    private ImageView img_no_data;
    private int order_asc;

    public FoodLibListAdapter(Context context, ListView listView, List data, int id, String key, String sort, int order_asc, ImageView img_no_data) {
        super(context, listView, data);
        this.id = id;
        this.key = key;
        this.sort=sort;
        this.img_no_data=img_no_data;
        this.order_asc=order_asc;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new FoodLibListHolder(context);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // The load holder comes from the protocol package and receives the stored category id,
        // search key, sort field, sort direction and empty-state image. Each adapter instance
        // therefore fixes its query when it is constructed.
        return new so.ttq.tv3.foodlib.protocol.FoodListLoadHolder(mContext, this, id, key,sort,order_asc,img_no_data);
    }
}
