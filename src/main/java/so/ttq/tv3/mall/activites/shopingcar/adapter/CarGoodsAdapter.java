/*
 * Adapts a list of cart beans to a ListView, creating one CarGoodHolder per row. It passes itself
 * to each holder, so the holder can edit the shared list after a delete and reach the empty-state
 * and total views. Every holder's editCallBack is forwarded to the single optional Call listener,
 * which the owner sets to react to selection or quantity changes.
 */
package so.ttq.tv3.mall.activites.shopingcar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class CarGoodsAdapter extends DefualtAdapter<ListView, CarGoodsBean>{
	
	private ImageView imageView_nodata;
	private LinearLayout linearLayout_nodata;
	private TextView mtv_total;
	/**
	 * Optional listener; while it is unset, holder edits notify nobody.
	 */
	Call call;

	public CarGoodsAdapter(Context context, ListView mListView, List<CarGoodsBean> mData,ImageView imageView_nodata,LinearLayout linearLayout_nodata,TextView mtv_total) {
		super(context, mListView, mData);
		this.imageView_nodata = imageView_nodata;
		this.linearLayout_nodata = linearLayout_nodata;
		this.mtv_total = mtv_total;
	}

	@Override
	public BasePostionHolder getDefualtHolder(Context context) {
		// Each holder forwards to the call field at the time of the event, so setCall takes effect
		// for rows created earlier.
		return new CarGoodHolder(mContext,this) {
			@Override
			public void editCallBack() {
				if(call != null){
					call.callBack();
				}
			}
		};
	}
	
	public interface Call{
		public void callBack();
	}
	
	public void setCall(Call call){
		this.call = call;
	}


	/**
	 * These getters exist so holders can switch the empty-cart views and reset the total after
	 * deleting the last item.
	 */
	public ImageView getImageView_nodata() {
		return imageView_nodata;
	}


	public LinearLayout getLinearLayout_nodata() {
		return linearLayout_nodata;
	}


	public TextView getMtv_total() {
		return mtv_total;
	}
	
	

}
