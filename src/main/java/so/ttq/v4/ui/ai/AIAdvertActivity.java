/*
 * Shows a full-screen promotional page for an AI device, drawn under a transparent status bar.
 * Each creation increments a per-member view counter through AIAdvertViewModel. The shop button
 * opens the purchase link, fetching it first when it is not known. The dismiss button overwrites
 * the counter with 3 and goes back. Callers start the screen for a result through either into
 * overload.
 */
package so.ttq.v4.ui.ai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.ActivityAiAdvertBinding;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttqv2.utils.LanguageUtil;

public class AIAdvertActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAiAdvertBinding binding;
    private AIAdvertViewModel viewModel;

    /**
     * Starts the screen for a result, and the caller receives it under requestCode.
     */
    public static void into(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AIAdvertActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void into(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AIAdvertActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window draw the system bar background itself with a transparent color, and uses
        // layout flags so the content extends under the status bar.
        Window window = this.getWindow();
        //设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消透明状态栏flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //设置布局顶部全屏显示
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        binding = ActivityAiAdvertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // rlTitle is resized to the status bar height so it acts as a spacer that keeps the
        // content below the bar.
        int statusBarHeight = DeminUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams rlParams = binding.rlTitle.getLayoutParams();
        rlParams.height = statusBarHeight;
        binding.rlTitle.setLayoutParams(rlParams);
        // The traditional Chinese locale gets its own title image, and every other language gets
        // the default one.
        if (LanguageUtil.INSTANCE.isTraditionalChinese()) {
            binding.titleView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ai_advert_03_hk));
        } else {
            binding.titleView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ai_advert_03));
        }

        initEvent();
        // initViewModel must run before addAiAdvertCount because it is what assigns viewModel.
        // Every onCreate adds one view, including a re-creation.
        initViewModel();
        Glide.with(this).asGif().load(R.drawable.ic_ai_advert_01).into(binding.ivAiAdvert);
        viewModel.addAiAdvertCount();

    }

    private void initEvent() {
        binding.ivClose.setOnClickListener(this);
        binding.tvAiShop.setOnClickListener(this);
        binding.tvAiNot.setOnClickListener(this);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AIAdvertViewModel.class);

        // When a fetched link arrives, it is opened straight away.
        viewModel.getDeviceShopLink().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String link) {
                AnalysisUrlUtil.disPatchUrl(AIAdvertActivity.this, link);
            }
        });

        // awaitState shows or hides the waiting dialog while the link request is in flight.
        viewModel.getAwaitState().observe(this, aBoolean -> {
            Dlgs.showAwait(getSupportFragmentManager(), aBoolean);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            onBackPressed();
        } else if (id == R.id.tv_ai_shop) {
            // A link that is already cached is opened directly. Otherwise a fetch starts, and the
            // observer opens the link once it arrives.
            if (viewModel.getDeviceShopLink().getValue() != null) {
                AnalysisUrlUtil.disPatchUrl(this, viewModel.getDeviceShopLink().getValue());
            } else {
                viewModel.checkDeviceShopLink();
            }

        } else if (id == R.id.tv_ai_not) {
            // Stores 3 as the counter no matter what value it held before.
            viewModel.setAiAdvertCount(3);
            onBackPressed();
        }
    }
}
