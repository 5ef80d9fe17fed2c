/*
 * Lists the cart goods of an order in a ListView. It creates one OrderViewHolder per row and gives
 * each the adapter's click flag, which decides whether tapping a whole row opens the goods
 * details.
 */
package so.ttq.tv3.mall.activites.createOrder.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class OrderViewAdapter extends DefualtAdapter<ListView, CarGoodsBean> {

	private boolean click;

	public OrderViewAdapter(Context mContext, ListView view, List<CarGoodsBean> info) {
		super(mContext, view, info);
		this.click = true;
	}

	/**
	 * Passing false leaves only the image tap active in each row.
	 */
	public OrderViewAdapter(Context mContext, ListView view, List<CarGoodsBean> info, boolean click) {
		super(mContext, view, info);
		this.click = click;
	}

	@Override
	protected BasePostionHolder getDefualtHolder(Context mContext) {
		return new OrderViewHolder(mContext, click);
	}

}
