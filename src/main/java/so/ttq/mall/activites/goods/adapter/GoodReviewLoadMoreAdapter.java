/*
 * Paged review list for one product. Rows are drawn by GoodsReviewHolder, and the load-more footer
 * is a GoodsReviewLoader that fetches further pages for goods_id and toggles the empty-state
 * image. The context, product id and image are kept only to pass into that loader.
 */
package so.ttq.mall.activites.goods.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.mall.activites.goods.GoodsReviewBean;

/**
 * 商品评价的加载更多适配器
 */
public class GoodReviewLoadMoreAdapter extends LoadMoreAdapter<GoodsReviewBean> {
	private Context context;
	private long goods_id;
	private ImageView img_data_empty;
	public GoodReviewLoadMoreAdapter(Context context, ListView view,
			List<GoodsReviewBean> data, long goods_id, ImageView img_data_empty) {
		super(context, view, data);
		this.context = context;
		this.goods_id = goods_id;
		this.img_data_empty = img_data_empty;
	}

	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		// Passing this adapter lets the holder show the review time, which it does only for this
		// adapter type.
		return new GoodsReviewHolder(context, this);

	}

	@Override
	protected BaseLoadMoreHolder getLoadHolder() {
		return new GoodsReviewLoader(context, this, goods_id, img_data_empty);
	}

}
