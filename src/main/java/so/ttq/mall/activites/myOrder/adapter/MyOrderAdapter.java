/*
 * Connects the order list to its views: the base adapter asks it for a MyOrderLoadHolder as the
 * load-more holder and a MyOrderHolder for each order row, passing on the fragment, p and the
 * no-data image it was built with.
 */
package so.ttq.mall.activites.myOrder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.mall.activites.myOrder.imp.MyOrderViewPageFragment;
import so.ttq.ui.BaseListView;

/**
 * 我的订单适配器
 */
public class MyOrderAdapter extends BaseLoadAdapter<MyOrderBean> {
	
	private Context context;
	private BaseLoadMoreHolder loadHolder;
	private ImageView imageView_nodata;
	private MyOrderViewPageFragment fragment;
	private long p;
	
	public MyOrderAdapter(Context context, BaseListView listView, List<MyOrderBean> data,MyOrderViewPageFragment fragment,long p,ImageView imageView_nodata) {
		super(context, listView, data);
		this.fragment = fragment;
		this.context = context;
		this.imageView_nodata = imageView_nodata;
		this.p = p;
	}

	@Override
	protected BaseLoadMoreHolder getLoadHolder() {
		// Each call builds a new holder and stores it, so getLoadView returns the latest one and
		// needs this method to have run first.
		loadHolder = new MyOrderLoadHolder(context, this,p,imageView_nodata);
		return loadHolder;
	}

	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		// The row gets this adapter after construction through setAdapter.
		MyOrderHolder nt = new MyOrderHolder(context,fragment);
		nt.setAdapter(this);
		return nt;
	}
	
	public View getLoadView() {
		return loadHolder.getView();
	}

}
