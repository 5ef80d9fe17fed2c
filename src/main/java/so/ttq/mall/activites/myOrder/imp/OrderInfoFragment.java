/*
 * Shows the details of one order passed in as the "data" argument and offers the actions that fit
 * its status. onViewCreated binds the views, initData fills them and builds the matching dialog
 * for myOrderBean.status, and onClick sends each button to a screen, a dialog or a background
 * request. Requests run through ThreadUtil, and their results come back to the main thread through
 * runOnUiThread or HandlerUtil. There the shared myOrderBean.status, the buttons and the
 * isRrefresh and isFinish flags are updated. For unpaid orders a Handler counts down to the expiry
 * once per second.
 */
package so.ttq.mall.activites.myOrder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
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
import so.ttq.mall.activites.myOrder.protocol.OperateOrderProtocol;
import so.ttq.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.mall.dialog.RefundDialog;
import so.ttq.mall.pay.PayActivity;
import so.ttq.mall.utils.JsonUtils;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * Both the layout and the click handling depend on myOrderBean.status. A status change made here
 * (3 after confirming receipt, 4 after a refund or after-sales request) must also update the
 * buttons, because onClick reads the new status on the next tap.
 */
public class OrderInfoFragment extends V3BasisFragment implements
		View.OnClickListener {

	private Context mContext;
	private ConfirmDialog confirmDialog;
	private RefundDialog refundDialog;
	private MyOrderBean myOrderBean;
	private TextView tv_order_status, tv_order_time, tv_express_info,
			tv_order_sn, tv_express_time, tv_expire, tv_coupon_name,
			tv_adersses, tv_phone, tv_express, tv_paytype, tv_invoice,
			tv_goods_fee, tv_express_fee, tv_total_fee, tv_del_fee, tv_adress,
			tv_reIntegral, tv_reIntegral_hint, tv_piont_name, tv_piont_price;

	private Dialog dialog;
	private ListView goods_list;
	private ImageView img_hint;
	private LinearLayout ly_no_pay, ly_express;
	private Button bt_ac_1, bt_ac_2, bt_ac_3;
	/**
	 * Milliseconds left before an unpaid order expires, counted down by timeToHint.
	 */
	long time;
	/**
	 * Chosen in onClick before confirmDialog is shown and read later by cperateOrder: 1 cancels, 2
	 * confirms receipt, 4 deletes.
	 */
	private long operateType;
	/**
	 * Starts at 0 for each fragment instance. It takes the server's count when the add-to-cart
	 * response carries data, otherwise the stored count plus one.
	 */
	private int goods_car_num;

	private SharedPreferences sp;
	private SharedPreferences.Editor mEditor;
	/**
	 * Created with the Looper of the thread that builds the fragment. It carries only the
	 * countdown callbacks, which onDestroyView removes.
	 */
	Handler handler = new Handler();
	private String discussionId;
	private boolean isNllDiscussionId = false;
	/**
	 * Set once a request here has changed the order's status on the server, and read through
	 * getIsRrefresh.
	 */
	public boolean isRrefresh = false;

	/**
	 * Needs arguments holding a MyOrderBean under "data"; without them getArguments() is null and
	 * the cast fails. The progress dialog and the shared preferences are created here so that the
	 * request methods can use them later.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_orderinfo, null);

		myOrderBean = (MyOrderBean) getArguments().getSerializable("data");
		mContext = getActivity();
		// This one dialog is shown and dismissed by all three request methods.
		dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);

		sp = MallSpUtils.getSp(mContext);
		mEditor = sp.edit();
		return view;
		
	}
	
	

	/**
	 * The views must be bound before initData runs, because initData writes to every one of them.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ly_express = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
		ly_no_pay = (LinearLayout) view.findViewById(R.id.id_linearLayout_02);
		tv_order_sn = (TextView) view.findViewById(R.id.id_textview_01);
		tv_order_status = (TextView) view.findViewById(R.id.id_textview_02);
		tv_order_time = (TextView) view.findViewById(R.id.id_textview_03);
		tv_expire = (TextView) view.findViewById(R.id.id_textview_05);
		tv_express_info = (TextView) view.findViewById(R.id.id_textview_06);
		tv_express_time = (TextView) view.findViewById(R.id.id_textview_07);
		tv_adersses = (TextView) view.findViewById(R.id.id_textview_08);
		tv_phone = (TextView) view.findViewById(R.id.id_textview_09);
		tv_adress = (TextView) view.findViewById(R.id.id_textview_10);
		tv_paytype = (TextView) view.findViewById(R.id.id_textview_11);
		tv_express = (TextView) view.findViewById(R.id.id_textview_12);
		tv_invoice = (TextView) view.findViewById(R.id.id_textview_13);
		tv_goods_fee = (TextView) view.findViewById(R.id.id_textview_14);
		tv_express_fee = (TextView) view.findViewById(R.id.id_textview_15);
		tv_del_fee = (TextView) view.findViewById(R.id.id_textview_16);
		tv_total_fee = (TextView) view.findViewById(R.id.id_textview_17);
		tv_reIntegral = (TextView) view.findViewById(R.id.id_textview_18);
		
		tv_coupon_name = (TextView) view.findViewById(R.id.id_textview_20);
		tv_piont_name = (TextView) view.findViewById(R.id.id_textview_21);
		tv_piont_price = (TextView) view.findViewById(R.id.id_textview_22);
		goods_list = (ListView) view.findViewById(R.id.id_listview_01);
		img_hint = (ImageView) view.findViewById(R.id.id_imageview_01);
		bt_ac_1 = (Button) view.findViewById(R.id.id_button_01);
		bt_ac_2 = (Button) view.findViewById(R.id.id_button_02);
		bt_ac_3 = (Button) view.findViewById(R.id.id_button_03);
		initData();
		initEvent();
	}

	/**
	 * Each status case sets its own status text, buttons and dialog. Status 0 instead shows the
	 * unpaid panel and starts the countdown. Statuses with no case keep the layout's defaults,
	 * with no dialog.
	 */
	private void initData() {
		tv_order_sn.setText(myOrderBean.order_sn);
		// Only statuses 0, 2, 5, 6 and 7 create confirmDialog, and only status 1 creates
		// refundDialog. onClick shows them only for those statuses, so the dialogs are never null
		// when used.
		switch (myOrderBean.status) {
		case 0:
			confirmDialog = new ConfirmDialog(mContext,
					mContext.getString(R.string.mall_order_is_cancel), true);
			ly_no_pay.setVisibility(View.VISIBLE);
			bt_ac_1.setText(R.string.mall_my_order_action_1);
			bt_ac_2.setText(R.string.mall_my_order_action_3);
			bt_ac_3.setText(R.string.mall_my_order_action_2);
			img_hint.setImageResource(R.drawable.icon_order_gou_h);
			// expire is treated as an epoch time in milliseconds. If it has already passed, time
			// is zero or less and timeToHint schedules nothing.
			time = myOrderBean.expire - System.currentTimeMillis();
			timeToHint();
			break;
		case 1:
			tv_order_status.setText(R.string.mall_my_order_status_2);
			refundDialog = new RefundDialog(mContext);
			bt_ac_1.setVisibility(View.INVISIBLE);
			bt_ac_2.setText(R.string.mall_my_order_action_3);
			bt_ac_3.setText(R.string.mall_my_order_action_4);
			bt_ac_3.setBackgroundResource(R.drawable.selector_oreder_button_gray_background);
			bt_ac_3.setTextColor(Color.parseColor("#565656"));
			break;
		case 2:
			tv_order_status.setText(R.string.mall_my_order_status_3);
			confirmDialog = new ConfirmDialog(mContext,
					mContext.getString(R.string.mall_order_is_receiving), true);
			bt_ac_1.setText(R.string.mall_my_order_action_8);
			bt_ac_2.setText(R.string.mall_my_order_action_3);
			bt_ac_3.setText(R.string.mall_my_order_action_9);
			ly_express.setVisibility(View.VISIBLE);
			if (myOrderBean.traceslist != null && myOrderBean.traceslist.size() > 0) {
				tv_express_info.setText(getString(R.string.mall_orderinfo_new_express));// 最新物流
			} else {
				tv_express_info.setText(getString(R.string.mall_orderinfo_express_hint));
			}
			break;
		case 3:
			tv_order_status.setText(R.string.mall_my_order_status_5);
			bt_ac_1.setVisibility(View.INVISIBLE);
			bt_ac_2.setText(R.string.mall_my_order_action_10);
			bt_ac_3.setText(R.string.mall_my_order_action_7);
			if (myOrderBean.traceslist != null && myOrderBean.traceslist.size() > 0) {
				tv_express_info.setText(getString(R.string.mall_orderinfo_new_express));// 最新物流
			} else {
				tv_express_info.setText(getString(R.string.mall_orderinfo_express_hint));
			}
			break;
		case 4:
			tv_order_status.setText(R.string.mall_my_order_status_6);
			bt_ac_1.setVisibility(View.INVISIBLE);
			bt_ac_2.setText(R.string.mall_my_order_action_3);
			bt_ac_3.setText(R.string.mall_my_order_action_8);
			bt_ac_3.setVisibility(View.GONE);
			break;
		case 5:
		case 7:
			tv_order_status.setText(R.string.mall_my_order_status_7);
			confirmDialog = new ConfirmDialog(mContext,
					mContext.getString(R.string.mall_order_is_del), true);
			bt_ac_1.setVisibility(View.INVISIBLE);
			bt_ac_3.setText(R.string.mall_my_order_action_6);
			bt_ac_2.setVisibility(View.GONE);
			break;
		case 6:
			tv_order_status.setText(R.string.mall_my_order_status_8);
			confirmDialog = new ConfirmDialog(mContext,
					mContext.getString(R.string.mall_order_is_del), true);
			bt_ac_1.setVisibility(View.INVISIBLE);
			bt_ac_3.setText(R.string.mall_my_order_action_6);
			bt_ac_2.setVisibility(View.GONE);
			break;
		}

		// The dialog's OK runs cperateOrder, which reads whichever operateType onClick set just
		// before showing it.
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
				public void refund(String memo) {
					refundOrder(memo);
				}
			});
		}
		// The adapter is only constructed here; its effect on the list is its own business.
		new OrderViewAdapter(mContext, goods_list, myOrderBean.goodslist);
		tv_order_time.setText(TDateUtil.formatTYPE2_02(myOrderBean.add_time));
		tv_goods_fee.setText("￥" + myOrderBean.goods_fee);
		tv_express_fee.setText("+￥" + myOrderBean.express_fee);
		tv_total_fee.setText("￥" + myOrderBean.total_fee);
		tv_express.setText(myOrderBean.express);
		if (myOrderBean.invoice_type == 1) {
			tv_invoice.setText(getString(R.string.mall_order_has_bill));
		} else {
			tv_invoice.setText(getString(R.string.mall_order_no_bill));
		}
		// The address is read as space-separated parts, for example "A B C" gives tv_adress "A",
		// tv_adersses "B" and tv_phone "C". With fewer than three parts those three views keep
		// their layout text.
		String[] splits = myOrderBean.address.split(" ");
		if (splits.length > 2) {
			tv_adersses.setText(splits[1]);
			tv_phone.setText(splits[2]);
			tv_adress.setText(splits[0]);
		}

		// A pay_type other than 1 or 2 leaves the payment text unchanged.
		if (myOrderBean.pay_type == 1) {
			// 支付方式 1：支付宝，2：微信
			tv_paytype.setText(R.string.mall_pay_ali);
		} else if (myOrderBean.pay_type == 2) {
			tv_paytype.setText(R.string.mall_pay_wechat);
		}

		tv_reIntegral.setText(myOrderBean.get_point + "");
		
		
		tv_coupon_name.setText(myOrderBean.coupon_name);
		// With no coupon reduction, tv_del_fee keeps its layout text, while coupon_name is set
		// regardless.
		if (myOrderBean.coupon_reduce_price != null) {
			tv_del_fee.setText("-￥"  + myOrderBean.coupon_reduce_price );
		}

		tv_piont_name.setText("使用" + myOrderBean.point +"积分");
		tv_piont_price.setText("-￥"+ myOrderBean.point_reduce_price );
	}

	private void initEvent() {
		bt_ac_1.setOnClickListener(this);
		bt_ac_2.setOnClickListener(this);
		bt_ac_3.setOnClickListener(this);
		ly_express.setOnClickListener(this);
	}

	/**
	 * Each button acts according to the current status, so the same button can open a screen, a
	 * confirm dialog or a request. Statuses with no case do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_button_01:
			// For status 0, button 1 cancels after confirmation. For status 2 it opens the
			// tracking screen.
			switch (myOrderBean.status) {
			case 0:
				// 取消订单，问是否确定取消订单
				operateType = 1L;
				confirmDialog.show();
				break;
			case 2:
				ExpressInfoActivity.into((Activity) mContext, myOrderBean.order_sn);
				break;
			}
			break;
		case R.id.id_button_02:
			// Only status 3 reacts to button 2, by opening the after-sales screen. The result of
			// that screen comes back through onActivityResult with request code 23.
			switch (myOrderBean.status) {
			case 3:
				//申请售后
				ApplyForAfterSalesActivity.intoFormFragment(this,myOrderBean);
				break;
			}
			break;
		case R.id.id_button_03:
			switch (myOrderBean.status) {
			case 0:
				// 去支付
				PayActivity.into((Activity) mContext, myOrderBean.order_sn,
						myOrderBean.total_fee, false);
				break;
			case 1:
				// 申请退款
				refundDialog.show();
				break;
			case 2:
				// 确认收货
				operateType = 2L;
				confirmDialog.show();
				break;
			case 3:// "再次购买";
				// One map per ordered item carries goods_id, goods_sku_id and quantity, so the
				// whole order is added to the cart in a single request.
				List<Map<String, Object>> maps = new ArrayList<>();
				for (int i = 0; i < myOrderBean.goodslist.size(); i++) {
					Map<String, Object> map = new HashMap<>();
					map.put("goods_id", myOrderBean.goodslist.get(i).getGoodsId());
					map.put("goods_sku_id", myOrderBean.goodslist.get(i).getGoodsOptionId());
					map.put("quantity", myOrderBean.goodslist.get(i).getGoodsNum());

					maps.add(map);
				}
				addShopingCar(maps);
				break;
			case 4:
				ExpressInfoActivity.into((Activity) mContext, myOrderBean.order_sn);
				break;
			case 5:
			case 7:
				// 删除订单
				operateType = 4L;
				confirmDialog.show();
				break;
			case 6:
				// 删除订单
				operateType = 4L;
				confirmDialog.show();
				break;
			}
			break;
		case R.id.id_linearLayout_01:
			// 最新物流信息
			ExpressInfoActivity.into((Activity) mContext, myOrderBean.order_sn);
			break;
		}
	}

	/**
	 * 加入到购物车
	 *
	 * @param maps List<Map<String, Object>>
	 */
	private void addShopingCar(final List<Map<String, Object>> maps) {
		// The maps are converted to JSON on the calling thread, and the request itself runs on a
		// worker thread while the progress dialog stays up.
		final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				final GetShopCartProtocol getShopCartProtocol = new GetShopCartProtocol(
						getActivity(), 3L, jsonArray);
				// submit() blocks on the worker thread. Every branch below must dismiss the dialog
				// on the UI thread.
				if (getShopCartProtocol.submit()) {
					if (getShopCartProtocol.getData() != null) {
						// When the server returns data, its first CarGoodsBean's count becomes the
						// cart badge number. An empty list here would throw.
						goods_car_num = ((CarGoodsBean) ((List<?>) getShopCartProtocol.getData()).get(0)).getCount();
					} else {
						goods_car_num = sp.getInt("goods_car_num", 0) + 1;
					}
					((Activity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							THintUtil.t(mContext,
									mContext.getString(R.string.mall_good_add_car));
							// The count is stored under "goods_car_num" before moving to the cart
							// screen, so other screens reading the same preferences see the new
							// total.
							mEditor.putInt("goods_car_num", goods_car_num)
									.commit();
							dialog.dismiss();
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
	 * 取消、删除、确认完成
	 */
	public void cperateOrder() {
		// Only confirming receipt shows the progress dialog, because cancel and delete close the
		// screen on success.
		if (operateType == 2L) {
			dialog.show();
		}

		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				// The order number and the operation code are sent together. operateType is read
				// when the runnable starts, not when it is created.
				OperateOrderProtocol operateOrderProtocol = new OperateOrderProtocol(
						mContext, myOrderBean.order_sn, operateType);
				if (operateOrderProtocol.submit()) {
					// Cancel and delete return the order number and its old status to the calling
					// activity with RESULT_OK and then close it.
					if (operateType == 1L
							|| operateType == 4L) {
						Intent intent = new Intent();
						intent.putExtra("sn", myOrderBean.order_sn);
						intent.putExtra("status", myOrderBean.status);
						((Activity) mContext).setResult(Activity.RESULT_OK, intent);
						((Activity) mContext).finish();
					} else if (operateType == 2L) {
						// Confirming receipt moves the screen to the same layout that initData
						// builds for status 3. It sets status to 3 so that the next button tap
						// acts on a received order.
						HandlerUtil.post(new Runnable() {

							@Override
							public void run() {
								isRrefresh = true;
								
								tv_order_status.setText(R.string.mall_my_order_status_5);
								// 确认收货后状态改为 3
								bt_ac_1.setVisibility(View.INVISIBLE);
								bt_ac_2.setText(R.string.mall_my_order_action_10);
								bt_ac_3.setText(R.string.mall_my_order_action_7);
								
								myOrderBean.status = 3;
								dialog.dismiss();
							}
						});
					}
				} else {
					// Every failure shows the generic network-error text, whatever the server
					// answered.
					HandlerUtil.post(new Runnable() {

						@Override
						public void run() {
							dialog.dismiss();
							THintUtil.t(mContext, getString(R.string.text_status_net_error));
						}
					});
				}
			}
		});
	}

	/**
	 * 退款，退货
	 */
	public void refundOrder(final String memo) {
		// The after-sales request is sent with type 3 and the memo typed into the refund dialog.
		dialog.show();

		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				final PostAfterSaleProtocol postAfterSaleProtocol = new PostAfterSaleProtocol(
						mContext, myOrderBean.order_sn, 3,
						memo, null);
				if (postAfterSaleProtocol.submit()) {
					HandlerUtil.post(new Runnable() {

						@Override
						public void run() {
							// Status 1 (refund) and status 2 (return) both move to status 4 and
							// hide button 3. Status 2 also hides button 1. Any other status only
							// dismisses the dialog.
							if (myOrderBean.status == 1) {
								isRrefresh = true;
								//申请退款
								tv_order_status.setText(R.string.mall_my_order_status_6);
								bt_ac_3.setVisibility(View.GONE);
								myOrderBean.status = 4;
							} else if (myOrderBean.status == 2) {
								isRrefresh = true;
								//申请退货
								tv_order_status.setText(R.string.mall_my_order_status_6);
								bt_ac_1.setVisibility(View.INVISIBLE);
								bt_ac_3.setVisibility(View.GONE);

								myOrderBean.status = 4;
							}
							dialog.dismiss();
						}
					});
				} else {
					HandlerUtil.post(new Runnable() {

						@Override
						public void run() {
							dialog.dismiss();
							// On failure, the server "msg" is shown only while the network is up.
							// A response that is not JSON shows the network error text.
							try {
								if (NetUtil.isConnected()) {
									THintUtil.t(
											mContext,
											new JSONObject(
													((Response) postAfterSaleProtocol
															.getResponse())
															.content())
													.optString("msg"));
								} else {
									THintUtil.t(
											mContext,
											getString(R.string.text_status_net_error));
								}
							} catch (JSONException e) {
								e.printStackTrace();
								THintUtil.t(mContext, getString(R.string.text_status_net_error));
							}
						}
					});
				}
			}
		});
	}

	/**
	 * The first tick runs one second after the call, and each tick reschedules itself while time
	 * stays positive.
	 */
	private void timeToHint() {
		if (time > 0) {
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");// 初始化Formatter的转换格式。
			// With GMT, the remaining milliseconds format as a clock reading, for example
			// 3,724,000 ms gives "01:02:04".
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// time is decremented before formatting, so the first text shown is already
					// one second less than the initial value.
					time = time - 1000;
					if (time > 0) {
						// Hours appear only when they are above zero. Minutes appear when hours or
						// minutes are above zero, and seconds always appear. For example
						// "01:02:04" gives 1时2分4秒, "00:00:09" gives 9秒, and "01:00:05" gives
						// 1时0分5秒.
						String[] times = simpleDateFormat.format(time).split(":");
						StringBuffer stringBuffer = new StringBuffer();
						for (int i = 0; i < times.length; i++) {
							int t = Integer.parseInt(times[i]);
							switch (i) {
							case 0:
								if (t > 0) {
									stringBuffer.append((t) + "时");
								}
								break;
							case 1:
								if (Integer.parseInt(times[0]) > 0) {
									stringBuffer.append((t) + "分");
								} else if (t > 0) {
									stringBuffer.append((t) + "分");
								}
								break;
							case 2:
								stringBuffer.append(t + "秒后自动关闭订单");
								break;
							}

						}
						tv_expire.setText(stringBuffer.toString());
						handler.postDelayed(this, 1000);

					} else {
						// At expiry only the screen changes: the panel hides and the status reads
						// cancelled, while myOrderBean.status stays 0.
						ly_no_pay.setVisibility(View.GONE);
						tv_order_status.setText(R.string.mall_my_order_status_7);// "已取消"
					}
				}
			}, 1000);
		}
	}

	/**
	 * Request code 23 with RESULT_OK is the success result of the after-sales screen opened from
	 * button 2.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This applies the same status-4 layout as initData and also sets isFinish, which only
		// this path does.
		if (requestCode == 23 && resultCode == Activity.RESULT_OK ){
			// 申请售后成功后状态改为 4
			myOrderBean.status =4;
			isRrefresh = true;
			isFinish = true;
			tv_order_status.setText(R.string.mall_my_order_status_6);
			bt_ac_1.setVisibility(View.INVISIBLE);
			bt_ac_2.setText(R.string.mall_my_order_action_3);
			bt_ac_3.setText(R.string.mall_my_order_action_8);
			bt_ac_3.setVisibility(View.GONE);
		}
	}
	@Override
	public void onDestroyView() {
		// Removing every callback stops the countdown from writing to views after they are
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	/**
	 * Tells the hosting code whether the order's status changed on this screen.
	 */
	public boolean getIsRrefresh(){
		return isRrefresh;
	}
	/**
	 * Set only after an after-sales request succeeds, and read through getIsFinish.
	 */
	public boolean isFinish = false;
	public boolean getIsFinish(){
		return isFinish;
	}
}
