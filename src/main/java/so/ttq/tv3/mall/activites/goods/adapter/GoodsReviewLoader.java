/*
 * Loads review pages for one product as the load-more row of GoodReviewLoadMoreAdapter. Each load
 * call asks GetGoodsReviewsProtocol for the next page and rolls the counter back if the request
 * fails. After the first page, it sets the empty-state image and this row's own visibility on the
 * UI thread, based on how many reviews came back.
 */
package so.ttq.tv3.mall.activites.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;
import so.ttq.tv3.mall.activites.goods.protocol.GetGoodsReviewsProtocol;

/**
 * 商品评论加载更多
 */

public class GoodsReviewLoader extends TBaseLoadMoreHolder<GoodsReviewBean> {

    private final long goods_id;
    /**
     * Number of the last page fetched; 0 before the first load, so the first request asks for page
     * 1.
     */
    private int page;
    private ImageView img_data_empty;

    public GoodsReviewLoader(Context context, LoadMoreAdapter<GoodsReviewBean> loadMoreAdapter, long goods_id, ImageView img_data_empty) {
        super(context, loadMoreAdapter);
        this.goods_id = goods_id;
        this.img_data_empty=img_data_empty;
    }

    @Override
    protected BaseLoadMoreHolder<GoodsReviewBean, RelativeLayout>.Result load(final LoadMoreAdapter<GoodsReviewBean> loadMoreAdapter) {
        page++;

        // Each request passes the product id, the fixed filter "0" and the current page number.
        final GetGoodsReviewsProtocol  protocol = new GetGoodsReviewsProtocol(mContext, goods_id,"0", page);
        boolean success = protocol.submit();
        // Only the first page decides the empty-state image and whether the load-more row is shown
        // at all.
        if (page == 1) {
            // post queues these view changes on the image's UI thread, because views must not be
            // touched from other threads.
            img_data_empty.post(new Runnable() {
                @Override
                public void run() {
                    // The empty image shows when the first page is null or has no items.
                    if (protocol.getData() != null && ((List) protocol.getData()).size() > 0) {
                        img_data_empty.setVisibility(View.GONE);
                    } else {
                        img_data_empty.setVisibility(View.VISIBLE);
                    }
                    // The load-more row stays visible only if the first page has more than five
                    // reviews. With five or fewer, it is hidden, which suggests no later page is
                    // expected.
                    if (protocol.getData() != null && ((List) protocol.getData()).size() > 5) {
                        getView().setVisibility(View.VISIBLE);
                    } else {
                        getView().setVisibility(View.GONE);
                    }
                }
            });
        }
        // A failed request leaves page unchanged overall, so the next load asks for the same page
        // again.
        if (!success) {
            page--;
        }

        // The adapter's Result comes from check, given the success flag and the page list, which
        // may be null.
        return check(success, (List) protocol.getData());
    }
}
