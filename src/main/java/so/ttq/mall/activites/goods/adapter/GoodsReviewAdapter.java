/*
 * Non-paging review list whose rows use GoodsReviewHolder, which hides the review time because
 * this adapter is not a GoodReviewLoadMoreAdapter.
 */
package so.ttq.mall.activites.goods.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.mall.activites.goods.GoodsReviewBean;

public class GoodsReviewAdapter extends DefualtAdapter<ListView,GoodsReviewBean> {


	/**
	 * The raw List is passed on unchecked, so it must hold only GoodsReviewBean items.
	 */
	public GoodsReviewAdapter(Context context,ListView absListView, List data) {
		super(context, absListView, data);

	}

	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		return new GoodsReviewHolder(context,this);

	}

}
