/*
 * Fetches pages of point records for the adapter's load-more row. Each load submits
 * GetPointListProtocol for the current page and passes the outcome and data to check. On page 1 it
 * also posts the total and the content text to the summary views.
 */
package so.ttq.tv3.mall.activites.myintegral.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.mall.activites.myintegral.protocol.GetPointListProtocol;

public class MyIntegralLoader extends TBaseLoadMoreHolder {
	/**
	 * Advanced only after a successful submit, so a failed page is requested again on the next
	 * load.
	 */
	private int page=1;
	private TextView tv_integral;
	private TextView tv_content;
	protected MyIntegralLoader(Context context, LoadMoreAdapter adapter,TextView tv_integral,TextView tv_content) {
		super(context, adapter);
		this.tv_integral=tv_integral;
		this.tv_content=tv_content;
	}

	@Override
	protected BaseLoadMoreHolder.Result load(LoadMoreAdapter adapter) {
		final GetPointListProtocol taskProtocol = new GetPointListProtocol(
				mContext, page);
		boolean rep = taskProtocol.submit();
		if(page==1){
			((Activity)mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tv_integral.setText(taskProtocol.getTotal_point()+"");
					tv_content.setText(taskProtocol.getContent());
				}
			});
		}
		if(rep)
			page++;
		return check(rep, taskProtocol.getData());
	}

}
