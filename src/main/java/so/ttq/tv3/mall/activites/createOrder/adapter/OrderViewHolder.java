/*
 * Builds and fills one order row for a CarGoodsBean. createView inflates the layout and caches its
 * child views once, and refresh then writes the bound item's image, name, spec, price and quantity
 * into them. Tapping the image always opens the goods detail screen, while tapping the row does so
 * only when the click flag given at construction is true.
 */
package so.ttq.tv3.mall.activites.createOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class OrderViewHolder extends BasePostionHolder<CarGoodsBean, LinearLayout> {
	private TextView  tv_goods_name;
	private TextView tv_goods_size;
	private TextView tv_goods_price;
	private TextView tv_goods_num;
	private ImageView img_goods;
	/**
	 * This flag is fixed for the holder's lifetime, so a row either always or never gets a
	 * row-level listener.
	 */
	private boolean click;
	
	
	
	protected OrderViewHolder(Context mContext,boolean click) {
		super(mContext);
		this.click = click;
	}

	@Override
	protected View createView(Context mContext) {
		View mView = LayoutInflater.from(mContext).inflate(R.layout.item_orderview_goods,null);
		img_goods = (ImageView) mView.findViewById(R.id.imageView);
		tv_goods_name = (TextView) mView.findViewById(R.id.id_good_name);
		tv_goods_size = (TextView) mView.findViewById(R.id.id_good_size);
		tv_goods_price = (TextView) mView.findViewById(R.id.id_good_price);
		tv_goods_num = (TextView) mView.findViewById(R.id.id_good_num_);

		img_goods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mData is read at tap time, so after the holder is rebound the image opens the
				// newly bound goods.
				GoodsDetailsaActivity.into(OrderViewHolder.this.mContext,mData.goodsId);
			}
		});
		return mView;
	}

	@Override
	protected void refresh() {
		// Only the first image is shown, so the image list must hold at least one entry or get(0)
		// throws.
		GlideHelper.displayNormal(mContext, mData.getGoodsImagList().get(0), img_goods);
		tv_goods_name.setText(mData.goodsName);
		tv_goods_size.setText("规格："+mData.goodsOption);
		tv_goods_price.setText("¥" + mData.goodsPrice);
		tv_goods_num.setText("x" + mData.goodsNum);

		if (click) {
			getView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GoodsDetailsaActivity.into(mContext, mData.goodsId);
				}
			});
		}

	}
}
