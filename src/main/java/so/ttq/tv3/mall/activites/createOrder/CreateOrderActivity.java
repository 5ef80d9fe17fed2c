/*
 * Order-confirmation screen that loads an OrderViewBean and shows it in CreateOrderFragmnet. The
 * into helpers check the network and start it; onLoad picks GetOrderViewProtocol when no optionId
 * was passed, or PostJustBuyProtocol for an immediate purchase. createContentFragment then copies
 * the pdd ids into the loaded bean and hands it to the fragment under "data". onCreate calls
 * openInitialize after reading the extras, and it is called again after a matching activity
 * result.
 */
package so.ttq.tv3.mall.activites.createOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.R;
import so.ttq.tv3.mall.activites.createOrder.imp.CreateOrderFragmnet;
import so.ttq.tv3.mall.activites.createOrder.protocol.GetOrderViewProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.PostJustBuyProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;
import so.ttq.v3.utils.CheckUtil;

public class CreateOrderActivity extends BasisLoadSwipeActivity {
    /**
     * Raw string extras; pointId comes from "optionId" and quantity from "num", and each stays
     * null when its extra is absent.
     */
    private String goods_ids, pointId, quantity, rc_code;
    private long pddParentID;
    Fragment createOrderFragmnet;
    /**
     * Defaults to -1 here and in onCreate when no "pddID" extra is given; pddParentID defaults to
     * 0.
     */
    private long pddID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_createorder);
        setTitleText(R.string.mall_order);

        goods_ids = getIntent().getStringExtra("goods_ids");
        pointId = getIntent().getStringExtra("optionId");
        quantity = getIntent().getStringExtra("num");
        rc_code = getIntent().getStringExtra("rc_code");
        pddParentID = getIntent().getLongExtra("pddParentID", 0);
        pddID = getIntent().getLongExtra("pddID", -1);
        openInitialize();
    }

    @Override
    protected int getFrameId() {
        return R.id.id_mallorder_frame;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        Bundle bundle = new Bundle();
        // Writes into mOrderViewBean, so this needs a non-null bean from onLoad; the pdd ids
        // travel to the fragment inside the serialized bean.
        mOrderViewBean.pddParentID = pddParentID;
        mOrderViewBean.pddID = pddID;
        bundle.putSerializable("data", mOrderViewBean);
        createOrderFragmnet = new CreateOrderFragmnet();
        createOrderFragmnet.setArguments(bundle);
        return createOrderFragmnet;
    }

    /**
     * Set by onLoad and kept between loads, so a later failed GetOrderViewProtocol submit returns
     * the previous bean.
     */
    private OrderViewBean mOrderViewBean;

    @Override
    public InitializeContarct.Moled onLoad() {
        // A null or empty pointId means a normal checkout of goods_ids; any other value is an
        // immediate purchase with option, quantity, pdd ids and rc_code. Example: into passes no
        // optionId, so pointId is null and GetOrderViewProtocol is used.
        if (pointId == null || pointId.equals("")) {
            GetOrderViewProtocol getOrderViewProtocol = new GetOrderViewProtocol(this, goods_ids);
            if (getOrderViewProtocol.submit()) {
                mOrderViewBean = getOrderViewProtocol.getData();
            }
        } else {
            PostJustBuyProtocol postJustBuyProtocol = new PostJustBuyProtocol(this, goods_ids, pointId, quantity,pddParentID,pddID,rc_code);

            if (postJustBuyProtocol.submit()) {
                mOrderViewBean = postJustBuyProtocol.getData();
            } else {
                THintUtil.t(this, postJustBuyProtocol.message());
                finish();
            }
        }
        return mOrderViewBean;
    }

    public static void into(Context mContext, String goods_id) {

        if(!CheckUtil.checkIsNet(mContext))
            return;

        Intent intent = new Intent(mContext, CreateOrderActivity.class);
        intent.putExtra("goods_ids", goods_id);
        mContext.startActivity(intent);
    }

    /**
     * Omits the pdd extras, so onCreate falls back to pddParentID 0 and pddID -1.
     */
    public static void intoFromGoods(Context mContext, String goods_id, String pointId, String quantity,String rc_code) {
        if(!CheckUtil.checkIsNet(mContext))
            return;
        Intent intent = new Intent(mContext, CreateOrderActivity.class);
        intent.putExtra("goods_ids", goods_id);
        intent.putExtra("optionId", pointId);//有规格参数则是立即购买
        intent.putExtra("num", quantity);
        intent.putExtra("rc_code", rc_code);
        mContext.startActivity(intent);

    }

    public static void intoFromGoods(Context mContext, String goods_id, String pointId, String quantity, long parentid, long pddid,String rc_code) {
        if(!CheckUtil.checkIsNet(mContext))
            return;
        Intent intent = new Intent(mContext, CreateOrderActivity.class);
        intent.putExtra("goods_ids", goods_id);
        intent.putExtra("optionId", pointId);//有规格参数则是立即购买
        intent.putExtra("num", quantity);
        intent.putExtra("pddParentID", parentid);
        intent.putExtra("pddID", pddid);
        intent.putExtra("rc_code", rc_code);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 12 is handled here, reloading when its "pinkage"
        // extra is true, and that reply is not forwarded. Any other result goes to the fragment
        // once it exists, such as an ALTER_BILL result from BillInfoActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            boolean pinkage = data.getBooleanExtra("pinkage", false);
            if (pinkage) {
                openInitialize();
            }

        } else if (createOrderFragmnet != null) {
            createOrderFragmnet.onActivityResult(requestCode, resultCode, data);
        }
    }
}
