/*
 * Backs the product-review ListView with paging: rows come from GoodsReviewHolder, and the
 * load-more row is a GoodsReviewLoader. The loader fetches further pages for the goods_id passed
 * here and switches the img_data_empty image on or off. Both holders get this adapter, so the row
 * holder can tell it is in the paged list and show each review's time.
 */
package so.ttq.tv3.mall.activites.goods.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;

/**
 * 商品评论 ListView
 */
public class GoodReviewLoadMoreAdapter extends LoadMoreAdapter<GoodsReviewBean> {

    /**
     * Kept so getLoadHolder can build the loader after construction; goods_id and img_data_empty
     * are handed on unchanged.
     */
    private Context context;
    private long   goods_id;
    private ImageView img_data_empty;

    public GoodReviewLoadMoreAdapter(Context context, ListView listView, List<GoodsReviewBean> data, long goods_id, ImageView img_data_empty) {
        super(context, listView, data);
        this.context = context;
        this.goods_id = goods_id;
        this.img_data_empty=img_data_empty;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new GoodsReviewHolder(context, this);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // Every call builds a fresh loader whose page counter starts at zero.
        return new GoodsReviewLoader(context, this, goods_id, img_data_empty);
    }
}
