/*
 * Renders one order row and runs the actions its two buttons offer. createView inflates the row
 * and wires its clicks; refresh fills it from mData, starts an expiry countdown and, according to
 * mData.status, labels the buttons and prepares a confirm or refund dialog. onClick dispatches on
 * the same status values. The network actions run on a worker thread through ThreadUtil, show the
 * shared progress dialog, report success to the fragment through delOrder and editAllOrder, and
 * return to the main thread to dismiss it and show messages. operateType is set in onClick before
 * a confirm dialog is shown and read later by cperateOrder, so those steps depend on each other.
 */
package so.ttq.mall.activites.myOrder.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.mall.activites.express.ExpressInfoActivity;
import so.ttq.mall.activites.myOrder.ApplyForAfterSalesActivity;
import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.mall.activites.myOrder.OrderInfoActivity;
import so.ttq.mall.activites.myOrder.imp.MyOrderViewPageFragment;
import so.ttq.mall.activites.myOrder.protocol.OperateOrderProtocol;
import so.ttq.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.mall.dialog.RefundDialog;
import so.ttq.mall.pay.PayActivity;
import so.ttq.mall.utils.JsonUtils;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;

/**
 * 我的订单条目
 */
public class MyOrderHolder extends BasePostionHolder<MyOrderBean, LinearLayout> {

	private TextView tv_order_no;
	private TextView tv_order_status;
	private TextView tv_order_num;
	private TextView tv_order_total_fee;
	private TextView tv_order_time;
	private ListView goods_list;
	private Button bt_ac_1;
	private Button bt_ac_2;
	/**
	 * Holds 1, 2 or 4 as set in onClick; cperateOrder sends it and picks the fragment update from
	 * it.
	 */
	private long operateType;
	/**
	 * Set in refresh only for statuses 0, 2, 5, 6 and 7; other statuses leave whatever value the
	 * field already held.
	 */
	private ConfirmDialog confirmDialog;
	/**
	 * Created in refresh only for status 1.
	 */
	private RefundDialog refundDialog;
	private String discussionId;
	/**
	 * Written on the worker thread in addShopingCar and then stored from the main thread.
	 */
	private int goods_car_num;
	/**
	 * Progress dialog built in createView; shown before each network call and dismissed on the
	 * main thread afterwards.
	 */
	private Dialog dialog;
	private SharedPreferences sp;
	private SharedPreferences.Editor mEditor;
	private MyOrderAdapter orderAdapter;
	private MyOrderViewPageFragment fragment;
	private boolean isNllDiscussionId = false;
	
	protected MyOrderHolder(Context context,MyOrderViewPageFragment fragment) {
		super(context);
		this.fragment = fragment;
	}

	public void setAdapter(MyOrderAdapter orderAdapter) {
		this.orderAdapter = orderAdapter;
	}

	@Override
	protected View createView(Context context) {
		// sp and mEditor are made once per row view; addShopingCar reads and writes
		// "goods_car_num" through them.
		dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
		sp = MallSpUtils.getSp(mContext);
		mEditor = sp.edit();
		View view = LayoutInflater.from(context).inflate(R.layout.item_myorder_holder, null);
		tv_order_no = (TextView) view.findViewById(R.id.id_textview_01);
		tv_order_status = (TextView) view.findViewById(R.id.id_textview_02);
		tv_order_num = (TextView) view.findViewById(R.id.id_textview_03);
		tv_order_total_fee = (TextView) view.findViewById(R.id.id_textview_04);
		tv_order_time = (TextView) view.findViewById(R.id.id_textview_05);
		goods_list = (ListView) view.findViewById(R.id.id_listview_01);
		bt_ac_1 = (Button) view.findViewById(R.id.id_button_01);
		bt_ac_2 = (Button) view.findViewById(R.id.id_button_02);
		bt_ac_1.setOnClickListener(this);
		bt_ac_2.setOnClickListener(this);
		// Tapping the row or any goods line opens order details; mData is read at click time, so
		// it is whichever order was bound last.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OrderInfoActivity.intoFragment(mContext, mData.order_sn,fragment);
			}
		});
		goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				OrderInfoActivity.intoFragment(mContext, mData.order_sn,fragment);
			}
		});
		return view;
	}

	/**
	 * Milliseconds left before mData.expire, counted down by runnable.
	 */
	long time;
	/**
	 * new Handler() binds to the looper of the thread that builds the holder, so the countdown
	 * ticks run there.
	 */
	Handler handler = new Handler();
	Runnable runnable;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void refresh() {
		int goods_num = 0;
		// Sums goodsNum over all goods, casting to int at each step; an empty list gives 0.
		for(int i = 0; i < mData.goodslist.size(); i++){
			goods_num = (int) (goods_num + mData.goodslist.get(i).goodsNum);
		}
		tv_order_no.setText(mData.order_sn);
		tv_order_num.setText(mContext.getString(R.string.mall_order_goods_num, goods_num));
		tv_order_total_fee.setText("￥" + mData.total_fee);

		// For example, expire 90000 ms ahead gives time 90000; each tick subtracts 1000 before
		// formatting, so the first text, shown a second later, reads 00:01:29.
		time = mData.expire - System.currentTimeMillis();
		if (time > 0) {
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
			// GMT keeps the offset from shifting the hours, so the remaining milliseconds read as
			// a duration; HH still wraps after 24 hours.
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			// A reused holder drops its earlier countdown so two runnables never write the same
			// TextView.
			if (runnable != null) {
				handler.removeCallbacks(runnable);
			}
			runnable = new Runnable() {
				@Override
				public void run() {
					// Ticks stop once the hosting activity is finishing.
					if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
						return;
					}
					time = time - 1000;
					if (time > 0) {
						tv_order_time.setText("订单有效期 " + simpleDateFormat.format(time));
						handler.postDelayed(this, 1000);
					} else {
						tv_order_time.setText("订单有效期 00:00:00");
					}
				}
			};

			handler.postDelayed(runnable, 1000);
		} else {
			tv_order_time.setText("订单有效期 00:00:00");
		}
		// Built for goods_list with this order's goods; the instance is not stored in this holder.
		new OrderViewAdapter(mContext,goods_list,mData.goodslist,false);
		// Defaults are reset before the switch so a recycled row does not keep the previous
		// status's look; only status 0 makes the countdown visible.
		tv_order_time.setVisibility(View.INVISIBLE);
		bt_ac_2.setVisibility(View.VISIBLE);
		bt_ac_2.setBackgroundResource(R.drawable.selector_oreder_button_gray_background);
		bt_ac_2.setTextColor(Color.parseColor("#565656"));
		// A status outside 0 to 7 leaves the status text and button labels from the previous
		// binding unchanged.
		switch (mData.status) {
			case 0:
				tv_order_status.setText(R.string.mall_my_order_status_1);
				confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_cancel), true);
				tv_order_time.setVisibility(View.VISIBLE);
				bt_ac_1.setText(R.string.mall_my_order_action_1);
				bt_ac_2.setText(R.string.mall_my_order_action_2);
				bt_ac_2.setBackgroundResource(R.drawable.selector_oreder_button_red_background);
				bt_ac_2.setTextColor(Color.parseColor("#ee5150"));
				break;
			case 1:
				tv_order_status.setText(R.string.mall_my_order_status_2);
				refundDialog = new RefundDialog(mContext);
				bt_ac_1.setText(R.string.mall_my_order_action_3);
				bt_ac_2.setText(R.string.mall_my_order_action_4);
				break;
			case 2:
				tv_order_status.setText(R.string.mall_my_order_status_3);
				confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_receiving), true);
				bt_ac_1.setText(R.string.mall_my_order_action_8);
				bt_ac_2.setText(R.string.mall_my_order_action_9);
				bt_ac_2.setBackgroundResource(R.drawable.selector_oreder_button_red_background);
				bt_ac_2.setTextColor(Color.parseColor("#ee5150"));
				break;
			case 3:
				tv_order_status.setText(R.string.mall_my_order_status_5);
				bt_ac_1.setText(R.string.mall_my_order_action_10);
				bt_ac_2.setText(R.string.mall_my_order_action_7);
				bt_ac_2.setBackgroundResource(R.drawable.selector_oreder_button_red_background);
				bt_ac_2.setTextColor(Color.parseColor("#ee5150"));
				break;
			case 4:
				tv_order_status.setText(R.string.mall_my_order_status_6);
				bt_ac_1.setText(R.string.mall_my_order_action_3);
				bt_ac_2.setVisibility(View.GONE);
				break;
			case 5:
			case 7:
				tv_order_status.setText(R.string.mall_my_order_status_7);
				confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_del), true);
				bt_ac_1.setText(R.string.mall_my_order_action_6);
				bt_ac_2.setVisibility(View.GONE);
				break;
			case 6:
				tv_order_status.setText(R.string.mall_my_order_status_8);
				confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_del), true);
				bt_ac_1.setText(R.string.mall_my_order_action_6);
				bt_ac_2.setVisibility(View.GONE);
				break;
		}

		// Listeners are attached on every refresh to whatever dialogs the fields hold.
		if (confirmDialog != null) {
			confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
				@Override
				public void ok() {
					cperateOrder();
				}
			});
		}

		if (refundDialog != null) {
			refundDialog.setOperation(new RefundDialog.Operation() {
				@Override
				public void refund(String reason) {
					refundOrder(reason);
				}
			});
		}
	}

	/**
	 * The button meaning depends on mData.status and must match the labels set in refresh(). For
	 * status 1, button 1 opens the customer-service chat and button 2 opens the refund dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (mData.status){
			case 0:
				if (v.getId() == R.id.id_button_01) {
					// Status 0: button 1 confirms operation 1 through the dialog built in refresh;
					// button 2 opens payment with order_sn and total_fee, which needs mContext to
					// be an Activity.
					operateType = 1;
					confirmDialog.show();
				} else {
					PayActivity.into((Activity) mContext, mData.order_sn, mData.total_fee, false);
				}
				break;
			case 1:
				if (v.getId() == R.id.id_button_01) {
					ChatingTransferAty.intoCustomerServiceChating(mContext);
				} else {
					refundDialog.show();
				}
				break;
			case 2:
				if (v.getId() == R.id.id_button_01) {
					ExpressInfoActivity.into((Activity) mContext, mData.order_sn);
				} else {
					// Status 2: button 2 confirms operation 2; button 1 opens express tracking for
					// the order.
					operateType = 2;
					confirmDialog.show();
				}
				break;
			case 3:
				if (v.getId() == R.id.id_button_01) {
					ApplyForAfterSalesActivity.intoFormFragment(fragment,mData);
				} else {
					// One map per goods item with goods_id, goods_sku_id and quantity, so an order
					// of two items sends a two-element array.
					List<Map<String,Object>> maps = new ArrayList<Map<String,Object>>();
					for(int i = 0; i < mData.goodslist.size(); i++){
						Map<String,Object> map = new HashMap<String, Object>();
						map.put("goods_id",mData.goodslist.get(i).getGoodsId());
						map.put("goods_sku_id", mData.goodslist.get(i).getGoodsOptionId());
						map.put("quantity", mData.goodslist.get(i).getGoodsNum());
						maps.add(map);
					}
					addShopingCar(maps);
				}
				break;
			case 4:
				if(v.getId() == R.id.id_button_01){
					ChatingTransferAty.intoCustomerServiceChating(mContext);
				}else{
					ExpressInfoActivity.into((Activity) mContext, mData.order_sn);
				}
				break;
			case 5:
			case 7:
				if (v.getId() == R.id.id_button_01) {
					// Statuses 5, 6 and 7 all send operation 4, and only button 1 responds.
					operateType = 4;
					confirmDialog.show();
				}
				break;
			case 6:
				if (v.getId() == R.id.id_button_01) {
					operateType = 4;
					confirmDialog.show();
				}
				break;
		}
	}

	private void addShopingCar(List<Map<String,Object>> maps){
		// Converted on the main thread before the worker starts.
		final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				final GetShopCartProtocol getShopCartProtocol = new GetShopCartProtocol(mContext, 3L, jsonArray);
				if (getShopCartProtocol.submit()) {
					if (getShopCartProtocol.getData() != null) {
						// On success, the cart count comes from the first returned bean. If the
						// response has no data, the stored count is incremented by one
						// instead.
						goods_car_num = ((List<CarGoodsBean>) getShopCartProtocol.getData()).get(0).getCount();
					} else {
						goods_car_num = sp.getInt("goods_car_num", 0) + 1;
					}

					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							THintUtil.t(mContext, mContext.getString(R.string.mall_good_add_car));
							// commit() writes the count synchronously on the main thread before
							// the cart screen opens.
							mEditor.putInt("goods_car_num",goods_car_num).commit();
							dialog.dismiss();
							// The cart screen opens only after a successful submit.
							ShopingCarActivity.into((Activity) mContext);
						}
					});
				} else {
					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							THintUtil.t(mContext, getShopCartProtocol.message());
							dialog.dismiss();
						}
					});
				}
			}
		});
	}

	/**
	 * Submits operateType for mData.order_sn. On success type 1 calls delOrder(order, 1) then
	 * editAllOrder(order, 5), type 2 calls delOrder(order, 1) then editAllOrder(order, 3), and
	 * type 4 calls only delOrder(order, 0); these calls run on the worker thread before the
	 * dismiss is posted.
	 */
	public void cperateOrder() {
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				final OperateOrderProtocol operateOrderProtocol = new OperateOrderProtocol(mContext, mData.order_sn, operateType);
				if (operateOrderProtocol.submit()) {
					if (operateType == 1) {
						fragment.delOrder(mData.order_sn, 1);
						fragment.editAllOrder(mData.order_sn, 5);
					} else if(operateType == 2) {
						fragment.delOrder(mData.order_sn, 1);
						fragment.editAllOrder(mData.order_sn, 3);
					} else if(operateType == 4) {
						fragment.delOrder(mData.order_sn, 0);
					}

					HandlerUtil.post(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
						}
					});
				} else {
					HandlerUtil.post(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							// On failure, the server's "msg" is shown when online, and a
							// network-error text is shown otherwise or for a body that is not
							// JSON. The dialog is already dismissed.
							try {
								if (NetUtil.isConnected()) {
									THintUtil.t(mContext, new JSONObject(((Response) operateOrderProtocol.getResponse()).content()).optString("msg"));
								} else {
									THintUtil.t(mContext, ResourcesUtil.getString(R.string.text_status_net_error));
								}
							} catch (JSONException e) {
								e.printStackTrace();
								THintUtil.t(mContext, ResourcesUtil.getString(R.string.text_status_net_error));
							}
						}
					});
				}
			}
		});
	}
	/**
	 * Files an after-sale request for mData.order_sn with the given reason and the argument 3.
	 * Only if mData.status is still 1 on success is the fragment told to call delOrder(order, 1)
	 * and editAllOrder(order, 4); failure is reported as in cperateOrder.
	 */
	public void refundOrder(final String reason) {
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				final PostAfterSaleProtocol postAfterSaleProtocol = new PostAfterSaleProtocol(mContext, mData.order_sn, 3, reason, null);
				if (postAfterSaleProtocol.submit()) {
					if(mData.status == 1){
						fragment.delOrder(mData.order_sn, 1);
						fragment.editAllOrder(mData.order_sn, 4);
					}
					HandlerUtil.post(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
						}
					});
				} else {
					HandlerUtil.post(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							try {
								if (NetUtil.isConnected()) {
									THintUtil.t(mContext, new JSONObject(((Response) postAfterSaleProtocol.getResponse()).content()).optString("msg"));
								} else {
									THintUtil.t(mContext, ResourcesUtil.getString(R.string.text_status_net_error));
								}
							} catch (JSONException e) {
								e.printStackTrace();
								THintUtil.t(mContext, ResourcesUtil.getString(R.string.text_status_net_error));
							}
						}
					});
				}
			}
		});
	}
}
