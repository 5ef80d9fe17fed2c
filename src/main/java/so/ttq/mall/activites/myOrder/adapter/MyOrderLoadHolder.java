/*
 * Loads one page of orders per call for a single order list, counting pages from 1 in the page
 * field. Each call sends a GetMyOrderProtocol request for this list's status code and page, and
 * passes the result to check(). After the first page only, it queues a UI update that shows the
 * empty-state image and hides this holder's view when few orders came back.
 */
package so.ttq.mall.activites.myOrder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.mall.activites.myOrder.protocol.GetMyOrderProtocol;

public class MyOrderLoadHolder extends TBaseLoadMoreHolder<MyOrderBean>{

	private Context context;
	private long position;
	private ImageView imageView_nodata;
	long page = 0;
	protected MyOrderLoadHolder(Context context, LoadMoreAdapter<MyOrderBean> adapter,long position, ImageView imageView_nodata) {
		super(context, adapter);
		this.context = context;
		this.imageView_nodata = imageView_nodata;
		this.position = position;
	}

	@Override
	protected Result load(LoadMoreAdapter<MyOrderBean> adapter) {

		// page starts at 0 and is incremented before the request, so the first load asks for page
		// 1.
		page ++;
		GetMyOrderProtocol myOrders = new GetMyOrderProtocol(context, position, page);
		boolean submitResult = myOrders.submit();
		final List<MyOrderBean> data = myOrders.getData();
		if (page == 1 && data != null) {
			 // View.post puts these view changes on the UI thread's queue, whichever thread load
			 // runs on.
			 imageView_nodata.post(new Runnable() {
				
				@Override
				public void run() {
					
					if (data.size() == 0) {
						imageView_nodata.setVisibility(View.VISIBLE);
					}
					
					// With 2 orders the image stays hidden but the load-more view is gone. With 0
					// orders both checks apply.
					if (data.size() < 3) {
						getView().setVisibility(View.GONE);
					}
				}
			});
		}
		return check(submitResult,data);
	}

}
