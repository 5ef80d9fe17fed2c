/*
 * Binds one order of the my-orders list to a row view and turns the row's two buttons into actions
 * that depend on the order's status. createView inflates the row once and wires the click
 * handlers. refresh fills in the texts, starts an expiry countdown and picks the button labels
 * plus a confirm or refund dialog from mData.status; onClick uses that same status and the button
 * id to choose the action. Cancelling, confirming receipt and deleting go through the confirm
 * dialog into cperateOrder, which reads the operateType that onClick set just before. Refunds go
 * through RefundDialog into refundOrder, and every network call runs on ThreadUtil's worker with
 * the shared progress dialog shown around it.
 */
package so.ttq.tv3.mall.activites.myOrder.adapter;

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

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.tv3.mall.activites.express.ExpressInfoActivity;
import so.ttq.tv3.mall.activites.myOrder.ApplyForAfterSalesActivity;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;
import so.ttq.tv3.mall.activites.myOrder.OrderInfoActivity;
import so.ttq.tv3.mall.activites.myOrder.imp.MyOrderViewPageFragment;
import so.ttq.tv3.mall.activites.myOrder.protocol.OperateOrderProtocol;
import so.ttq.tv3.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.dialog.RefundDialog;
import so.ttq.tv3.mall.utils.JsonUtils;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;

public class MyOrderHolder extends BasePostionHolder<MyOrderBean, LinearLayout> {

    private TextView tv_order_no, tv_order_status, tv_order_num, tv_order_total_fee, tv_order_time, tv_express_fee;
    private Button bt_ac_1, bt_ac_2;
    private ListView goods_list;
    private MyOrderAdapter orderAdapter;
    private RefundDialog refundDialog;
    private ConfirmDialog confirmDialog;
    private MyOrderViewPageFragment fragment;
    /**
     * Handler bound to the looper of the thread that builds the holder; it drives the
     * once-per-second countdown ticks.
     */
    Handler handler = new Handler();
    /**
     * The countdown task currently posted. It is kept so that refresh can cancel it when the row
     * is rebound to another order.
     */
    Runnable runnable;
    /**
     * Milliseconds left until mData.expire. refresh sets it and the countdown task lowers it by
     * 1000 on each tick, so only one task may run at a time.
     */
    long time;

    private SharedPreferences sp;//声明sp用来读取存储的数据
    private SharedPreferences.Editor mEditor;
    /**
     * Progress dialog created in createView. addShopingCar, cperateOrder and refundOrder each show
     * it before their request and dismiss it on the main thread afterwards.
     */
    private Dialog dialog;
    /**
     * Cart count worked out on the worker thread in addShopingCar, then saved from the main
     * thread.
     */
    private int goods_car_num;

    private String discussionId;
    private boolean isNllDiscussionId = false;
    /**
     * 提交操作的标志 1 取消订单  2 确认收货  4删除订单
     */
    private long operateType;


    public void setAdapter(MyOrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;

    }

    /**
     * The fragment is kept to open detail and after-sales pages from, and to update its order
     * lists after a successful operation.
     */
    protected MyOrderHolder(Context context, MyOrderViewPageFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected View createView(final Context context) {
        // One progress dialog per row view, reused by every request this holder makes.
        dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);

        sp = MallSpUtils.getSp(mContext);
        mEditor = sp.edit();
        View view = LayoutInflater.from(context).inflate(R.layout.item_myorder_holder, null);

        tv_order_no = (TextView) view.findViewById(R.id.id_textview_01);
        tv_order_status = (TextView) view.findViewById(R.id.id_textview_02);
        tv_order_num = (TextView) view.findViewById(R.id.id_textview_03);
        tv_order_total_fee = (TextView) view.findViewById(R.id.id_textview_04);
        tv_order_time = (TextView) view.findViewById(R.id.id_textview_05);
        tv_express_fee = (TextView) view.findViewById(R.id.id_textview_06);
        goods_list = (ListView) view.findViewById(R.id.id_listview_01);

        bt_ac_1 = (Button) view.findViewById(R.id.id_button_01);
        bt_ac_2 = (Button) view.findViewById(R.id.id_button_02);
        bt_ac_1.setOnClickListener(this);
        bt_ac_2.setOnClickListener(this);

        // Tapping the row opens the order's web page when h5_detail is non-empty, and otherwise
        // the native order detail for order_sn.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.h5_detail != null && !mData.h5_detail.equals("")) {
                    WebActivityTest.into(mContext, mData.h5_detail, "");
                } else {
                    OrderInfoActivity.intoFragment(mContext, mData.order_sn, fragment);
                }
            }
        });

        // Taps on the goods list follow the same routing as the row itself, so a tap lands on the
        // same detail page wherever it hits.
        goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mData.h5_detail != null && !mData.h5_detail.equals("")) {
                    WebActivityTest.into(mContext, mData.h5_detail, "");
                } else {
                    OrderInfoActivity.intoFragment(mContext, mData.order_sn, fragment);
                }
            }
        });

        return view;
    }

    @Override
    protected void refresh() {

        // Total item count across all goods lines; for example, lines of 2 and 3 items show 5.
        int num = 0;
        for (int i = 0; i < mData.goodslist.size(); i++) {
            num += mData.goodslist.get(i).goodsNum;
        }
        tv_order_no.setText(mData.order_sn);
        tv_order_num.setText(mContext.getString(R.string.mall_order_goods_num, num));
        tv_order_total_fee.setText("¥" + mData.total_fee);
        tv_express_fee.setText("(含运费¥" + mData.express_fee+ ")");

        // Negative or zero when the order has already expired, which skips the countdown below.
        time = mData.expire - System.currentTimeMillis();

        if (time > 0) {
            // Formatting in GMT makes the remaining milliseconds read as a duration rather than a
            // wall-clock time. For example, 90,500 ms left becomes 89,500 after the first tick and
            // shows 00:01:29.
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The holder is reused for other orders, so the previous countdown is cancelled first.
            // Two live tasks would both lower the shared time.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Stops ticking once the hosting activity is finishing, so no further ticks
                    // are posted.
                    if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                        return;
                    }
                    time -= 1000;
                    if (time > 0) {
                        tv_order_time.setText("订单有效期 " + sdf.format(time));
                        handler.postDelayed(this, 1000);
                    } else {
                        tv_order_time.setText("订单有效期 " + "00:00:00");
                    }

                }
            };
            // The first tick comes one second after binding; until then the text is left as it
            // was.
            handler.postDelayed(runnable, 1000);

        } else {
            tv_order_time.setText("订单有效期 " + "00:00:00");
        }

        // The adapter is handed the ListView itself; the local reference is not used further here.
        OrderViewAdapter adapter = new OrderViewAdapter(mContext, goods_list, mData.goodslist, false);

        // Defaults are reset before the switch because a reused row may still carry an earlier
        // status's visibility and red styling. Only status 0 shows the expiry time.
        tv_order_time.setVisibility(View.INVISIBLE);

        bt_ac_2.setVisibility(View.VISIBLE);
        bt_ac_2.setBackgroundResource(R.drawable.selector_oreder_button_gray_background);
        bt_ac_2.setTextColor(Color.parseColor("#333333"));

        // The labels and the dialog created here must match the branches of onClick for the same
        // status. Status 0 and 2 build the confirm dialog, status 1 builds the refund dialog, and
        // 5, 6 and 7 build the delete confirmation.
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
                // Status 4 hides the second button, so only its first action can be reached.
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

        // ok() runs cperateOrder with whatever operateType onClick set before showing the dialog.
        if (confirmDialog != null) {
            confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
                @Override
                public void ok() {
                    cperateOrder();
                }

                @Override
                public void cancel() {
                    return;
                }
            });
        }

        // The text entered in the refund dialog is passed to refundOrder as the reason.
        if (refundDialog != null) {
            refundDialog.setOperation(new RefundDialog.Operation() {
                @Override
                public void refund(String content) {
                    refundOrder(content);
                }
            });
        }

    }

    /**
     * Each case relies on refresh having created the dialog that case shows: confirmDialog for 0,
     * 2, 5, 6 and 7, and refundDialog for 1.
     */
    @Override
    public void onClick(View v) {
        switch (mData.status) {
            case 0:
                if (v.getId() == R.id.id_button_01) {
                    // operateType must be set before show(), because the confirm callback reads it
                    // when submitting.
                    operateType = 1;
                    confirmDialog.show();
                } else {
                    PayActivity.into((Activity) mContext, mData.order_sn, mData.total_fee, false);
                }
                break;
            case 1:
                if (v.getId() == R.id.id_button_01) {
                    ContentImageTextLink contentImageTextLink = new ContentImageTextLink();
                    String extraData = "订单号：" + getData().order_sn;
                    contentImageTextLink.title = extraData;
                    // The chat card uses the first goods line's price and first image, so it needs
                    // at least one goods line that has at least one image.
                    contentImageTextLink.content = "¥" + getData().goodslist.get(0).getGoodsPrice();
                    contentImageTextLink.extra = extraData;
                    contentImageTextLink.image_url = getData().goodslist.get(0).getGoodsImagList().get(0);
                    contentImageTextLink.src_type = 4;
                    // The chat is started from the application context, not from the activity.
                    ChatingTransferAty.intoCustomerServiceChating((AppAgentX.getApplication()), contentImageTextLink.toJson(), 3);
                } else {
                    refundDialog.show();
                }
                break;
            case 2:
                if (v.getId() == R.id.id_button_01) {
                    ExpressInfoActivity.into((Activity) mContext, mData.order_sn);
                } else {
                    operateType = 2;
                    confirmDialog.show();
                }
                break;
            case 3:
                if (v.getId() == R.id.id_button_01) {
                    ApplyForAfterSalesActivity.intoFormFragment(fragment, mData);
                } else {
                    // This local list of maps is the request payload. Each goods line becomes one
                    // entry with its id, sku id and quantity, used to add the order's goods back
                    // to the cart.
                    List<Map<String, Object>> goods_list = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < mData.goodslist.size(); i++) {
                        Map<String, Object> good = new HashMap<>();
                        good.put("goods_id", mData.goodslist.get(i).getGoodsId());
                        good.put("goods_sku_id", mData.goodslist.get(i).getGoodsOptionId());
                        good.put("quantity", mData.goodslist.get(i).getGoodsNum());
                        goods_list.add(good);
                    }
                    addShopingCar(goods_list);
                }
                break;
            case 4:
                if (v.getId() == R.id.id_button_01) {
                    ChatingTransferAty.intoCustomerServiceChating(mContext);
                } else {
                    ExpressInfoActivity.into((Activity) mContext, mData.order_sn);
                }
                break;
            case 5:
            case 7:
                if (v.getId() == R.id.id_button_01) {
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

    /**
     * Converts the goods maps to a JSON array on the calling thread, then submits the cart request
     * on a worker thread. Results are shown, and the count saved, on the main thread.
     */
    private void addShopingCar(List<Map<String, Object>> goods_list) {
        final JSONArray jsonArray = JsonUtils.mapsToJson(goods_list);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The cart protocol is called with 3, an empty string and the goods array; the
                // cart count is read from its result.
                final GetShopCartProtocol protocol = new GetShopCartProtocol(mContext, 3, "", jsonArray);
                boolean submit = protocol.submit();
                if (submit) {
                    if (protocol.getData() != null) {
                        // The cart count comes from the first returned bean. Without data, the
                        // stored count is raised by one.
                        goods_car_num = ((List<CarGoodsBean>) protocol.getData()).get(0).getCount();
                    } else {
                        goods_car_num = sp.getInt("goods_car_num", 0) + 1;
                    }

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext, mContext.getString(R.string.mall_good_add_car));
                            mEditor.putInt("goods_car_num", goods_car_num).commit();
                            dialog.dismiss();
                            ShopingCarActivity.into(mContext);
                        }
                    });
                } else {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext, protocol.message());
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Submits operateType for this order on a worker thread. On success it updates the fragment's
     * lists from that worker thread, before the dialog is dismissed on the main thread.
     */
    public void cperateOrder() {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final OperateOrderProtocol operateOrderProtocol = new OperateOrderProtocol(mContext, mData.order_sn, operateType);
                boolean submit = operateOrderProtocol.submit();
                if (submit) {

                     // After a cancel the order is marked with status 5, and after confirming
                     // receipt with status 3. Both are statuses refresh renders, with a delete
                     // button and with the after-sales and re-add actions respectively.
                     if (operateType == 1) {
                        //取消订单成功
                        fragment.delOrder(mData.order_sn, 1);
                        fragment.editAllOrder(mData.order_sn, 5);
                    } else if (operateType == 2) {
                        //确认收货
                        fragment.delOrder(mData.order_sn, 1);
                        fragment.editAllOrder(mData.order_sn, 3);
                    } else if (operateType == 4) {
                        //删除订单
                        fragment.delOrder(mData.order_sn, 0);
                    }

                    // HandlerUtil.post brings the dismissal back to the main thread, since dialogs
                    // cannot be touched from the worker.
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
                            // When connected, the "msg" field of the response body is shown. For a
                            // body that is not JSON, the network error hint is shown.
                            try {
                                if (NetUtil.isConnected())
                                    THintUtil.t(mContext, new JSONObject
                                            (((Response) operateOrderProtocol.getResponse()).content()).optString("msg"));
                                else
                                    THintUtil.t(mContext, ResourcesUtil.getString(R.string.text_status_net_error));

                            } catch (JSONException e) {
                                // A body that is not JSON falls back to the same network error
                                // hint as a lost connection.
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
     * Sends an after-sale request that carries the refund reason on a worker thread. It follows
     * the same success and failure flow as cperateOrder.
     */
    public void refundOrder(final String content) {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final PostAfterSaleProtocol postAfterSaleProtocol = new PostAfterSaleProtocol(mContext, mData.order_sn, 3, content, null);
                boolean submit = postAfterSaleProtocol.submit();
                if (submit) {
                        // Only a status 1 order is moved, and it is marked with status 4, which
                        // refresh shows with just the customer service button.
                        if (mData.status == 1) {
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
                            // The failure message comes from the response's msg field when
                            // connected, the same way as in cperateOrder.
                            try {
                                if (NetUtil.isConnected())
                                    THintUtil.t(mContext, new JSONObject
                                            (((Response) postAfterSaleProtocol.getResponse()).content()).optString("msg"));
                                else
                                    THintUtil.t(mContext, ResourcesUtil.getString(R.string.text_status_net_error));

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
