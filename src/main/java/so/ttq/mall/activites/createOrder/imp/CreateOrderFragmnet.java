/*
 * Builds and submits an order confirmation screen from an OrderViewBean passed in the fragment
 * arguments, showing the delivery address, goods, express choices, coupon, points deduction and
 * invoice options. onCreateView reads the bean and the cart ids, onViewCreated binds the views,
 * initData fills them and picks the defaults (first express option, largest coupon, full points
 * deduction when allowed), and initEnvent wires the listeners. Every choice is written into one
 * shared OrderRequestBean, while the fee fields track each part of the price so that any handler
 * can swap its own amount in the running total. createOrder checks the address and invoice title,
 * then submits on a worker thread and opens the payment screen. onActivityResult applies what the
 * address and invoice screens send back.
 */
package so.ttq.mall.activites.createOrder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.mall.activites.address.AddressActivity;
import so.ttq.mall.activites.address.AddressBean;
import so.ttq.mall.activites.coupon.protocol.SetPointToPriceProtocol;
import so.ttq.mall.activites.createOrder.CouponBean;
import so.ttq.mall.activites.createOrder.OrderRequestBean;
import so.ttq.mall.activites.createOrder.OrderViewBean;
import so.ttq.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.mall.dialog.GoodsCouponDialog;
import so.ttq.mall.dialog.GoodsIntegralDialog;
import so.ttq.mall.pay.PayActivity;
import so.ttq.mall.weiget.NestRadioGroup;
import so.ttq.utils.ArithUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 订单确定
 */
public class CreateOrderFragmnet extends V3BasisFragment implements View.OnClickListener {
    private TextView tv_addresses;
    private TextView tv_moblie;
    private TextView tv_address;
    private ListView mGoodsList;
    private TextView tv_express;
    private TextView tv_express_price;
    private CheckBox check_express;
    private LinearLayout ly_express_type;
    private LinearLayout radioLinear;
    private NestRadioGroup mRadioGroup;
    private RadioGroup mRadioGroup2;
    private RadioButton mRadioButton3;
    private RadioButton mRadioButton4;
    private TextView tv_bill;
    private EditText mEditText;
    private EditText mEditTBillInfo;
    private CheckBox check_billinfo;
    private TextView tv_goods_num;
    private TextView tv_fee;
    private TextView tv_coupons;
    private TextView tv_coupon_name;
    private TextView tv_integral_price;
    private TextView tv_integral_titel;
    private TextView tv_cun_fee;
    private LinearLayout ly_commit_oreder;
    private LinearLayout ly_address;
    private LinearLayout ly_bill;
    private LinearLayout ly_coupon;
    private LinearLayout ly_integral;
    private OrderViewAdapter mOrderViewAdapter;
    /*订单数据*/
    private OrderViewBean mOrderViewBean;
    /**
     * Single request object for the whole screen; every listener writes its choice here and
     * createOrder sends it as it stands at submit time.
     */
    private OrderRequestBean orderRequestBean = new OrderRequestBean();
    /*优惠券*/
    private GoodsCouponDialog couponDialog;
    /*积分*/
    private GoodsIntegralDialog integralDialog;
    private LinearLayout ly_billinfo;
    //费用
    private double oreder_fee;
    private double coupons_fee;
    /**
     * Price of the selected express option, kept so a new choice can first remove the old price
     * from oreder_fee.
     */
    private double express_fee;
    /**
     * Points deduction applied now, removed from oreder_fee before a new deduction is taken off.
     */
    private double integral_fee;
    /**
     * Invoice title read from the form or from the invoice screen's result; createOrder needs it
     * to be non-empty for the second invoice kind.
     */
    private String title = "";
    /**
     * Invoice kind placed in the invoice JSON: 1 while idradiobutton_03 is checked, otherwise 2.
     */
    private int type = 1;
    /**
     * Dialog from DialogFactory, shown while a request runs on a worker thread and dismissed when
     * it returns.
     */
    private Dialog dialog;
    private LinearLayout ly_address_no;
    private TextView tv_address_no;
    private ImageView imageView_address;
    private Activity mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once for each fragment instance, so every submit from this screen sends the same
        // codeId.
        orderRequestBean.codeId = TOnlyMarkUtil.random(9999999999L, 1000000000L);
        // No invoice until the invoice checkbox or the invoice screen sets it to 1.
        orderRequestBean.invoiceType = 0L;

    }

    /**
     * Returns this fragment so it can be chained, but onCreateView replaces mOrderViewBean with
     * the "data" argument, so that argument is what the screen uses.
     */
    public Fragment setData(OrderViewBean orderViewBean) {
        this.mOrderViewBean = orderViewBean;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creat_order, null);
        mContext = this.getActivity();
        // The arguments must hold a serializable OrderViewBean under "data"; the rest of the
        // screen reads it without null checks.
        this.mOrderViewBean = (OrderViewBean) getArguments().getSerializable("data");
        StringBuffer cart_list = new StringBuffer();

        // Joins the goods ids with commas and no trailing comma, e.g. ids 5, 7, 9 give "5,7,9"; an
        // empty goods list gives "".
        for (int i = 0; i < mOrderViewBean.goodslist.size(); i++) {
            cart_list.append(mOrderViewBean.goodslist.get(i).getId() + "");
            if (i != mOrderViewBean.goodslist.size() - 1) {
                cart_list.append(",");
            }
        }

        orderRequestBean.cartIds = cart_list.toString();
        // Built here, before any view event can fire, because both createOrder and pointToPrice
        // show it.
        dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR,2);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*收货地址*/
        tv_addresses = (TextView) view.findViewById(R.id.id_textview_01);
        tv_moblie = (TextView) view.findViewById(R.id.id_textview_02);
        tv_address = (TextView) view.findViewById(R.id.id_textview_03);
        /*商品*/
        mGoodsList = (ListView) view.findViewById(R.id.id_listview_01);
        /*快递配送*/
        tv_express = (TextView) view.findViewById(R.id.id_textview_04);
        tv_express_price = (TextView) view.findViewById(R.id.id_textview_05);
        check_express = (CheckBox) view.findViewById(R.id.id_checkbox_01);
        check_billinfo = (CheckBox) view.findViewById(R.id.id_checkbox_02);
        radioLinear = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        mRadioGroup = (NestRadioGroup) view.findViewById(R.id.id_radiogroup_01);
        mRadioGroup2 = (RadioGroup) view.findViewById(R.id.id_radiogroup_02);
        mRadioButton3 = (RadioButton) view.findViewById(R.id.idradiobutton_03);
        mRadioButton4 = (RadioButton) view.findViewById(R.id.idradiobutton_04);
        tv_bill = (TextView) view.findViewById(R.id.id_textview_06);
        mEditText = (EditText) view.findViewById(R.id.id_edittext_01);
        mEditTBillInfo = (EditText) view.findViewById(R.id.id_edittext_02);
        /*费用*/
        tv_goods_num = (TextView) view.findViewById(R.id.id_textview_07);
        tv_fee = (TextView) view.findViewById(R.id.id_textview_08);
        tv_coupons = (TextView) view.findViewById(R.id.id_textview_10);
        tv_coupon_name = (TextView) view.findViewById(R.id.id_textview_13);
        tv_integral_price = (TextView) view.findViewById(R.id.id_textview_11);
        tv_integral_titel = (TextView) view.findViewById(R.id.id_textview_12);
        tv_cun_fee = (TextView) view.findViewById(R.id.id_textview_total);
        ly_commit_oreder = (LinearLayout) view.findViewById(R.id.id_linearlayout_01);
        ly_address = (LinearLayout) view.findViewById(R.id.id_linearLayout_02);
        ly_bill = (LinearLayout) view.findViewById(R.id.id_linearLayout_03);
        ly_coupon = (LinearLayout) view.findViewById(R.id.id_linearLayout_04);
        ly_express_type = (LinearLayout) view.findViewById(R.id.id_linearLayout_05);
        ly_integral = (LinearLayout) view.findViewById(R.id.id_linearLayout_06);
        ly_billinfo = (LinearLayout) view.findViewById(R.id.id_linearLayout_07);
        ly_address_no = (LinearLayout) view.findViewById(R.id.id_linearLayout_08);
        tv_address_no = (TextView) view.findViewById(R.id.id_textview_14);
        imageView_address = (ImageView) view.findViewById(R.id.id_imageview_01);


        // initData must come before initEnvent: couponDialog and integralDialog are created in
        // initData, and initEnvent attaches listeners to them.
        initData();
        initEnvent();
    }

    private void initData() {

        // Starts the invoice kind on the first button, which matches the initial field value type
        // = 1.
        mRadioButton3.setChecked(true);

        // express_lsit.get(0) needs at least one express option; the value set here is replaced
        // further down by goods fee plus first express price.
        this.oreder_fee = Double.valueOf(mOrderViewBean.goodsFee);
        this.express_fee = Double.valueOf(mOrderViewBean.express_lsit.get(0).price);
        if (mOrderViewBean.address != null) {
            // Without an address addressId keeps its initial value, which createOrder checks
            // against -1 to block submitting.
            orderRequestBean.addressId = mOrderViewBean.address.id;
            tv_addresses.setText(mOrderViewBean.address.addressee);
            tv_moblie.setText(mOrderViewBean.address.mobile);
            tv_address.setText(mOrderViewBean.address.province + mOrderViewBean.address.city +
                    mOrderViewBean.address.region + mOrderViewBean.address.address);
        } else {
            // No address: arrow, hint text and tinted background mark the row; onActivityResult
            // reverses each of these when an address comes back.
            imageView_address.setImageResource(R.drawable.red_arrows);
            ly_address_no.setVisibility(View.GONE);
            tv_address_no.setVisibility(View.VISIBLE);
            ly_address.setBackgroundColor(Color.parseColor("#F2E2E1"));
        }

        /*商品*/
        mOrderViewAdapter = new OrderViewAdapter(mContext, mGoodsList, mOrderViewBean.goodslist);
        /*物流*/
        tv_express.setText(mOrderViewBean.express_lsit.get(0).name);
        tv_express_price.setText("￥" + mOrderViewBean.express_lsit.get(0).price);
        for (int i = 0; i < mOrderViewBean.express_lsit.size(); i++) {
            ExpressHolder expressHolder = new ExpressHolder(mContext);
            //把快递方式的holder和id捆绑在一起
            expressHolder.getRadioButton().setId(i);
            //把快递方式的holder加到快递方式的nestGroup里面
            mRadioGroup.addView(expressHolder.getView());
            //第一个默认选中
            if (i == 0) {
                expressHolder.getRadioButton().setChecked(true);
            }
            //给holder设置对应数据
            expressHolder.setData(mOrderViewBean.express_lsit.get(i));
        }

        // Default express matches the option checked above.
        orderRequestBean.expressType = mOrderViewBean.express_lsit.get(0).id;

        long goodsnum = 0;
        // Counts units, not lines: quantities 2 and 3 show 5 goods.
        for (int i = 0; i < mOrderViewBean.goodslist.size(); i++) {
            goodsnum = goodsnum + mOrderViewBean.goodslist.get(i).goodsNum;
        }
        tv_goods_num.setText(this.getString(R.string.mall_order_goods_num, goodsnum));
        // Starting total is goods fee plus first express price, e.g. 100 + 10 = 110; express_fee
        // already holds that 10.
        oreder_fee = ArithUtil.add(Double.valueOf(mOrderViewBean.goodsFee),
                Double.valueOf(mOrderViewBean.express_lsit.get(0).price));
        tv_fee.setText("￥" + oreder_fee);
        tv_cun_fee.setText("￥" + oreder_fee);
        /*优惠券*/
        if (mOrderViewBean.coupon_list != null) {
            if (mOrderViewBean.coupon_list.size() > 0) {
                // Sorts coupons by reduce from smallest to largest, so the last one has the
                // largest reduction: reductions 5, 20, 10 become 5, 10, 20 and the 20 coupon is
                // applied by default.
                Collections.sort(mOrderViewBean.coupon_list, new Comparator<CouponBean>() {
                    @Override
                    public int compare(CouponBean coupon1, CouponBean coupon2) {
                        return coupon1.reduce > coupon2.reduce ? 1 : (coupon1.reduce < coupon2.reduce ? -1 : 0);
                    }
                });
                tv_coupons.setText("-￥" + mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size() - 1).reduce);
                tv_coupon_name.setText(mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size() - 1).name);
                orderRequestBean.couponId = mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size() - 1).id;
                // Same swap as the coupon callback: put back the old coupon (still 0 here) and
                // take off the new reduction, e.g. 110 + 0 - 20 = 90.
                oreder_fee = ArithUtil.sub(ArithUtil.add(oreder_fee, this.coupons_fee), mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size() - 1).reduce);
                this.coupons_fee = mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size() - 1).reduce;
                tv_cun_fee.setText("￥" + oreder_fee);
                if (oreder_fee <= 0) {
                    tv_cun_fee.setText("￥0.0");
                }
            }
        }

        // Built after sorting, so the dialog's positions follow the sorted order that callChecked
        // indexes with Checkedid - 1.
        couponDialog = new GoodsCouponDialog(mContext, mOrderViewBean.coupon_list);

        /*积分*/
        if (mOrderViewBean.point_list != null) {
            if (mOrderViewBean.point_list.size() > 0) {
                // Only the first point_list entry is used; integralDialog stays null when there is
                // no entry, and the click and listener code both check for that.
                integralDialog = new GoodsIntegralDialog(mContext,
                        mOrderViewBean.point_list.get(0).max_point_use, mOrderViewBean.point_list.get(0).max_point_price);
                // Points are applied only from 100 up: with max_point_use 150 and max_point_price
                // 1.5 the total drops by 1.5 and 150 points are sent; with 80 nothing is deducted
                // and 0 points are sent.
                if (mOrderViewBean.point_list.get(0).max_point_use >= 100) {
                    tv_integral_titel.setText("使用" + mOrderViewBean.point_list.get(0).max_point_use + "积分");
                    tv_integral_price.setText("-￥" + mOrderViewBean.point_list.get(0).max_point_price);
                    oreder_fee = ArithUtil.sub(oreder_fee, mOrderViewBean.point_list.get(0).max_point_price);
                    this.integral_fee = mOrderViewBean.point_list.get(0).max_point_price;
                    tv_cun_fee.setText("￥" + oreder_fee);
                    if (oreder_fee <= 0) {
                        tv_cun_fee.setText("￥0.0");
                    }
                    orderRequestBean.exchangePoint = mOrderViewBean.point_list.get(0).max_point_use;
                } else {
                    tv_integral_titel.setText("不可用");
                    tv_integral_price.setText("-￥0.0");
                    orderRequestBean.exchangePoint = 0;
                }
            } else {
                tv_integral_titel.setText("不可用");
                tv_integral_price.setText("-￥0.0");
                orderRequestBean.exchangePoint = 0;
            }
        } else {
            tv_integral_titel.setText("不可用");
            tv_integral_price.setText("-￥0.0");
            orderRequestBean.exchangePoint = 0;
        }

    }


    private void initEnvent() {
        mRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only records the kind; createOrder reads it when it builds the invoice JSON.
                if (checkedId == R.id.idradiobutton_03) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        });
        check_billinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows the invoice fields and sets the request's invoice flag together, so the
                // form and invoiceType agree.
                if (isChecked) {
                    ly_billinfo.setVisibility(View.VISIBLE);
                    orderRequestBean.invoiceType = 1L;
                } else {
                    ly_billinfo.setVisibility(View.GONE);
                    orderRequestBean.invoiceType = 0L;
                }
            }
        });
        check_express.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioLinear.setVisibility(View.VISIBLE);
                } else {
                    radioLinear.setVisibility(View.GONE);
                }
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // checkedId is the list index given to each ExpressHolder button in initData.
                tv_express.setText(mOrderViewBean.express_lsit.get(checkedId).name);
                tv_express_price.setText("￥" + mOrderViewBean.express_lsit.get(checkedId).price);
                // Swaps the express price inside the total: 110 with old price 10 and new price 8
                // gives 110 - 10 + 8 = 108, keeping any coupon and points already taken off.
                oreder_fee = ArithUtil.add(ArithUtil.sub(oreder_fee, express_fee), Double.valueOf(mOrderViewBean.express_lsit.get(checkedId).price));
                express_fee = Double.valueOf(mOrderViewBean.express_lsit.get(checkedId).price);
                // This line shows goods fee plus express only, with no discounts, while tv_cun_fee
                // shows the discounted total.
                tv_fee.setText("￥" + ArithUtil.add(Double.valueOf(mOrderViewBean.goodsFee), express_fee));
                tv_cun_fee.setText("￥" + oreder_fee);
                if (oreder_fee <= 0) {
                    tv_cun_fee.setText("￥0.0");
                }
                orderRequestBean.expressType = mOrderViewBean.express_lsit.get(checkedId).id;
            }
        });
        ly_commit_oreder.setOnClickListener(this);
        ly_address.setOnClickListener(this);
        ly_bill.setOnClickListener(this);
        ly_coupon.setOnClickListener(this);
        ly_express_type.setOnClickListener(this);
        ly_integral.setOnClickListener(this);
        couponDialog.setCheckedListener(new GoodsCouponDialog.Op() {
            @Override
            public void callChecked(int Checkedid) {
                // Position 0 means no coupon: the old reduction is put back, coupons_fee becomes 0
                // and couponId is set to -1L.
                if (Checkedid == 0) {
                    tv_coupon_name.setText(R.string.mall_order_nouse_coupon);
                    tv_coupons.setText("-￥0.0");
                    orderRequestBean.couponId = -1L;
                    oreder_fee = ArithUtil.add(oreder_fee, coupons_fee);
                    coupons_fee = 0.0;
                } else {
                    // Positions from 1 map to coupon_list index Checkedid - 1 in the sorted list;
                    // the old reduction is put back before the new one is taken off, e.g. 90 + 20
                    // - 5 = 105.
                    orderRequestBean.couponId = mOrderViewBean.coupon_list.get(Checkedid - 1).id;
                    tv_coupons.setText("-￥" + mOrderViewBean.coupon_list.get(Checkedid - 1).reduce);
                    tv_coupon_name.setText(mOrderViewBean.coupon_list.get(Checkedid - 1).name);
                    oreder_fee = ArithUtil.sub(ArithUtil.add(oreder_fee, coupons_fee), mOrderViewBean.coupon_list.get(Checkedid - 1).reduce);
                    coupons_fee = mOrderViewBean.coupon_list.get(Checkedid - 1).reduce;
                }
                tv_cun_fee.setText("￥" + oreder_fee);
                if (oreder_fee <= 0) {
                    tv_cun_fee.setText("￥0.0");
                }
            }
        });
        if (integralDialog != null) {
            integralDialog.setCheckedListener(new GoodsIntegralDialog.Op() {
                @Override
                public void callSubmit(double price, int integral_exchange, int integral) {
                    // Under 100 points the deduction and points are zeroed before the swap, so
                    // choosing too few points puts the previous deduction back into the total.
                    if (integral >= 100) {
                        tv_integral_titel.setText("使用" + integral_exchange + "积分");
                        tv_integral_price.setText("-￥" + price);
                    } else {
                        tv_integral_titel.setText("不可用");
                        tv_integral_price.setText("-￥0.0");
                        price = 0.0;
                        integral_exchange = 0;
                    }
                    // Takes off the new deduction and then puts back the old one, e.g. 108.5 - 2 +
                    // 1.5 = 108, then records 2 as the current deduction.
                    oreder_fee = ArithUtil.sub(oreder_fee, price);
                    oreder_fee = ArithUtil.add(oreder_fee, integral_fee);
                    integral_fee = price;
                    tv_cun_fee.setText("￥" + oreder_fee);
                    orderRequestBean.exchangePoint = integral_exchange;
                    if (oreder_fee <= 0) {
                        tv_cun_fee.setText("￥0.0");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit button.
            case R.id.id_linearlayout_01:
                createOrder();
                break;
            case R.id.id_linearLayout_02:
                // Opens the address screen; its result comes back in onActivityResult with
                // requestCode 1.
                AddressActivity.intoResult(mContext, orderRequestBean.addressId);
                break;
            case R.id.id_linearLayout_05:
                // Clicking the row flips the checkbox, and its change listener shows or hides the
                // express options.
                if (check_express.isChecked()) {
                    check_express.setChecked(false);
                } else {
                    check_express.setChecked(true);
                }
                break;
            case R.id.id_linearLayout_03:
                // Flips the invoice checkbox; its listener then updates the form visibility and
                // invoiceType.
                if (check_billinfo.isChecked()) {
                    check_billinfo.setChecked(false);
                } else {
                    check_billinfo.setChecked(true);
                }
                break;
            case R.id.id_linearLayout_04:
                // The null checks guard integralDialog, which is built only when point_list has an
                // entry.
                if (couponDialog != null) {
                    couponDialog.show();
                }
                break;
            case R.id.id_linearLayout_06:
                if (integralDialog != null) {
                    integralDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void createOrder() {
        // -1 marks "no address chosen"; submitting is blocked with a hint.
        if (orderRequestBean.addressId == -1) {
            THintUtil.t(mContext, getString(R.string.mall_order_adree));
        } else {
            title = mEditTBillInfo.getText().toString().trim();
            // A title is required only when an invoice is wanted and the second kind
            // (idradiobutton_04, type 2) is chosen; an empty title for the first kind passes.
            if (check_billinfo.isChecked() && mRadioButton4.isChecked() && title.equals("")) {
                THintUtil.t("请填写发票抬头");
            } else {
                if (check_billinfo.isChecked()) {
                    // Invoice info is sent as a JSON string with keys type, title and an empty
                    // memo; with no invoice invoiceInfo keeps whatever was set before.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", type);
                        object.put("title", title);
                        object.put("memo", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    orderRequestBean.invoiceInfo = object.toString();
                }
                orderRequestBean.memo = mEditText.getText().toString();
                dialog.show();
                // The network submit runs off the main thread; dialog is shown first and dismissed
                // on both outcomes.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        CreateOrderProtocol protocol = new CreateOrderProtocol(mContext, orderRequestBean);
                        if (protocol.submit()) {
                            dialog.dismiss();
                            // On success the protocol's data string and total fee go to the
                            // payment screen and the host activity is finished, so the user cannot
                            // return to this form.
                            PayActivity.into(mContext, (String) protocol.getData(), protocol.getTotal_fee(), true);
                            CreateOrderFragmnet.this.getActivity().finish();
                        } else {
                            dialog.dismiss();
                            THintUtil.t(mContext, protocol.getMsg());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 is the address screen: the chosen address id goes into the request and the
        // row gets back its normal arrow, text and background.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            if (addressBean != null) {
                orderRequestBean.addressId = addressBean.id;
                tv_addresses.setText(addressBean.addressee);
                tv_moblie.setText(addressBean.mobile);
                tv_address.setText(addressBean.province + addressBean.city +
                        addressBean.region + addressBean.address);
                imageView_address.setImageResource(R.drawable.icon_oreder_row);
                ly_address_no.setVisibility(View.VISIBLE);
                tv_address_no.setVisibility(View.GONE);
                ly_address.setBackgroundResource(R.drawable.selector_white_background);
            }
        }
        // requestCode 2 is the invoice screen: "bill" equal to 1 builds the invoice JSON from its
        // extras, with type defaulting to 1; any other value turns the invoice off and clears the
        // title.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (data.getIntExtra("bill", 0) == 1) {
                orderRequestBean.invoiceType = 1L;
                JSONObject object = new JSONObject();
                try {
                    object.put("type", data.getIntExtra("type", 1));
                    object.put("title", data.getStringExtra("title"));
                    object.put("memo", data.getStringExtra("memo"));
                    title = data.getStringExtra("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                orderRequestBean.invoiceInfo = object.toString();
                tv_bill.setText(this.getString(R.string.mall_order_has_bill));
            } else {
                title = "";
                orderRequestBean.invoiceType = 0L;
                tv_bill.setText(this.getString(R.string.mall_order_no_bill));
            }
        }
    }

    /**
     * Asks the server what a point count is worth, then subtracts that value from the current
     * total on the UI thread through compute with type 2.
     */
    private void pointToPrice(final int point) {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetPointToPriceProtocol protocol = new SetPointToPriceProtocol(mContext, point);
                if (protocol.submit()) {
                    // The protocol data is cast to Double, so it must hold a boxed double when
                    // submit succeeds.
                    final double price = (Double) protocol.getData();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Work that touches views is posted back to the activity's UI thread.
                            compute(oreder_fee, price, 2);
                            tv_integral_price.setText("-￥" + price);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * type 为 1 时相加，否则相减
     */
    private void compute(double n1, double n2, int type) {
        // The type parameter hides the invoice-kind field of the same name. With n1 50 and n2 5,
        // type 1 gives 55 and any other type gives 45; in both cases n2 becomes integral_fee.
        if (type == 1) {
            oreder_fee = ArithUtil.add(n1, n2);
        } else {
            oreder_fee = ArithUtil.sub(n1, n2);
        }
        integral_fee = n2;
        tv_cun_fee.setText("￥" + oreder_fee);
        // As in the handlers, only the shown total is clamped at ￥0.0; oreder_fee keeps the
        // negative value.
        if (oreder_fee <= 0) {
            tv_cun_fee.setText("￥0.0");
        }
    }

}
