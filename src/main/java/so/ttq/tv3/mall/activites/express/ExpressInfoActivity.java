/*
 * Shows the shipping track of one order. into() starts the screen with the order number as an
 * extra and onCreate reads it back. onLoad fetches the logistics record with GetLogisticsProtocol
 * and keeps it in infoBean. createContentFragment then hands that bean to ExpressInfoFragment
 * under the "data" key.
 */
package so.ttq.tv3.mall.activites.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.R;
import so.ttq.tv3.mall.activites.express.imp.ExpressInfoFragment;
import so.ttq.tv3.mall.activites.express.protocol.GetLogisticsProtocol;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;

public class ExpressInfoActivity extends BasisLoadSwipeActivity {

    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one into() writes; with no such extra the order number is null.
        orderNumber = getIntent().getStringExtra("orderNumber");
        setContentView(R.layout.activity_express);
        setTitleText(R.string.mall_express_title);
        openInitialize();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes before calling super, so up navigation closes this screen whatever super
        // returns.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected int getFrameId() {
        return R.id.id_mallexpress_frame;
    }

    /**
     * Reads the infoBean field, not the moled argument, so it passes on whatever onLoad last
     * stored, which is null if no load has succeeded.
     */
    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", infoBean);
        Fragment fragment = new ExpressInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ExpressInfoBean infoBean;

    /**
     * Returns the field even when submit fails, so a failed first load yields null and a failed
     * later load yields the earlier result.
     */
    @Override
    public InitializeContarct.Moled onLoad() {
        GetLogisticsProtocol protocol = new GetLogisticsProtocol(this, orderNumber);
        if (protocol.submit()) {
            infoBean = (ExpressInfoBean) protocol.getData();
        }
        return infoBean;
    }

    public static void into(Activity mContext, String orderNumber) {
        Intent intent = new Intent();
        intent.setClass(mContext, ExpressInfoActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        mContext.startActivity(intent);
    }
}
