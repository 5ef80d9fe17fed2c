/*
 * Shows one shopping cart item and sends its quantity changes and deletions to the server. refresh
 * copies the bound CarGoodsBean into the views and resets the local quantity and inventory limit.
 * The minus and plus buttons change num and submit it on a worker thread. On success the main
 * thread updates the bean and the text. A confirmed delete submits the item id, then removes the
 * bean from the adapter's list and updates the empty-cart views. Selection changes and successful
 * quantity edits call the abstract editCallBack.
 */
package so.ttq.tv3.mall.activites.shopingcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.utils.JsonUtils;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.utils.THintUtil;

public abstract class CarGoodHolder extends
		BasePostionHolder<CarGoodsBean, LinearLayout> {
	private ImageView good_img;
	private CheckBox mCheckBox;
	private TextView good_name;
	private TextView good_size;
	private TextView good_price;
	private TextView good_num_;
	private TextView good_num;
	private TextView good_num_add;
	private TextView good_del;
	private LinearLayout linearLayout;
	/**
	 * Upper bound for num, copied from mData.goodsInventory on each refresh.
	 */
	private long goodsaInventory;
	/**
	 * Quantity the user is asking for; it can run ahead of mData.goodsNum while a request is in
	 * flight.
	 */
	private long num = 1;
	private ConfirmDialog confirmDialog;
	private TextView tv_failure;
	private ImageView image_failure;
	private SharedPreferences sp;
	private SharedPreferences.Editor mEditor;
	private CarGoodsAdapter carGoodsAdapter;

	protected CarGoodHolder(Context context, CarGoodsAdapter carGoodsAdapter) {
		super(context);
		this.carGoodsAdapter = carGoodsAdapter;
		sp = MallSpUtils.getSp(mContext);
		mEditor = sp.edit();
	}

	@Override
	protected View createView(Context context) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_shoping_car, null);
		linearLayout = (LinearLayout) view
				.findViewById(R.id.id_linearLayout_01);
		mCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
		good_img = (ImageView) view.findViewById(R.id.imageView);
		good_name = (TextView) view.findViewById(R.id.id_good_name);
		good_size = (TextView) view.findViewById(R.id.id_good_size);
		good_price = (TextView) view.findViewById(R.id.id_good_price);
		good_num = (TextView) view.findViewById(R.id.id_good_num);
		good_num_ = (TextView) view.findViewById(R.id.id_good_num_);
		good_num_add = (TextView) view.findViewById(R.id.id_good_num_add);
		good_del = (TextView) view.findViewById(R.id.id_good_del);
		good_del.setOnClickListener(this);
		good_img.setOnClickListener(this);
		good_num_.setOnClickListener(this);
		good_num_add.setOnClickListener(this);
		view.findViewById(R.id.id_linearLayout_02).setOnClickListener(this);
		// This listener also fires when refresh calls setChecked with a different value, so
		// editCallBack runs during binding as well as on taps.
		mCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						mData.isSelected = isChecked;
						editCallBack();
					}
				});

		confirmDialog = new ConfirmDialog(mContext,
				ResourcesUtil.getString(R.string.mall_car_is_del), true);
		confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
			@Override
			public void ok() {
				// Deletion takes a list of id maps; this holder always sends a single entry for
				// its own item.
				List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
				Map<String, Object> map = new HashMap<>();
				map.put("id", mData.id);
				mapList.add(map);
				shopGoodsDel(mapList);
			}

			@Override
			public void cancel() {

			}
		});

		tv_failure = (TextView) view.findViewById(R.id.id_textview_01);
		image_failure = (ImageView) view.findViewById(R.id.id_imageview_01);

		return view;
	}

	public abstract void editCallBack();

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_good_num_) {
			if (num > 1) {
				// The field changes before the request. The shown number and mData change only on
				// success; a failed request resets num from mData.
				num = num - 1;
				// 发送编辑请求
				editShopingCar(num);
			}
		} else if (v.getId() == R.id.id_good_num_add) {
			// Plus is capped by inventory: with goodsInventory 3 and num 3 the click does nothing,
			// and minus likewise stops at 1.
			if (num < goodsaInventory) {
				num = num + 1;
				// 发送编辑请求
				editShopingCar(num);
			}
		} else if (v.getId() == R.id.imageView) {
			GoodsDetailsaActivity.into(mContext, mData.goodsId);
		} else if (v.getId() == R.id.id_good_del) {
			if (confirmDialog != null)
				confirmDialog.show();
		}else if(v.getId() == R.id.id_linearLayout_02){
			if(mCheckBox.isChecked()){
				mCheckBox.setChecked(false);
			}else{
				mCheckBox.setChecked(true);
			}
		}
	}


	@Override
	public void setData(CarGoodsBean carGoodsBean) {
		super.setData(carGoodsBean);
	}

	@Override
	protected void refresh() {

		// Status 0 marks an unavailable item: a failure label and image are shown, the checkbox is
		// hidden and the price and name turn grey.
		if (mData.status == 0) {

			tv_failure.setVisibility(View.VISIBLE);
			mCheckBox.setVisibility(View.GONE);
			image_failure.setVisibility(View.VISIBLE);

			good_price.setTextColor(Color.parseColor("#d9d9d9"));
			good_name.setTextColor(Color.parseColor("#d9d9d9"));

		} else {

			tv_failure.setVisibility(View.GONE);
			mCheckBox.setVisibility(View.VISIBLE);
			image_failure.setVisibility(View.GONE);

			good_price.setTextColor(Color.parseColor("#ee5150"));
			good_name.setTextColor(Color.parseColor("#444444"));
		}

		// Edit mode shows the delete button and hides the quantity controls; for an unavailable
		// item it also swaps the failure label for the checkbox so the item can still be selected.
		if (mData.isEdit) {
			good_del.setVisibility(View.VISIBLE);
			linearLayout.setVisibility(View.GONE);
			if (mData.status == 0) {
				tv_failure.setVisibility(View.GONE);
				mCheckBox.setVisibility(View.VISIBLE);
			}
		} else {
			good_del.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
			if (mData.status == 0) {
				tv_failure.setVisibility(View.VISIBLE);
				mCheckBox.setVisibility(View.GONE);
			}
		}

		// Unavailable items never show delete or quantity controls, overriding whatever the edit
		// branch set.
		if (mData.status == 0) {
			good_del.setVisibility(View.GONE);
			linearLayout.setVisibility(View.GONE);
		}

		mCheckBox.setChecked(mData.isSelected);
		if (mData.getGoodsImagList().size() > 0) {
			GlideHelper.displayNormal(mContext, mData.getGoodsImagList().get(0),
					good_img);
		}

		good_name.setText(mData.goodsName);
		good_size.setText("规格：" + mData.goodsOption);
		good_price.setText("¥" + mData.goodsPrice);
		// Resetting num and the inventory limit on every bind keeps a reused holder from carrying
		// the previous item's count.
		goodsaInventory = mData.goodsInventory;
		num = mData.goodsNum;
		good_num.setText("" + mData.goodsNum);
	}

	// 更改购物车商品数量
	private void editShopingCar(final long num) {
		// The holder may be rebound to another item while the request runs, so the bean is
		// captured and views or num are touched only if mData is still that bean.
		final CarGoodsBean bean = mData;
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", mData.getId());
		map.put("quantity", num);
		maps.add(map);
		final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				GetShopCartProtocol protocol = new GetShopCartProtocol(mContext, 2, "", jsonArray);
				// submit runs on the worker thread; results go back to the main thread through
				// HandlerUtil.post before views change.
				if (protocol.submit()) {
					HandlerUtil.post(new Runnable() {
						@Override
						public void run() {
							if (mData == bean) {
								good_num.setText("" + num);
							}
							// The captured bean is updated even when the holder now shows another
							// item, so the data stays correct for a later refresh.
							bean.setGoodsNum(num);
							// 回调
							editCallBack();
						}
					});
				} else {
					THintUtil.t(mContext, protocol.message());
					HandlerUtil.post(new Runnable() {
						@Override
						public void run() {
							if (mData == bean) {
								// On failure only the pending num is rolled back; the shown number
								// never changed.
								CarGoodHolder.this.num = bean.goodsNum;
							}
						}
					});
				}

			}
		});
	}

	// 移除购物车商品数据
	private void shopGoodsDel(List<Map<String, Object>> maps) {
		// The bean is captured so the later removal targets the deleted item even if the holder is
		// rebound in the meantime.
		final CarGoodsBean bean = mData;
		final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				GetShopCartProtocol protocol = new GetShopCartProtocol(mContext, jsonArray);
				// A failed submit leaves the list untouched and shows no message.
				if (protocol.submit()) {
					((Activity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The count is computed before removal: with 3 items the stored value
							// becomes 2, the number left after this delete.
							mEditor.putInt(ShopingCarActivity.KEY_GOOD_CAR_NUM,
									carGoodsAdapter.getData().size() - 1).commit();
							carGoodsAdapter.getData().remove(bean);
							carGoodsAdapter.notifyDataSetChanged();
							// When the cart becomes empty, the no-data image is shown, the other
							// layout is hidden and the total is reset to ¥0.
							if (carGoodsAdapter.getData().size() == 0) {
								carGoodsAdapter.getImageView_nodata().setVisibility(
										View.VISIBLE);
								carGoodsAdapter.getLinearLayout_nodata().setVisibility(
										View.GONE);
								carGoodsAdapter.getMtv_total().setText("¥0");
							} else {
								carGoodsAdapter.getImageView_nodata().setVisibility(
										View.GONE);
								carGoodsAdapter.getLinearLayout_nodata().setVisibility(
										View.VISIBLE);
							}
						}
					});

				}

			}
		});
	}

}
