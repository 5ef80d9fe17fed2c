/*
 * Entry page for the 14-item urine strip test. On creation it sets up the SDK and requests the
 * user token through NdfViewModel, then wires its buttons. Three buttons open fixed web pages, one
 * asks the view model for the shop link and opens it when posted, and the camera button requests
 * camera permission before starting NdfScanActivity. Each button press first records a user action
 * under the same page code.
 */
package so.ttq.ui.hardwares.ndf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.activites.WebActivityTest;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.HardwareAtyNdfszjcBinding;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.permissions.PermissionTools;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 *      尿常规14项检测
 */
public class NdfszjcAty extends BaseActivity {


    private HardwareAtyNdfszjcBinding binding;
    private NdfViewModel viewModel;
    /**
     * Set when the shop button is pressed and cleared once the link is opened. Being a plain
     * field, it resets with each new activity instance, while the view model and its last posted
     * link can outlive that instance.
     */
    private boolean buyRequested;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HardwareAtyNdfszjcBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    private void initData(){
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes. init and requestToken run on every onCreate, but
        // requestToken returns at once when the static token is already set.
        viewModel = new ViewModelProvider(this).get(NdfViewModel.class);
        viewModel.init();
        viewModel.requestToken();
        viewModel.deviceShopLink.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This fires for each link that checkDeviceShopLink posts, and that happens only
                // on a successful request. A link not requested by a press in this activity is skipped.
                if (!buyRequested) return;
                buyRequested = false;
                // Clearing the flag before navigating means one press opens the page at most once.
                WebActivityTest.into(NdfszjcAty.this , s);
            }
        });
    }

    private void initView() {
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.hardware_ndfszjc_title);

        binding.llProduct.setOnClickListener(view -> {
            //收集行为日志
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.URINE_DOCTOR_TEST_PAPER_PAGE,
                    ActionCode.URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_PRODUCT_INTRODUCTION);

            WebActivityTest.into(NdfszjcAty.this, WebContract.NDF_INTRODUCE);
        });

        binding.llColorCard.setOnClickListener(view -> {
            //收集行为日志
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.URINE_DOCTOR_TEST_PAPER_PAGE,
                    ActionCode.URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_COLOR_CARD);

            WebActivityTest.into(NdfszjcAty.this, WebContract.NDF_COLOR_CARD);
        });

        binding.llRecord.setOnClickListener(view -> {
            //收集行为日志
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.URINE_DOCTOR_TEST_PAPER_PAGE,
                    ActionCode.URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_TEST_RECORD);

            WebActivityTest.into(NdfszjcAty.this, WebContract.NDF_DETEC_RECORD);
        });

        binding.tvToMall.setOnClickListener(view -> {
            //收集行为日志
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.URINE_DOCTOR_TEST_PAPER_PAGE,
                    ActionCode.URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_BUY_IN_SHOP);

            // The flag is set before the request so the posted link is recognised as wanted; a
            // failed request posts no link and leaves the flag set until the next successful one.
            buyRequested = true;
            viewModel.checkDeviceShopLink();
        });

        binding.ivNdfCamera.setOnClickListener(view -> {
            //收集行为日志
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.URINE_DOCTOR_TEST_PAPER_PAGE,
                    ActionCode.URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_TAKE_PHOTO);

            // The scan only starts when CAMERA permission is granted; a refusal returns silently
            // and the user stays on this page.
            PermissionTools.init(NdfszjcAty.this ,
                    ResourcesUtil.getString(R.string.permission_tips_camera_qrcode),
                    gained -> {
                        if (!gained) {
                            return;
                        }
                        startActivity(new Intent(NdfszjcAty.this, NdfScanActivity.class));
                    }, new String[]{Manifest.permission.CAMERA});
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home closes the page, and the event is still passed to super.
        if( item.getItemId() == android.R.id.home ){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
