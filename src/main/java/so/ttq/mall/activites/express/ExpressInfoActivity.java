/*
 * Shows the shipping trace for one order. into() starts it with the order number as an extra, and
 * onCreate reads that number and calls openInitialize. onLoad fetches the logistics record through
 * GetLogisticsProtocol and keeps it in infoBean. createContentFragment ignores its argument and
 * packs that field into ExpressInfoFragment's arguments under "data", so the fragment only gets
 * data once onLoad has stored it.
 */
package so.ttq.mall.activites.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.R;
import so.ttq.mall.activites.express.imp.ExpressInfoFragment;
import so.ttq.mall.activites.express.protocol.GetLogisticsProtocol;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;

public class ExpressInfoActivity extends BasisLoadSwipeActivity {

    private String orderNumber;
    private ExpressInfoBean infoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same key that into() writes; it is null when the activity is started without that extra.
        orderNumber = getIntent().getStringExtra("orderNumber");

        setContentView(R.layout.activity_express);
        setTitleText(R.string.mall_express_title);
        openInitialize();
    }

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected int getFrameId() {
        return R.id.id_mallexpress_frame;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", infoBean);
        Fragment fragment = new ExpressInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public InitializeContarct.Moled onLoad() {
        GetLogisticsProtocol protocol = new GetLogisticsProtocol(this, orderNumber);
        // On a failed submit infoBean keeps its old value, which is null on the first load, and
        // that value is returned.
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
