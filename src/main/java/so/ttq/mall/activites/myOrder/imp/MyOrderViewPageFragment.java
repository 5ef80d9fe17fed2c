/*
 * Shows one tab of the order list, building a MyOrderAdapter for the status code taken from its
 * arguments. When an order screen returns a result, it brings all tabs into line. Depending on the
 * returned status, it removes the order from sibling tabs, rewrites its status in the All tab
 * (index 0), or copies it into another tab. Sibling tabs are reached through the pager adapter's
 * fragment list. After each change, showLoadView sets the empty image and the load-more view for
 * the tab that changed.
 */
package so.ttq.mall.activites.myOrder.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.mall.activites.myOrder.adapter.MyOrderAdapter;
import so.ttq.mall.activites.myOrder.adapter.MyOrderViewPageAdapter;
import so.ttq.ui.BaseListView;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class MyOrderViewPageFragment extends V3BasisFragment {

	private Activity context;
	private BaseListView mListview;
	private MyOrderAdapter myOrderAdapter;
	private int position;
	private ImageView imageView_nodata;
	private MyOrderViewPageAdapter viewPageAdapter;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The Activity is kept so that the edit methods can post work with runOnUiThread.
		context = getActivity();
		super.onCreate(savedInstanceState);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragmnet_order_viewpage, null);
		// Uses the value the pager adapter put in the arguments, with -1 as the default.
		position = getArguments().getInt("position",-1);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListview = (BaseListView) view.findViewById(R.id.id_listview_01);
		imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);
		// Tab 4 arrives as 3 and is mapped to 4, so the five tabs use codes -1, 0, 1, 2 and 4.
		if (position == 3) {
			position = 4;
		}
		myOrderAdapter = new MyOrderAdapter(context, mListview, null, this, position,imageView_nodata);
		
	}
	
	/**
	 * Must be set before delOrder or the edit methods run, since they all read sibling fragments
	 * through it.
	 */
	public void setAdapter(MyOrderViewPageAdapter viewPageAdapter) {
		this.viewPageAdapter = viewPageAdapter;
	}
	
	/**
	 * Stays null until onViewCreated has run.
	 */
	public MyOrderAdapter getMyOrderAdapter() {
		return myOrderAdapter;
		
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Status 0 drops the order from tabs 1 to 4 and marks it 5 in the All tab. Statuses 1 and
		// 2 mark it 4, and status 3 marks it 3. Statuses 5 to 7 remove it from every tab,
		// including All. Status 4 marks it 4 in All and adds it to tab 4.
		if(requestCode == 21 && resultCode == Activity.RESULT_OK){
				if(data.getIntExtra("status", -1) == 0){
					// 从全部页以外的各页删除订单
					delOrder(data.getStringExtra("sn"),1);
					// 在全部页修改状态
					editAllOrder(data.getStringExtra("sn"),5);
				}else if(data.getIntExtra("status", -1) == 1 || data.getIntExtra("status", -1) == 2){
					delOrder(data.getStringExtra("sn"),1);
					editAllOrder(data.getStringExtra("sn"),4);
				}else if(data.getIntExtra("status", -1) == 3){
					delOrder(data.getStringExtra("sn"),1);
					editAllOrder(data.getStringExtra("sn"),3);
					imageView_nodata.setVisibility(View.GONE);
				}else if(data.getIntExtra("status", -1) == 5||data.getIntExtra("status", -1) == 6||data.getIntExtra("status", -1) == 7){
					delOrder(data.getStringExtra("sn"),0);
				}else if(data.getIntExtra("status", -1) == 4){
					editFinishhOrder(data.getStringExtra("sn"),4);
				}
		}else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
			// Request 23 is handled like status 4 under request 21.
			editFinishhOrder(data.getStringExtra("sn"),4);
		}
	}
	
	/**
	 * start is the first tab index to clear: 1 keeps the All tab, 0 includes it. Every fragment
	 * slot from start onward must hold a created fragment whose adapter exists.
	 */
	public void delOrder(String sn,int position){
		for (int j = position; j < viewPageAdapter.getFragment().size(); j++) {
			final MyOrderViewPageFragment fragment = viewPageAdapter.getFragment().get(j);
			final MyOrderAdapter adapter = fragment.getMyOrderAdapter();
			if (adapter.getData() != null) {
				for (int i = 0; i < adapter.getData().size(); i++) {
					if (sn.equals(adapter.getData().get(i).order_sn)) {
						adapter.remove(adapter.getData().get(i));
						// showLoadView touches views, so it runs directly when
						// ThreadUtil.isCurrentThread() is true and otherwise goes through
						// runOnUiThread.
						if (ThreadUtil.isCurrentThread()) {
							// The order is already removed, so num is 0 and both checks
							// use the shorter list.
							showLoadView(fragment, adapter,0);
						}else {
							context.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									showLoadView(fragment, adapter,0);
								}
							});
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * The status is changed in place on the shared bean. The refresh is always posted to the UI
	 * thread, so this method can be called from any thread.
	 */
	public void editAllOrder(String sn, int status) {
		MyOrderViewPageFragment fragment = viewPageAdapter.getFragment().get(0);
		final MyOrderAdapter adapter = fragment.getMyOrderAdapter();
		if (adapter.getData() != null) {
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (sn.equals(adapter.getData().get(i).order_sn)) {
					adapter.getData().get(i).status = status;
					context.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
						}
					});
				}
			}
		}
	}
	
	/**
	 * Moves a matching order out of tab 1, gives it the new status, and adds it to the tab at the
	 * given index. That tab is skipped when the index is outside the list.
	 */
	public void editOrder(String sn, int position, int status) {
		MyOrderViewPageFragment fragment = viewPageAdapter.getFragment().get(1);
		MyOrderAdapter adapter = fragment.getMyOrderAdapter();
		if (adapter.getData() != null) {
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (sn.equals(adapter.getData().get(i).order_sn)) {
					MyOrderBean order = adapter.getData().get(i);
					adapter.remove(order);
					order.status = status;
					if (viewPageAdapter.getFragment().size() > position) {
						MyOrderViewPageFragment pageFragment = viewPageAdapter.getFragment().get(position);
						final MyOrderAdapter finalAdapter = pageFragment.getMyOrderAdapter();
						// num is 1 because one order is about to be added. A target holding 1
						// order counts as 2, so its load view shows.
						showLoadView(pageFragment, finalAdapter,1);
						finalAdapter.addData(order);
					}
				}
			}
		}
	}
	
	/**
	 * position is a target tab index, not a status. The All-tab bean is set to 4 whatever position
	 * is, and the same object is added to the target tab, so both tabs share one instance.
	 * notifyDataSetChanged is called directly, so this must run on the UI thread.
	 */
	public void editFinishhOrder(String sn, int position) {
		MyOrderViewPageFragment fragment = viewPageAdapter.getFragment().get(0);
		final MyOrderAdapter adapter = fragment.getMyOrderAdapter();
		if (adapter.getData() != null) {
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (sn.equals(adapter.getData().get(i).order_sn)) {
					MyOrderBean order = adapter.getData().get(i);
					order.status = 4;
					adapter.notifyDataSetChanged();
					if (viewPageAdapter.getFragment().size() > position) {
						MyOrderViewPageFragment pageFragment = viewPageAdapter.getFragment().get(position);
						final MyOrderAdapter finalAdapter = pageFragment.getMyOrderAdapter();
						showLoadView(pageFragment, finalAdapter,1);
						finalAdapter.addData(order);
					}
				}
			}
		}
	}
	
	/**
	 * The empty image is shown only for a non-null, empty list; in every other case it is hidden.
	 * The load view is hidden when size plus num is below 2. For example, size 1 with num 0 gives
	 * 1, so it is hidden. With a null adapter the load view is left as it was.
	 */
	private void showLoadView(MyOrderViewPageFragment pageFragment, final MyOrderAdapter finalAdapter, int num) {
		if (finalAdapter != null && finalAdapter.getData() != null && finalAdapter.getData().size() == 0) {
			pageFragment.imageView_nodata.setVisibility(View.VISIBLE);
		}else {
			pageFragment.imageView_nodata.setVisibility(View.GONE);
		}
		
		if (finalAdapter != null && finalAdapter.getData() != null && finalAdapter.getData().size() + num < 2) {
			finalAdapter.getLoadView().setVisibility(View.GONE);
		}else if (finalAdapter != null) {
			finalAdapter.getLoadView().setVisibility(View.VISIBLE);
		}
	}
}
