/*
 * Binds MyOrderBean rows through BaseLoadAdapter. It gives BaseLoadAdapter a MyOrderHolder for
 * each row and a MyOrderLoadHolder as the load-more holder, built with the value p and the no-data
 * image.
 */
package so.ttq.tv3.mall.activites.myOrder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;
import so.ttq.tv3.mall.activites.myOrder.imp.MyOrderViewPageFragment;

/**
 * 我的订单的adapter
 */
public class MyOrderAdapter extends BaseLoadAdapter<MyOrderBean> {

	private MyOrderViewPageFragment fragment;
	private Context context;
	private BaseLoadMoreHolder loadHolder;
	private ImageView imageView_nodata;
	private long p;

	public MyOrderAdapter(Context context, ListView listView, List<MyOrderBean> data, MyOrderViewPageFragment fragment,
			long p, ImageView imageView_nodata) {
		super(context, listView, data);
		this.fragment = fragment;
		this.context = context;
		this.imageView_nodata = imageView_nodata;
		this.p = p;
	}

	@Override
	protected BaseLoadMoreHolder getLoadHolder() {
		// Keeps the new holder so getLoadView can reach it; each call replaces the previous one.
		return loadHolder = new MyOrderLoadHolder(context, MyOrderAdapter.this, p, imageView_nodata);
	}

	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		MyOrderHolder holder = new MyOrderHolder(context, fragment);
		holder.setAdapter(this);
		return holder;
	}

	public View getLoadView() {
		// Depends on getLoadHolder having run first, since loadHolder is set only there.
		return loadHolder.getView();
	}

}
