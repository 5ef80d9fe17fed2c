/*
 * Loads the user's orders page by page for a load-more list. It also shows the no-data image and
 * hides the load-more footer when the first page is empty or short.
 */
package so.ttq.tv3.mall.activites.myOrder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;
import so.ttq.tv3.mall.activites.myOrder.protocol.GetMyOrderProtocol;

public class MyOrderLoadHolder extends TBaseLoadMoreHolder<MyOrderBean> {

    private Context context;
    /**
     * Passed unchanged to every order request alongside the page number.
     */
    private long p;
    /**
     * Last page requested, starting at 0.
     */
    long page = 0;
    private ImageView imageView_nodata;

    protected MyOrderLoadHolder(Context context, LoadMoreAdapter<MyOrderBean> adapter, long p, ImageView imageView_nodata) {
        super(context, adapter);
        this.context = context;
        this.imageView_nodata = imageView_nodata;
        this.p = p;
    }

    @Override
    protected BaseLoadMoreHolder<MyOrderBean, RelativeLayout>.Result load(LoadMoreAdapter<MyOrderBean> myOrderLoadMoreAdapter) {
        // The page number is raised before the request, so the first call asks for page 1. A failed
        // call steps it back so the retry asks for the same page.
        page++;
        final GetMyOrderProtocol orderProtocol = new GetMyOrderProtocol(context, p, page);
        final boolean submit = orderProtocol.submit();
        final List<MyOrderBean> data = (List<MyOrderBean>) orderProtocol.getData();
        // Only the first page decides the empty state, and the views are updated through post so
        // the change runs on the UI thread. An empty first page shows the no-data image, and fewer
        // than 3 orders hides this footer.
        if (page == 1 && data != null) {
            imageView_nodata.post(new Runnable() {
                @Override
                public void run() {
                    if (data.size() == 0) {
                        imageView_nodata.setVisibility(View.VISIBLE);
                    }

                    if (data.size() < 3) {
                        getView().setVisibility(View.GONE);
                    }
                }
            });
        }
        if (!submit) {
            page--;
        }
        // The outcome is built from both the submit flag and the returned list.
        return check(submit, data);
    }
}
