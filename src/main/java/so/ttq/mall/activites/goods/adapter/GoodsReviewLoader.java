/*
 * Load-more footer that fetches review pages for one product and hands each result to the adapter
 * through check. Each load call requests the next page with a fixed "0" argument, and the page
 * counter moves back on failure so the same page is retried. On the first page it also posts a UI
 * update that shows the empty-state image when no reviews came back and shows the footer only when
 * more than five did.
 */
package so.ttq.mall.activites.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.mall.activites.goods.GoodsReviewBean;
import so.ttq.mall.activites.goods.protocol.GetGoodsReviewsProtocol;
import so.ttq.ui.BaseRippleView;

public class GoodsReviewLoader extends
		TBaseLoadMoreHolder<GoodsReviewBean> {

	private final long goods_id;
	private int page;
	private ImageView img_data_empty;

	public GoodsReviewLoader(Context context,
			LoadMoreAdapter<GoodsReviewBean> loadMoreAdapter,
			long goods_id, ImageView img_data_empty) {
		super(context, loadMoreAdapter);
		this.goods_id = goods_id;
		this.img_data_empty = img_data_empty;
	}

	@Override
	protected BaseLoadMoreHolder<GoodsReviewBean, BaseRippleView>.Result load(LoadMoreAdapter<GoodsReviewBean> loadMoreAdapter) {

		// The page advances before the request, so the first load asks for page 1. It advances
		// back again when the request fails, so a retry asks for the same page.
		page++;
		final GetGoodsReviewsProtocol pro =new GetGoodsReviewsProtocol(mContext, goods_id,
				"0",page);
		boolean isSuccess = pro.submit();
		if(page == 1){
			// 首页数据决定空数据提示和加载更多视图的显示
			img_data_empty.post(new Runnable()
			{
				@Override
				public void run()
				{
					if ( pro.getData() !=null &&pro.getData().size() > 0) {
						img_data_empty.setVisibility(View.GONE);
						
					} else {
						img_data_empty.setVisibility(View.VISIBLE);
					}
					// e.g. a first page of 6 reviews shows the footer, while 5 or fewer hide it.
					if(pro.getData() !=null && pro.getData().size() > 5){
						getView().setVisibility(View.VISIBLE);
					}else{
						getView().setVisibility(View.GONE);
					}
				}
			});
		}
		if (!isSuccess) {
			page--;
		}
		// check receives the success flag together with the page's data, which may be null.
		return check(isSuccess, pro.getData());
	}
}
