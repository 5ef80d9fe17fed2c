/*
 * Shows the details of one order passed in as a MyOrderBean and offers the actions that fit its
 * status. onCreateView reads the order from the arguments, onViewCreated binds the views, initData
 * fills them and configures the three action buttons and dialogs, and onClick sends each click
 * according to the current status. The network actions (cancel, confirm or delete, refund, re-add
 * to cart) run on a worker thread, share the loading dialog and post their results back to the
 * main thread. Status 0 also runs a once-per-second countdown to the order's expiry, and
 * isRrefresh and isFinish record changes for whoever reads the getters.
 */
package so.ttq.tv3.mall.activites.myOrder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.tv3.mall.activites.express.ExpressInfoActivity;
import so.ttq.tv3.mall.activites.myOrder.ApplyForAfterSalesActivity;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;
import so.ttq.tv3.mall.activites.myOrder.protocol.OperateOrderProtocol;
import so.ttq.tv3.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.dialog.RefundDialog;
import so.ttq.tv3.mall.utils.JsonUtils;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 功能描述：我的订单_订单详情Fragment
 */
public class OrderInfoFragment extends V3BasisFragment implements View.OnClickListener{
    private Context mContext;
    private MyOrderBean myOrderBean;
    private LinearLayout ly_express;
    private LinearLayout ly_no_pay;
    private TextView tv_order_sn;
    private TextView tv_order_status;
    private TextView tv_order_time;
    private TextView tv_expire;
    private TextView tv_express_info;
    private TextView tv_express_time;
    private TextView tv_adersses;
    private TextView tv_phone;
    private TextView tv_adress;
    private TextView tv_paytype;
    private TextView tv_express;
    private TextView tv_invoice;
    private TextView tv_goods_fee;
    private TextView tv_express_fee;
    private TextView tv_del_fee;
    private TextView tv_total_fee;
    private TextView tv_reIntegral;
    private TextView tv_coupon_name;
    private TextView tv_piont_name;
    private TextView tv_piont_price;
    private TextView tv_reIntegral_hint;
    private ListView goods_list;
    private Button bt_ac_1;
    private Button bt_ac_2;
    private Button bt_ac_3;
    private TextView tv_vip_name;
    private TextView tv_vip_fee;
    private ConfirmDialog confirmDialog;
    /**
     * Set by onClick just before confirmDialog is shown, because the dialog's OK callback calls
     * cperateOrder without arguments and cperateOrder reads this field to choose the request and
     * what to do on success.
     */
    private long operateType; //1取消订单，2确认收货，4删除订单
    private LinearLayout ly_integral;
    /**
     * Used only by the unpaid-order countdown; onDestroyView clears its queue so no tick runs
     * after the views are gone.
     */
    Handler handler = new Handler();

    private ImageView img_hint;
    /**
     * Set to true whenever an action here changes the order's status, and read through
     * getIsRrefresh; it is never reset to false.
     */
    public boolean isRrefresh = false;
    public boolean isFinish = false;


    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;
    /**
     * Written on the worker thread in addShopingCar and read in the main-thread runnable it posts,
     * which saves it to preferences.
     */
    private int goods_car_num;
    /**
     * Loading dialog shared by every network action; each success or failure path that shows it is
     * expected to dismiss it on the main thread.
     */
    private Dialog dialog;
    private RefundDialog refundDialog;
    private String discussionId;
    private boolean isNllDiscussionId = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters come from no
        // container. The arguments must carry the order as a Serializable under "data"; everything
        // below reads myOrderBean.
        View view = inflater.inflate(R.layout.fragment_orderinfo,null);
        myOrderBean = (MyOrderBean) getArguments().getSerializable("data");
        mContext = getActivity();
        // The dialog and preference editor are created here, before onViewCreated runs initData,
        // so every later handler can use them.
        dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        sp = MallSpUtils.getSp(mContext);
        mEditor = sp.edit();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
        tv_vip_fee = (TextView) view.findViewById(R.id.id_textview_23);
        tv_vip_name = (TextView) view.findViewById(R.id.id_textview_24);


        goods_list = (ListView) view.findViewById(R.id.id_listview_01);
        img_hint = (ImageView) view.findViewById(R.id.id_imageview_01);

        bt_ac_1 = (Button) view.findViewById(R.id.id_button_01);
        bt_ac_2 = (Button) view.findViewById(R.id.id_button_02);
        bt_ac_3 = (Button) view.findViewById(R.id.id_button_03);
        ly_integral = (LinearLayout) view.findViewById(R.id.id_linearLayout_04);
        // initData must run after every findViewById above, since it writes into all of these
        // views; initEvent comes last so no click can arrive before the buttons are configured.
        initData();
        initEvent();
    }


    private void initData() {
        tv_order_sn.setText(myOrderBean.order_sn);
        // Each status case sets the status text and the labels and visibility of the three
        // buttons, and these must match the branches in onClick for the same status. Only statuses
        // 0, 2, 5, 6 and 7 create confirmDialog, and only status 1 creates refundDialog.
        switch (myOrderBean.status) {
            case 0:
                tv_order_status.setText(R.string.mall_my_order_status_1);
                confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_cancel),true);
                ly_no_pay.setVisibility(View.VISIBLE);
                bt_ac_1.setText(R.string.mall_my_order_action_1);
                bt_ac_2.setText(R.string.mall_my_order_action_3);
                bt_ac_3.setText(R.string.mall_my_order_action_2);
                img_hint.setImageResource(R.drawable.icon_order_gou_h);
                // Remaining milliseconds until expiry, measured against currentTimeMillis, so
                // expire is read as an epoch time in milliseconds. If the result is zero or
                // negative, timeToHint starts no countdown.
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
                confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_receiving),true);
                bt_ac_1.setText(R.string.mall_my_order_action_8);
                bt_ac_2.setText(R.string.mall_my_order_action_3);
                bt_ac_3.setText(R.string.mall_my_order_action_9);
                ly_express.setVisibility(View.VISIBLE);
                if (myOrderBean.traceslist != null && myOrderBean.traceslist.size() > 0) {
                    tv_express_info.setText(getString(R.string.mall_orderinfo_new_express));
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
                    tv_express_info.setText(getString(R.string.mall_orderinfo_new_express));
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
                int status = myOrderBean.status;
                confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_del),true);
                bt_ac_1.setVisibility(View.INVISIBLE);
                bt_ac_3.setText(R.string.mall_my_order_action_6);
                bt_ac_2.setVisibility(View.GONE);
                break;
            case 6:
                tv_order_status.setText(R.string.mall_my_order_status_8);
                confirmDialog = new ConfirmDialog(mContext, mContext.getString(R.string.mall_order_is_del),true);
                bt_ac_1.setVisibility(View.INVISIBLE);
                bt_ac_3.setText(R.string.mall_my_order_action_6);
                bt_ac_2.setVisibility(View.GONE);
                break;
        }
        // The dialogs exist only for the statuses that created them above, so the listeners are
        // attached only when they are non-null. OK then runs cperateOrder with whatever
        // operateType onClick set.
        if (confirmDialog != null){
            confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
                @Override
                public void ok() {
                    cperateOrder();
                }

                @Override
                public void cancel() {

                }
            });
        }
        if (refundDialog != null){
            refundDialog.setOperation(new RefundDialog.Operation() {
                @Override
                public void refund(String memo) {
                    refundOrder(memo);
                }
            });
        }

        // The adapter instance is not kept; it receives the list view and the order's goods when
        // it is constructed.
        new OrderViewAdapter(mContext,goods_list,myOrderBean.goodslist);
        tv_order_time.setText(TDateUtil.formatTYPE2_02(myOrderBean.add_time));
        tv_goods_fee.setText("¥"+myOrderBean.goods_fee);
        tv_express_fee.setText("+¥"+myOrderBean.express_fee);
        tv_total_fee.setText("¥"+myOrderBean.total_fee);
        tv_express.setText(myOrderBean.express);
        if (myOrderBean.invoice_type == 1) {
            tv_invoice.setText(getString(R.string.mall_order_has_bill));
        } else {
            tv_invoice.setText(getString(R.string.mall_order_no_bill));
        }
        // The address is split on single spaces and the fields are taken by position: part 0 goes
        // to tv_adress, part 1 to tv_adersses and part 2 to tv_phone. For example, "addr name
        // phone" fills all three, while a string with fewer than three parts leaves all three
        // views untouched.
        String[] strings = myOrderBean.address.split(" ");
        if (strings.length > 2) {
            tv_adersses.setText(strings[1]);
            tv_phone.setText(strings[2]);
            tv_adress.setText(strings[0]);
        }

        // Only pay types 1 and 2 set a label; any other value leaves the view as the layout
        // defines it.
        if(myOrderBean.pay_type == 1){
            //支付宝
            tv_paytype.setText(R.string.mall_pay_ali);
        }else if (myOrderBean.pay_type == 2){
            //微信
            tv_paytype.setText(R.string.mall_pay_wechat);
        }

        tv_reIntegral.setText(""+myOrderBean.get_point);

        // When the order earns no points, the whole points row is hidden, even though its text was
        // set just above.
        if (myOrderBean.get_point == 0){
            ly_integral.setVisibility(View.GONE);
        }
        tv_coupon_name.setText(myOrderBean.coupon_name);
        // The coupon reduction is written only when present. The point and VIP reductions below
        // are written without a check, so a null value there is shown as "null" by string
        // concatenation.
        if(myOrderBean.coupon_reduce_price != null){
            tv_del_fee.setText("-¥"+myOrderBean.coupon_reduce_price);
        }
        tv_piont_name.setText("使用"+myOrderBean.point+"积分");
        tv_piont_price.setText("-¥"+myOrderBean.point_reduce_price);
        tv_vip_fee.setText("-¥"+myOrderBean.vip_reduce_price);
    }

    private void initEvent() {
        bt_ac_1.setOnClickListener(this);
        bt_ac_2.setOnClickListener(this);
        bt_ac_3.setOnClickListener(this);
        ly_express.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All three buttons share this listener, and each branch chooses by myOrderBean.status at
        // click time. That status can change after load through cperateOrder, refundOrder or
        // onActivityResult, so a button can take a different action than its first label
        // suggested.
        if (v.getId() == R.id.id_button_01) {
            switch (myOrderBean.status) {
                case 0:
                    operateType = 1;
                    confirmDialog.show();
                    break;
                case 2:
                    ExpressInfoActivity.into((Activity) mContext,myOrderBean.order_sn);
                    break;
            }
        } else if (v.getId() == R.id.id_button_02) {
            if (myOrderBean.status == 3){
                // Opens after-sales from the fragment itself, so the result comes back to this
                // fragment's onActivityResult.
                ApplyForAfterSalesActivity.intoFormFragment(this,myOrderBean);
            }else {
                // Any status other than 3 opens customer service chat with a link card built from
                // the order number and from the first goods item's price and first image. The
                // card's title and extra both hold the order number.
                ContentImageTextLink contentImageTextLink = new ContentImageTextLink();
                String s = "订单号：" + myOrderBean.order_sn;
                contentImageTextLink.title = s;
                contentImageTextLink.content = "¥" + myOrderBean.goodslist.get(0).getGoodsPrice();
                contentImageTextLink.extra = s;
                contentImageTextLink.image_url = myOrderBean.goodslist.get(0).getGoodsImagList().get(0);
                contentImageTextLink.src_type = 4;
                ChatingTransferAty.intoCustomerServiceChating(AppAgentX.getApplication(), contentImageTextLink.toJson(), 3);
            }
        }else if (v.getId() == R.id.id_button_03) {
            switch (myOrderBean.status) {
                case 0:
                    // Unpaid order: hands the order number and total to PayActivity; the boolean
                    // argument is passed as false.
                    PayActivity.into((Activity)mContext,myOrderBean.order_sn,myOrderBean.total_fee,false);
                    break;
                case 1:
                    refundDialog.show();
                    break;
                case 2:
                    operateType = 2;
                    confirmDialog.show();
                    break;
                case 3:
                    // Builds one map per ordered item with its goods id, sku id and quantity, so
                    // the whole order is added to the cart again in one request. For example, two
                    // items give a list of two maps that mapsToJson turns into a JSON array of two
                    // objects.
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (int i = 0; i < myOrderBean.goodslist.size(); i++) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("goods_id",myOrderBean.goodslist.get(i).getGoodsId());
                        map.put("goods_sku_id",myOrderBean.goodslist.get(i).getGoodsOptionId());
                        map.put("quantity",myOrderBean.goodslist.get(i).getGoodsNum());
                        list.add(map);
                    }
                    addShopingCar(list);
                    break;
                case 4:
                    ExpressInfoActivity.into((Activity) mContext, myOrderBean.order_sn);
                    break;
                // Statuses 5, 6 and 7 all use delete (operateType 4), and their confirm dialogs
                // were all built with the delete message in initData.
                case 5:
                case 7:
                    operateType = 4;
                    confirmDialog.show();
                    break;
                case 6:
                    operateType = 4;
                    confirmDialog.show();
                    break;
            }

        }else if (v.getId() == R.id.id_linearLayout_01) {
            // The express row opens the tracking screen for this order whatever the status;
            // initData makes the row visible only for status 2.
            ExpressInfoActivity.into((Activity) mContext,myOrderBean.order_sn);
        }
    }



    /**
     * Sends the items to the cart protocol off the main thread and returns at once. The loading
     * dialog is dismissed on both the success and the failure path, and only a success opens the
     * cart screen.
     */
    private void addShopingCar(final List<Map<String, Object>> list) {
        //添加信息
        final JSONArray array = JsonUtils.mapsToJson(list);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Built and submitted on the worker thread because submit performs the request and
                // blocks until it returns.
                final GetShopCartProtocol cartProtocol = new GetShopCartProtocol(getActivity(), 3, "", array);
                // The cart count comes from the first returned item when the server sends data.
                // Otherwise the stored count is incremented. The result is stored in preferences
                // under "goods_car_num".
                if (cartProtocol.submit()) {
                    if (cartProtocol.getData() != null) {
                        List<CarGoodsBean> data = (List<CarGoodsBean>) cartProtocol.getData();
                        goods_car_num = data.get(0).getCount();
                    } else {
                        goods_car_num = sp.getInt("goods_car_num", 0) + 1;
                    }
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext,mContext.getString(R.string.mall_good_add_car));
                            mEditor.putInt("goods_car_num", goods_car_num).commit();
                            dialog.dismiss();
                            ShopingCarActivity.into(mContext);
                        }
                    });
                } else {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext,cartProtocol.message());
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 操作订单（取消订单、确认收货、删除订单）
     */
    public void cperateOrder(){
        // The loading dialog is shown only for confirm receipt. Cancel and delete finish the
        // activity on success, but a failure for any type still posts a dismiss, which has no
        // effect on a dialog that is not showing.
        if (operateType == 2){
            dialog.show();
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // operateType is read here on the worker thread, so it holds the value onClick set
                // before the confirm dialog was shown.
                OperateOrderProtocol op = new OperateOrderProtocol(mContext,myOrderBean.order_sn, operateType);
                if (op.submit()){
                    if (operateType == 1 || operateType == 4){
                        // Cancel and delete close the screen and return the order number and its
                        // status as they were before the action, so the caller can find the order
                        // in its list.
                        Intent intent = new Intent();
                        intent.putExtra("sn",myOrderBean.order_sn);
                        intent.putExtra("status",myOrderBean.status);
                        ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
                        ((Activity)mContext).finish();
                    }else if (operateType == 2){
                        // Confirm receipt keeps the screen open and redraws it with the same texts
                        // initData uses for status 3, then sets the status to 3 so later clicks
                        // follow the status 3 branches in onClick.
                        HandlerUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                isRrefresh = true;
                                tv_order_status.setText(R.string.mall_my_order_status_5);
                                bt_ac_1.setVisibility(View.INVISIBLE);
                                bt_ac_2.setText(R.string.mall_my_order_action_10);
                                bt_ac_3.setText(R.string.mall_my_order_action_7);
                                myOrderBean.status = 3;
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    HandlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            THintUtil.t(mContext,getString(R.string.text_status_net_error));
                        }
                    });
                }
            }
        });
    }
    /**
     * Remaining milliseconds until the unpaid order expires. It is set in initData and lowered by
     * 1000 on each countdown tick on the main thread.
     */
    long time;
    /**
     * Does nothing when no time remains. Otherwise it posts a tick one second later, and each tick
     * posts the next until time reaches zero, giving one update per second.
     */
    private void timeToHint(){
        if (time > 0){
            // The GMT time zone makes the formatter treat the millisecond count as a plain
            // duration from the epoch, so no local offset is added to the hours.
            final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first tick subtracts a second before formatting. For example, time
                    // 3,725,000 becomes 3,724,000, which formats as "01:02:04".
                    time -= 1000;
                    if (time > 0){
                        String format = formatter.format(time);
                        String[] split = format.split(":");
                        StringBuffer buffer = new StringBuffer();
                        // Builds the text from the hour, minute and second fields. Hours appear
                        // only when nonzero, minutes appear when the hour is nonzero or the
                        // minutes are nonzero, and seconds always appear. For example, "01:02:04"
                        // gives "1时2分4秒…", "00:01:04" gives "1分4秒…" and "01:00:00" gives
                        // "1时0分0秒…".
                        for (int i= 0;i<split.length;i++){
                            int anInt = Integer.parseInt(split[i]);
                            switch (i) {
                                case 0:
                                    if (anInt > 0) {
                                        buffer.append(anInt+"时");
                                    }
                                    break;
                                case 1:
                                    if (Integer.parseInt(split[0]) > 0) {
                                        buffer.append(anInt+"分");
                                    } else if (anInt > 0) {
                                        buffer.append(anInt+"分");
                                    }
                                    break;
                                case 2:
                                    buffer.append(anInt+"秒后自动关闭订单");
                                    break;
                            }
                        }
                        tv_expire.setText(buffer.toString());
                        // Re-posts this same runnable, so only one tick is ever pending on the
                        // handler.
                        handler.postDelayed(this,1000);
                    }else {
                        // On expiry, hides the unpaid row and changes the status text, but
                        // myOrderBean.status stays 0, so the buttons keep their unpaid actions.
                        ly_no_pay.setVisibility(View.GONE);
                        tv_order_status.setText(R.string.mall_my_order_status_7);
                    }
                }
            },1000);
        }
    }

    /**
     * Called from the refund dialog with the text the user entered. It posts an after-sale request
     * with type 3 for this order on a worker thread and updates the screen from the main thread.
     */
    public void refundOrder(final String memo){
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final PostAfterSaleProtocol psp = new PostAfterSaleProtocol(mContext,myOrderBean.order_sn,3,memo,null);
                if (psp.submit()){
                    HandlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            // Whether the status came from 1 or from 2, a successful refund moves
                            // it to 4 and hides button 3. From status 2 it also hides button 1,
                            // which status 1 already had hidden since initData.
                            if (myOrderBean.status == 1){
                                isRrefresh = true;
                                tv_order_status.setText(R.string.mall_my_order_status_6);
                                bt_ac_3.setVisibility(View.GONE);
                                myOrderBean.status = 4;
                            }else if (myOrderBean.status == 2){
                                isRrefresh = true;
                                tv_order_status.setText(R.string.mall_my_order_status_6);
                                bt_ac_1.setVisibility(View.INVISIBLE);
                                bt_ac_3.setVisibility(View.GONE);
                                myOrderBean.status = 4;
                            }
                            dialog.dismiss();
                        }
                    });
                }else{
                    HandlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            try {
                                // On failure, the server's "msg" field is shown when the device is
                                // online; otherwise, or for a response body that is not JSON, a
                                // generic network error is shown.
                                if (NetUtil.isConnected()) {
                                    // Assumes the failed protocol's response is a Response whose
                                    // content is JSON; a JSONException falls through to the
                                    // generic error below.
                                    JSONObject jsonObject = new JSONObject(((Response) psp.getResponse()).content());
                                    THintUtil.t(mContext,jsonObject.optString("msg"));
                                }else{
                                    THintUtil.t(mContext,getString(R.string.text_status_net_error));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                THintUtil.t(mContext,getString(R.string.text_status_net_error));
                            }

                        }
                    });

                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 23 changes the screen. It takes the same status 4
        // appearance as initData and also sets isFinish, so whoever reads getIsFinish can also
        // close.
        if (requestCode == 23){
            if (resultCode == Activity.RESULT_OK){
                myOrderBean.status = 4;
                isRrefresh = true;
                isFinish = true;
                tv_order_status.setText(R.string.mall_my_order_status_6);
                bt_ac_1.setVisibility(View.INVISIBLE);
                bt_ac_2.setText(R.string.mall_my_order_action_3);
                bt_ac_3.setText(R.string.mall_my_order_action_8);
                bt_ac_3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every pending countdown tick; without this a tick could still run and write to
        // views after they have been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public boolean getIsRrefresh(){
        return isRrefresh;
    }

    public boolean getIsFinish(){
        return isFinish;
    }
}
