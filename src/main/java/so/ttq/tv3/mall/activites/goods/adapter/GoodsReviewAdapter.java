/*
 * Shows a fixed list of reviews with the same GoodsReviewHolder rows as the paged list, with no
 * load-more row. Because this adapter is not a GoodReviewLoadMoreAdapter, its rows hide the review
 * time.
 */
package so.ttq.tv3.mall.activites.goods.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;

/**
 * 评论EXtra
 */
public class GoodsReviewAdapter extends DefualtAdapter<ListView, GoodsReviewBean> {

    public GoodsReviewAdapter(Context context, ListView transform, List data) {
        super(context, transform, data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // The holder keeps this adapter and checks its type in refresh to decide whether the time
        // line is shown.
        return new GoodsReviewHolder(context, this);
    }
}
