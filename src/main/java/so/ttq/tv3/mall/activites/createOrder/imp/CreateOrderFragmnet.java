/*
 * Lets the user review and adjust an order before submitting it: the delivery address, carrier,
 * coupon, points, invoice, packaging and a remark. The fragment reads an OrderViewBean from its
 * arguments, fills the views and works out a starting payable total in initData, and only then
 * registers listeners in initEnvent. The running total is held in oreder_fee, alongside the parts
 * currently applied: express_fee, coupons_fee and integral_fee. Each dialog or radio callback
 * takes out the old part and puts in the new one. Submitting sends orderRequestBean to
 * CreateOrderProtocol on a worker thread and opens PayActivity on success.
 */
package so.ttq.tv3.mall.activites.createOrder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.address.AddressActivity;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.coupon.protocol.SetPointToPriceProtocol;
import so.ttq.tv3.mall.activites.createOrder.BillInfoActivity;
import so.ttq.tv3.mall.activites.createOrder.CouponBean;
import so.ttq.tv3.mall.activites.createOrder.ExpressBean;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;
import so.ttq.tv3.mall.activites.createOrder.OrderViewBean;
import so.ttq.tv3.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.GetDeliveryListProtocol;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.tv3.mall.activites.pinkage.PinkageBuyAty;
import so.ttq.tv3.mall.dialog.ExpressDialog;
import so.ttq.tv3.mall.dialog.GoodsCouponDialog;
import so.ttq.tv3.mall.dialog.GoodsIntegralDialog;
import so.ttq.tv3.mall.dialog.PackageDialog;
import so.ttq.tv3.mall.weiget.NestRadioGroup;
import so.ttq.utils.ArithUtil;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class CreateOrderFragmnet extends V3BasisFragment implements View.OnClickListener{
    /**
     * View references bound in onViewCreated. tv_fee shows goods plus carrier before any
     * discounts, and tv_cun_fee shows the payable total after all of them.
     */
    private TextView tv_addresses,tv_moblie,tv_address,tv_bill,tv_express,tv_express_price,tv_cun_fee,
            tv_fee,tv_coupons,tv_integral_price,tv_integral_titel,tv_coupon_name ,
            tv_goods_num,tv_package,tv_vip_price,tv_mallVip;
    private CheckBox check_express,check_billinfo;
    private ListView mGoodsList;
    private LinearLayout  ly_address,ly_bill,ly_coupon,ly_integral,ly_commit_oreder,ly_address_no,ly_vip_price;
    private LinearLayout ly_express_type,ly_billinfo,radioLinear,ly_package;
    private NestRadioGroup mRadioGroup;
    private RadioGroup mRadioGroup2;
    private RadioButton mRadioButton3,mRadioButton4;
    private ImageView imageView_address;
    private Activity mContext;
    private EditText mEditText,mEditTBillInfo;
    private GoodsCouponDialog couponDialog;
    private GoodsIntegralDialog integralDialog;
    private ExpressDialog expressDialog;
    private PackageDialog packageDialog;
    private OrderViewBean mOrderViewBean;
    /**
     * The running payable total is oreder_fee. The other three hold the carrier price, coupon
     * reduction and points price that are currently inside it, so a new choice can add the old
     * value back before subtracting the new one.
     */
    private double express_fee,coupons_fee,oreder_fee,integral_fee;
    private Dialog dialog;
    /**
     * Collects everything that createOrder submits. It is filled step by step by onCreate,
     * onCreateView, initData and each user choice.
     */
    private OrderRequestBean orderRequestBean = new OrderRequestBean();
    private OrderViewAdapter mOrderViewAdapter;
    private String title = "";
    /**
     * Invoice type put in the invoice JSON: 1 when idradiobutton_03 is checked, 2 otherwise. It
     * starts at 1 to match the button that initData checks.
     */
    private int type = 1;
    private RelativeLayout rl_free_shipping_root;
    private TextView tv_free_shipping_buy;
    private ImageView img_bt_show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Runs once per fragment instance, so codeId keeps its value if the view is rebuilt.
         // invoiceType starts at 0 and only becomes 1 through the invoice checkbox or a bill
         // result.
         orderRequestBean.codeId = TOnlyMarkUtil.random(9999999999L,1000000000L);
        orderRequestBean.invoiceType = 0;
    }

    /**
     * Stores the bean and returns this for chaining. onCreateView replaces mOrderViewBean with the
     * "data" argument, so that argument must be present whatever is passed here.
     */
    public Fragment setData(OrderViewBean mOrderViewBean){
        this.mOrderViewBean = mOrderViewBean;
        return  this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creat_order,null);
        mContext = getActivity();
        // Needs arguments holding a Serializable under "data". Without arguments, getArguments()
        // returns null and this line throws.
        mOrderViewBean = (OrderViewBean) getArguments().getSerializable("data");
        orderRequestBean.pddParentID = mOrderViewBean.pddParentID;
        orderRequestBean.pddID = mOrderViewBean.pddID;
        // Joins the goods ids with commas and no trailing comma. For example, ids 3, 7 and 9 give
        // "3,7,9", and an empty goods list gives "". The same string is reused by getDeliveryList
        // when the address changes.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0;i < mOrderViewBean.goodslist.size();i++){
            buffer.append(mOrderViewBean.goodslist.get(i).getId()+"");
            if (i != mOrderViewBean.goodslist.size()-1){
                buffer.append(",");
            }
        }
        orderRequestBean.cartIds = buffer.toString();
        // Shared progress dialog, shown while createOrder and pointToPrice wait on their requests.
        dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        return  view;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_addresses = view.findViewById(R.id.id_textview_01);
        tv_moblie = view.findViewById(R.id.id_textview_02);
        tv_address = view.findViewById(R.id.id_textview_03);
        mGoodsList = view.findViewById(R.id.id_listview_01);
        tv_express = view.findViewById(R.id.id_textview_04);
        tv_express_price = view.findViewById(R.id.id_textview_05);
        check_express = view.findViewById(R.id.id_checkbox_01);
        check_billinfo = view.findViewById(R.id.id_checkbox_02);
        radioLinear = view.findViewById(R.id.id_linearLayout_01);
        mRadioGroup = view.findViewById(R.id.id_radiogroup_01);
        mRadioGroup2 = view.findViewById(R.id.id_radiogroup_02);
        mRadioButton3 = view.findViewById(R.id.idradiobutton_03);
        mRadioButton4 = view.findViewById(R.id.idradiobutton_04);
        tv_bill = view.findViewById(R.id.id_textview_06);
        mEditText = view.findViewById(R.id.id_edittext_01);
        mEditTBillInfo = view.findViewById(R.id.id_edittext_02);
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        tv_goods_num = view.findViewById(R.id.id_textview_07);
        tv_fee = view.findViewById(R.id.id_textview_08);
        tv_coupons = view.findViewById(R.id.id_textview_10);
        tv_coupon_name = view.findViewById(R.id.id_textview_13);
        tv_integral_price = view.findViewById(R.id.id_textview_11);
        tv_integral_titel = view.findViewById(R.id.id_textview_12);
        tv_cun_fee = view.findViewById(R.id.id_textview_total);
        ly_commit_oreder = view.findViewById(R.id.id_linearlayout_01);
        ly_address = view.findViewById(R.id.id_linearLayout_02);
        ly_bill = view.findViewById(R.id.id_linearLayout_03);
        ly_coupon = view.findViewById(R.id.id_linearLayout_04);
        ly_express_type = view.findViewById(R.id.id_linearLayout_05);
        ly_integral = view.findViewById(R.id.id_linearLayout_06);
        ly_billinfo = view.findViewById(R.id.id_linearLayout_07);
        ly_package = view.findViewById(R.id.id_linearLayout_10);
        tv_package = view.findViewById(R.id.id_textview_17);
        ly_address_no = view.findViewById(R.id.id_linearLayout_08);
        tv_address_no = view.findViewById(R.id.id_textview_14);
        imageView_address = view.findViewById(R.id.id_imageview_01);
        tv_vip_price = view.findViewById(R.id.id_textview_15);
        ly_vip_price = view.findViewById(R.id.id_linearLayout_09);
        tv_mallVip = view.findViewById(R.id.id_textview_16);
        rl_free_shipping_root = view.findViewById(R.id.rl_free_shipping_root);
        tv_free_shipping_buy = view.findViewById(R.id.tv_free_shipping_buy);
        img_bt_show = view.findViewById(R.id.img_bt_show);

        initData();
        initEnvent();
    }

    private void initData() {

        // A have_FreeShipping of 0 shows the free-shipping banner, which img_bt_show can hide
        // again.
        if (mOrderViewBean.have_FreeShipping == 0){
            rl_free_shipping_root.setVisibility(View.VISIBLE);
        }

        mRadioButton3.setChecked(true);
        oreder_fee = Double.valueOf(mOrderViewBean.goodsFee);
        // express_lsit must hold at least one entry, because get(0) here and below would throw on
        // an empty list. Entry 0 is the starting carrier.
        express_fee = Double.valueOf(mOrderViewBean.express_lsit.get(0).price);
        if (mOrderViewBean.address != null){
            orderRequestBean.addressId = mOrderViewBean.address.id;
            tv_addresses.setText(mOrderViewBean.address.addressee);
            tv_moblie.setText(PrivacyMaskUtil.maskMobile(mOrderViewBean.address.mobile));
            // The address parts are joined with no separators between them.
            tv_address.setText(mOrderViewBean.address.province+mOrderViewBean.address.city+mOrderViewBean.address.region+mOrderViewBean.address.address);
        }else{
            // With no saved address, addressId keeps its default and the row switches to the
            // no-address style. onActivityResult undoes this styling once an address is chosen.
            imageView_address.setImageResource(R.drawable.red_arrows);
            ly_address_no.setVisibility(View.GONE);
            tv_address_no.setVisibility(View.VISIBLE);
            ly_address.setBackgroundColor(Color.parseColor("#F2E2E1"));
        }
        mOrderViewAdapter = new OrderViewAdapter(mContext,mGoodsList,mOrderViewBean.goodslist);
        tv_express.setText(mOrderViewBean.express_lsit.get(0).name);
        tv_express_price.setText("¥" + mOrderViewBean.express_lsit.get(0).price);
        addExpressButtons();
        orderRequestBean.expressType = mOrderViewBean.express_lsit.get(0).id;
        long num = 0;
        // Counts units, not lines. For example, two lines with goodsNum 2 and 3 give 5.
        for (int i = 0;i< mOrderViewBean.goodslist.size();i++){
            num = num+mOrderViewBean.goodslist.get(i).goodsNum;
        }
        tv_goods_num.setText(getString(R.string.mall_order_goods_num,String.valueOf(num)));
        // Starting total is goods plus the first carrier. For example, goodsFee "100" and price
        // "10" give 110.0, which is also what tv_fee shows.
        oreder_fee = ArithUtil.add(Double.valueOf(mOrderViewBean.goodsFee),Double.valueOf(mOrderViewBean.express_lsit.get(0).price));
        tv_fee.setText("¥"+oreder_fee);
        // A non-empty vip_reduce is shown and subtracted. For example, 110 with vip_reduce "5"
        // becomes 105.
        if (mOrderViewBean.vip_reduce != null && !mOrderViewBean.vip_reduce.equals("")){
            tv_vip_price.setText("-\u00A5"+mOrderViewBean.vip_reduce);
            tv_mallVip.setText(mOrderViewBean.name+mOrderViewBean.discount+"折");
            oreder_fee = ArithUtil.sub(oreder_fee,Double.parseDouble(mOrderViewBean.vip_reduce));
        }

        // Hides the member-price row when the discount is 100 or vip_reduce is missing, empty or
        // zero. This check only affects visibility.
        if (mOrderViewBean.discount == 100 || mOrderViewBean.vip_reduce == null || mOrderViewBean.vip_reduce.equals("")
                || Double.parseDouble(mOrderViewBean.vip_reduce)==0){
            ly_vip_price.setVisibility(View.GONE);
        }

        tv_cun_fee.setText("¥" + oreder_fee);
        if (mOrderViewBean.coupon_list != null && mOrderViewBean.coupon_list.size() >0){
            // Sorts by reduce in ascending order, so the last entry has the largest reduction and
            // is applied by default. For example, reductions 5, 20 and 10 become 5, 10 and 20, and
            // 20 is chosen. couponDialog is built from coupon_list after this sort, and its
            // listener relies on the same order.
            Collections.sort(mOrderViewBean.coupon_list, new Comparator<CouponBean>() {
                @Override
                public int compare(CouponBean couponBean, CouponBean t1) {
                    return couponBean.reduce > t1.reduce ? 1 : (couponBean.reduce < t1.reduce ? -1 : 0);
                }
            });
            tv_coupons.setText("-¥" + mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size()-1).reduce);
            tv_coupon_name.setText(mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size()-1).name);
            orderRequestBean.couponId = mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size()-1).id;
            // coupons_fee is still 0 at this point, so adding it back changes nothing. For
            // example, 105 minus a reduce of 20 gives 85.
            oreder_fee = ArithUtil.sub(ArithUtil.add(oreder_fee, coupons_fee),mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size()-1).reduce);
            coupons_fee = mOrderViewBean.coupon_list.get(mOrderViewBean.coupon_list.size()-1).reduce;
            tv_cun_fee.setText("\u00A5" + oreder_fee);
            // Only the displayed text is clamped at zero. oreder_fee keeps the negative value so
            // that later add-backs still come out right. For example, a payable of 10 with a 15
            // coupon holds -5 and shows 0.0, and removing the coupon restores 10.
            if (oreder_fee <= 0){
                tv_cun_fee.setText("\u00A50.0");
            }
        }
        packageDialog = new PackageDialog(mContext);
        expressDialog = new ExpressDialog(mContext,mOrderViewBean.express_lsit);
        couponDialog = new GoodsCouponDialog(mContext,mOrderViewBean.coupon_list);
        // integralDialog is created only when point_list has entries, which is why initEnvent and
        // onClick check it for null. Only entry 0 is used.
        if (mOrderViewBean.point_list != null && mOrderViewBean.point_list.size() > 0){
            integralDialog = new GoodsIntegralDialog(
                    mContext,
                    mOrderViewBean.point_list.get(0).max_point_use,
                    mOrderViewBean.point_list.get(0).max_point_price
            );
            // Points are applied automatically only when at least 100 can be used. Otherwise the
            // row is marked unavailable and exchangePoint is 0. For example, 300 points worth 3
            // turn 85 into 82.
            if (mOrderViewBean.point_list.get(0).max_point_use >= 100){
                tv_integral_titel.setText(
                        "使用" + mOrderViewBean.point_list.get(0).max_point_use + "积分"
                );
                tv_integral_price.setText("-¥" + mOrderViewBean.point_list.get(0).max_point_price);
                oreder_fee = ArithUtil.sub(oreder_fee, mOrderViewBean.point_list.get(0).max_point_price);
                integral_fee = mOrderViewBean.point_list.get(0).max_point_price;
                tv_cun_fee.setText("\u00A5" + oreder_fee);
                if (oreder_fee <= 0){
                    tv_cun_fee.setText("\u00A50.0");
                }
                orderRequestBean.exchangePoint = mOrderViewBean.point_list.get(0).max_point_use;
            }else{
                tv_integral_titel.setText(
                        "不可用"
                );
                tv_integral_price.setText("-¥0.0");
                orderRequestBean.exchangePoint = 0;
            }
        }else{
            tv_integral_titel.setText(
                    "不可用"
            );
            tv_integral_price.setText("-¥0.0");
            orderRequestBean.exchangePoint = 0;
        }
    }

    private void initEnvent() {
        // Tracks the invoice type for the JSON that createOrder builds.
        mRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.idradiobutton_03){
                    type = 1;
                }else{
                    type = 2;
                }
            }
        });
        // invoiceType follows this checkbox. The invoice row click in onClick toggles it, so this
        // listener runs from both places.
        check_billinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ly_billinfo.setVisibility(View.VISIBLE);
                    orderRequestBean.invoiceType = 1;
                }else{
                    ly_billinfo.setVisibility(View.GONE);
                    orderRequestBean.invoiceType = 0;
                }
            }
        });
        // Shows or hides the inline carrier buttons that addExpressButtons puts in mRadioGroup.
        check_express.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    radioLinear.setVisibility(View.VISIBLE);
                }else{
                    radioLinear.setVisibility(View.GONE);
                }
            }
        });
        // checkedId is used directly as an index into express_lsit. This works because
        // addExpressButtons gives each button its list position as its id. The old carrier price
        // is taken out before the new one is added. For example, 85 with express 10, switching to
        // 15, gives 90.
        mRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                    tv_express.setText(mOrderViewBean.express_lsit.get(checkedId).name);
                    tv_express_price.setText("\u00A5" + mOrderViewBean.express_lsit.get(checkedId).price);
                    oreder_fee = ArithUtil.add(ArithUtil.sub(oreder_fee,express_fee), Double.valueOf(mOrderViewBean.express_lsit.get(checkedId).price));
                    express_fee = Double.valueOf(mOrderViewBean.express_lsit.get(checkedId).price);
                    tv_fee.setText("\u00A5"+ArithUtil.add(Double.valueOf(mOrderViewBean.goodsFee),express_fee));
                    tv_cun_fee.setText("\u00A5" + oreder_fee);
                    if (oreder_fee <= 0){
                        tv_cun_fee.setText("\u00A50.0");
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
        ly_package.setOnClickListener(this);

        tv_free_shipping_buy.setOnClickListener(this);
        img_bt_show.setOnClickListener(this);

        // Checkedid 0 selects normal packaging. Any other value selects privacy packaging. The
        // value is sent as packageType.
        packageDialog.setCheckedListener(new PackageDialog.Op() {
            @Override
            public void callChecked(int Checkedid) {
                orderRequestBean.packageType = Checkedid;
                if (Checkedid ==0){
                    tv_package.setText("正常包装(示例商城常规包装)");
                }else{
                    tv_package.setText("隐私包装(不贴logo)");
                }
            }
        });

        // Same recomputation as the inline radio group, but here Checkedid is the list index
        // chosen in ExpressDialog. tv_fee is rebuilt from goodsFee and the new carrier price.
        expressDialog.setCheckedListener(new ExpressDialog.Op() {
            @Override
            public void callChecked(int Checkedid) {
                tv_express.setText(mOrderViewBean.express_lsit.get(Checkedid).name);
                tv_express_price.setText("\u00A5"+mOrderViewBean.express_lsit.get(Checkedid).price);
                oreder_fee = ArithUtil.add(ArithUtil.sub(oreder_fee,express_fee), Double.valueOf(mOrderViewBean.express_lsit.get(Checkedid).price));
                express_fee = Double.valueOf(mOrderViewBean.express_lsit.get(Checkedid).price);
                tv_fee.setText("\u00A5"+ArithUtil.add(Double.valueOf(mOrderViewBean.goodsFee),express_fee));
                tv_cun_fee.setText("\u00A5" + oreder_fee);
                if (oreder_fee <= 0){
                    tv_cun_fee.setText("\u00A50.0");
                }
                orderRequestBean.expressType = mOrderViewBean.express_lsit.get(Checkedid).id;
            }
        });

        // Checkedid 0 means no coupon, and any other value maps to coupon_list index Checkedid-1.
        // In both cases the previous reduction is added back first. For example, 85 with a 20
        // coupon, switched to a 10 coupon, gives 85 + 20 - 10 = 75. Removing the coupon gives 105
        // and sends couponId -1.
        couponDialog.setCheckedListener(new GoodsCouponDialog.Op() {
            @Override
            public void callChecked(int Checkedid) {
                if (Checkedid == 0){
                    tv_coupon_name.setText(R.string.mall_order_nouse_coupon);
                    tv_coupons.setText("-\u00A50.0");
                    orderRequestBean.couponId = -1;
                    oreder_fee = ArithUtil.add(oreder_fee, coupons_fee);
                    coupons_fee = 0;
                }else{
                    orderRequestBean.couponId =  mOrderViewBean.coupon_list.get(Checkedid-1).id;
                    tv_coupons.setText("-\u00A5" + mOrderViewBean.coupon_list.get(Checkedid-1).reduce);
                    tv_coupon_name.setText(mOrderViewBean.coupon_list.get(Checkedid-1).name);
                    oreder_fee = ArithUtil.sub(ArithUtil.add(oreder_fee,coupons_fee),mOrderViewBean.coupon_list.get(Checkedid-1).reduce);
                    coupons_fee = mOrderViewBean.coupon_list.get(Checkedid-1).reduce;
                }
                tv_cun_fee.setText("\u00A5" + oreder_fee);
                if (oreder_fee <= 0){
                    tv_cun_fee.setText("\u00A50.0");
                }
            }
        });
        // Registered only when initData created the dialog, that is, when point_list had entries.
        if (integralDialog != null){
            integralDialog.setCheckedListener(new GoodsIntegralDialog.Op() {
                @Override
                public void callSubmit(double price,int integral_exchange,int integral) {
                    // The 100 threshold is tested on integral, while integral_exchange is what is
                    // shown and sent as exchangePoint. Below the threshold, price and
                    // integral_exchange are zeroed so the arithmetic below only takes the previous
                    // points price back out.
                    if (integral >= 100){
                        tv_integral_titel.setText("使用" + integral_exchange + "积分");
                        tv_integral_price.setText("-\u00A5"+price);
                    }else{
                        tv_integral_titel.setText(
                                "不可用"
                        );
                        tv_integral_price.setText("-\u00A50.0");
                        price = 0.0;
                        integral_exchange = 0;
                    }
                   // Subtract the new points price, add back the previous one, then remember the
                   // new one. Example: 95 payable with 5 applied, a new price of 8 gives 95 - 8 +
                   // 5 = 92. Below 100 points nothing is applied.
                   oreder_fee = ArithUtil.sub(oreder_fee,price);
                   oreder_fee = ArithUtil.add(oreder_fee,integral_fee);
                   integral_fee = price;
                   tv_cun_fee.setText("\u00A5" + oreder_fee);
                   orderRequestBean.exchangePoint = integral_exchange;
                    if (oreder_fee <= 0){
                        tv_cun_fee.setText("\u00A50.0");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
         // Dispatches by view id. The address row waits for a result under
         // REQUEST_CODE_CHOOSE_ADDRESS, and the dialogs are guarded against null.
         if (v.getId() == R.id.id_linearlayout_01){//提交订单
            createOrder();
        }else if (v.getId() == R.id.id_linearLayout_02){
            // Passes the current addressId so the chooser can mark it. The chosen AddressBean
            // comes back through onActivityResult.
            startActivityForResult(AddressActivity.createIntent(getContext(), AddressActivity.OPEN_TYPE_CHOOSE,orderRequestBean.addressId),REQUEST_CODE_CHOOSE_ADDRESS);
        }else if (v.getId() == R.id.id_linearLayout_03){
            // Toggling the checkbox runs its listener, which updates invoiceType and the invoice
            // area.
            if (check_billinfo.isChecked()){
                check_billinfo.setChecked(false);
            }else{
                check_billinfo.setChecked(true);
            }
        }else if (v.getId() == R.id.id_linearLayout_04){

            if (couponDialog != null){
                couponDialog.show();
            }

        }else if (v.getId() == R.id.id_linearLayout_05){
            if (expressDialog != null){
                expressDialog.show();
            }

        }else if (v.getId() == R.id.id_linearLayout_06){

            if (integralDialog != null){
                integralDialog.show();
            }

        }else if (v.getId() == R.id.id_linearLayout_10){

            if (packageDialog != null){
                packageDialog.show();
            }

        }else if (v.getId() == R.id.tv_free_shipping_buy){
            // This is started through the host activity with request code 12, so the result goes
            // to the activity's onActivityResult, not this fragment's.
            mContext.startActivityForResult(PinkageBuyAty.enterIntent(mContext),12);

        }else if (v.getId() == R.id.img_bt_show){

            rl_free_shipping_root.setVisibility(View.GONE);
        }
    }



    /**
     * Request code for the address chooser. onActivityResult matches on it.
     */
    static final int REQUEST_CODE_CHOOSE_ADDRESS = 0x01;
    private TextView tv_address_no;

    private void createOrder() {
        // An addressId of -1 is treated as "no address chosen". The order is not sent and a hint
        // is shown instead.
        if (orderRequestBean.addressId != -1){
            title = mEditTBillInfo.getText().toString().trim();
            // A company-type invoice (mRadioButton4) needs a non-empty title after trimming. A
            // personal invoice may have an empty title.
            if (check_billinfo.isChecked() && mRadioButton4.isChecked() && title.equals("")){
                THintUtil.t("请填写发票抬头");
                return;
            }
            if (check_billinfo.isChecked()){
                // The invoice JSON holds type, title and an empty memo. It is built only when the
                // invoice checkbox is checked. If it is not, invoiceInfo keeps any earlier value,
                // but invoiceType from the checkbox listener is 0.
                JSONObject object = new JSONObject();
                try {
                    object.put("type",type);
                    object.put("title",title);
                    object.put("memo","");
                }  catch (JSONException e) {
                    e.printStackTrace();
                }
                orderRequestBean.invoiceInfo = object.toString();

            }
            orderRequestBean.memo = mEditText.getText().toString();
            dialog.show();
            // The submit runs off the UI thread. On success, an "AppMaket" broadcast is sent, the
            // payment screen opens with the returned data as a String plus the total fee, and the
            // host activity finishes. On failure, the dialog closes and the protocol's message is
            // shown.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    CreateOrderProtocol protocol = new CreateOrderProtocol(mContext,orderRequestBean);
                    if (protocol.submit()){
                        Intent intent = new Intent();
                        intent.setAction("AppMaket");
                        mContext.sendBroadcast(intent);
                        dialog.dismiss();
                        PayActivity.into(mContext,(String)protocol.getData(),protocol.getTotal_fee(),true);
                        getActivity().finish();
                    }else{
                        dialog.dismiss();
                        THintUtil.t(mContext,protocol.getMsg());
                    }
                }
            });
        }else{
            THintUtil.t(mContext, getString(R.string.mall_order_adree));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetches carriers for the new address using bean.id directly, so it does not depend on
        // addressId being updated first. The rest restores the normal address row styling that
        // initData replaced when no address existed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_ADDRESS){
             AddressBean bean = (AddressBean) data.getSerializableExtra("address");
             if (bean != null){
                 getDeliveryList(orderRequestBean.cartIds,bean.id);
                 orderRequestBean.addressId = bean.id;
                 tv_addresses.setText(bean.addressee);
                 tv_moblie.setText(PrivacyMaskUtil.maskMobile(bean.mobile));
                 tv_address.setText(bean.province + bean.city + bean.region + bean.address);
                 imageView_address.setImageResource(R.drawable.icon_oreder_row);
                 ly_address_no.setVisibility(View.VISIBLE);
                 tv_address_no.setVisibility(View.GONE);
                 ly_address.setBackgroundResource(R.drawable.selector_white_background);
             }

        }
        // A bill value of 1 turns the invoice on and rebuilds invoiceInfo from the returned type
        // (default 1), title and memo. Any other value clears title and sets invoiceType to 0,
        // leaving invoiceInfo as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == BillInfoActivity.ALTER_BILL){
            int billInfo = data.getIntExtra("bill",0);
            if (billInfo == 1){
                orderRequestBean.invoiceType = 1;
                JSONObject object = new JSONObject();
                try {
                    object.put("type",data.getIntExtra("type",1));
                    object.put("title",data.getStringExtra("title"));
                    object.put("memo",data.getStringExtra("memo"));
                    title = data.getStringExtra("title");
                }  catch (JSONException e) {
                    e.printStackTrace();
                }
                orderRequestBean.invoiceInfo = object.toString();
                tv_bill.setText(getString(R.string.mall_order_has_bill));
            }else{
                title = "";
                orderRequestBean.invoiceType = 0;
                tv_bill.setText(getString(R.string.mall_order_no_bill));
            }
        }
    }

    /**
     * Asks for the carriers available for these cart ids and this address on a worker thread. If
     * submit fails, the current list, buttons and totals stay unchanged.
     */
    private void getDeliveryList(final String cartId, final long aid){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDeliveryListProtocol protocol = new GetDeliveryListProtocol(mContext,cartId,aid);
                if (protocol.submit()){
                    // The list is cleared and refilled in place on the UI thread, so the list
                    // object held by mOrderViewBean stays the same. Entry 0 of the new list becomes
                    // the selected expressType.
                    final Collection<? extends ExpressBean> list = (Collection<? extends ExpressBean>) protocol.getData();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOrderViewBean.express_lsit.clear();
                            mOrderViewBean.express_lsit.addAll(list);
                            // The inline radio buttons are rebuilt for the new list. Checking entry
                            // 0 runs the mRadioGroup listener, which recomputes express_fee and the
                            // totals from the new price.
                            mRadioGroup.removeAllViews();
                            addExpressButtons();
                            tv_express.setText(mOrderViewBean.express_lsit.get(0).name);
                            tv_express_price.setText("\u00A5"+mOrderViewBean.express_lsit.get(0).price);
                            orderRequestBean.expressType = mOrderViewBean.express_lsit.get(0).id;
                            // ExpressDialog gets the refilled list, so the indices it reports
                            // match positions in express_lsit again.
                            expressDialog.setData(mOrderViewBean.express_lsit);
                        }
                    });
                }
            }
        });

    }

    /**
     * Converts a point count to a price on a worker thread, then subtracts it from the current
     * total through compute. The progress dialog is dismissed only on the success path.
     */
    private void pointToPrice(final int point){
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetPointToPriceProtocol protocol = new SetPointToPriceProtocol(mContext,point);
                if (protocol.submit()){
                    final double price = (double)protocol.getData();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            compute(oreder_fee,price,2);
                            tv_integral_price.setText("-\u00A5" + price);
                            dialog.dismiss();
                        }
                    });
                }

            }
        });

    }


    /**
     * Type 1 adds n2 to n1, and any other type subtracts it. The result becomes oreder_fee and n2
     * becomes integral_fee. For example, compute(100, 5, 2) leaves 95 as the total and 5 as
     * integral_fee. Like the other paths, it clamps only the displayed value at zero.
     */
    private void  compute(double n1 ,double n2,int type){
        if (type == 1){
            oreder_fee =  ArithUtil.add(n1,n2);
        }else{
            oreder_fee = ArithUtil.sub(n1,n2);
        }
        integral_fee = n2;
        tv_cun_fee.setText("\u00A5"+oreder_fee);
        if (oreder_fee <= 0){
            tv_cun_fee.setText("\u00A50.0");
        }
    }

    /**
     * Adds a radio button for each carrier of express_lsit to mRadioGroup, the first checked.
     */
    private void addExpressButtons() {
        for (int i = 0;i < mOrderViewBean.express_lsit.size();i++){
            ExpressHolder holder = new ExpressHolder(mContext);
            // Each button's id is its list position, 0 to size-1. The mRadioGroup listener uses
            // that id as an index into express_lsit.
            holder.getRadioButton().setId(i);
            mRadioGroup.addView(holder.getView());
            if (i==0){
                holder.getRadioButton().setChecked(true);
            }
            holder.setData(mOrderViewBean.express_lsit.get(i));
        }
    }
}
