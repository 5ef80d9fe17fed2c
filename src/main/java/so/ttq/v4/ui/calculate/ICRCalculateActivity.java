/*
 * Screen for working out insulin-to-carbohydrate ratios (ICR): the user enters a daily insulin
 * total and a weight, asks the shared MySugarControlViewModel to calculate, and can save
 * breakfast, lunch and dinner ratios. initData wires listeners, then registers LiveData observers,
 * and only then requests the stored sugar-control data, so loaded values and results flow back
 * through those observers into the form. Clicks are routed through one onClick switch on view id,
 * with all validation done there before any view-model call. A full-screen image overlay
 * (rlPvView) explaining the calculation can be opened, closed by tapping or by Back, and
 * long-pressed to save its picture to the gallery.
 */
package so.ttq.v4.ui.calculate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.blankj.utilcode.util.KeyboardUtils;

import so.ttq.R;
import so.ttq.databinding.ActivityCalculateIcrBinding;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.helper.EditHelper;
import so.ttq.ui.dlgs.ImageHelpDlgFgmt;
import so.ttq.utils.StorageAccessHelper;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.StringTool;

public class ICRCalculateActivity extends BaseActivity_V4 implements View.OnClickListener {

    private ActivityCalculateIcrBinding binding;

    private MySugarControlViewModel viewModel;

    /**
     * Static launcher; the caller's context starts the activity, so a non-activity context would
     * need its own new-task flag.
     */
    public static void into(Context context) {
        context.startActivity(new Intent(context, ICRCalculateActivity.class));
    }

    @Override
    public View initView() {
        // The binding is created here and kept in a field, so every other method relies on
        // initView having run first.
        binding = ActivityCalculateIcrBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        // viewModel is assigned here, before the load call below; reordering would make that call
        // hit a null field.
        initViewModel();
        binding.ocView.setType("calculate_icr");
        viewModel.doLoadSugarControlData();
    }

    private void initEvent() {
        // Each field gets its own bounds, while the input filters below are built with separate
        // arguments.
        binding.etCalculateInsulin.setMaxAndMin(1, 100);
        binding.etCalculateWeight.setMaxAndMin(0.1, 200);
        binding.etCalculateIcrZc.setMaxAndMin(1, 49.9);
        binding.etCalculateIcrWc.setMaxAndMin(1, 49.9);
        binding.etCalculateIcrYc.setMaxAndMin(1, 49.9);

        //根据max min 设置过滤器
        binding.etCalculateInsulin.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 2)});
        //根据max min 设置过滤器
        binding.etCalculateWeight.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(0.1, 9999, 1)});
        //根据max min 设置过滤器
        binding.etCalculateIcrZc.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});
        //根据max min 设置过滤器
        binding.etCalculateIcrWc.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});
        //根据max min 设置过滤器
        binding.etCalculateIcrYc.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});

        binding.titleView.setRightTextClickListener(this);
        binding.llCalculateInsulin.setOnClickListener(this);
        binding.llCalculateWeight.setOnClickListener(this);
        binding.llCalculateIcrZc.setOnClickListener(this);
        binding.llCalculateIcrWc.setOnClickListener(this);
        binding.llCalculateIcrYc.setOnClickListener(this);
        binding.tvCalculateHow.setOnClickListener(this);
        binding.tvCalculate.setOnClickListener(this);
        binding.tvCalculateIcrHow.setOnClickListener(this);
        binding.tvCalculateSave.setOnClickListener(this);
        binding.pvView.setOnClickListener(this);
        // The help dialog is created fresh on each tap and shown without a tag.
        binding.tvCalculateHelp.setOnClickListener(v -> {
            ImageHelpDlgFgmt dlgFgmt = new ImageHelpDlgFgmt();
            dlgFgmt.setImageHelperRes(R.drawable.image_content_02);
            dlgFgmt.show(getSupportFragmentManager(), null);
        });

        // Returning true consumes the long press, so on release the pvView click does not run
        // and rlPvView stays visible.
        binding.pvView.setOnLongClickListener(v -> {
            showSaveDialog();
            return true;
        });
    }

    private void initViewModel() {
        // Scoped to this activity, so this screen gets its own view-model instance even though the
        // ISF screen uses the same class.
        viewModel = new ViewModelProvider(this).get(MySugarControlViewModel.class);
        viewModel.getSugarControl().observe(this, sugarControlData -> {
            // Only non-empty stored values overwrite the fields, so a missing value leaves
            // whatever is already in the field untouched; weight is never filled from stored data.
            if (!StringTool.isEmptyValue(sugarControlData.getInsulin_tdd())) {
                binding.etCalculateInsulin.setText(sugarControlData.getInsulin_tdd());
            }
            if (!StringTool.isEmptyValue(sugarControlData.getBreakfast_icr())) {
                binding.etCalculateIcrZc.setText(sugarControlData.getBreakfast_icr());
            }
            if (!StringTool.isEmptyValue(sugarControlData.getLunch_icr())) {
                binding.etCalculateIcrWc.setText(sugarControlData.getLunch_icr());
            }
            if (!StringTool.isEmptyValue(sugarControlData.getDinner_icr())) {
                binding.etCalculateIcrYc.setText(sugarControlData.getDinner_icr());
            }
        });

        // Fires whenever the view model publishes a result, not only after the calculate button:
        // it reveals and fades in the result panel, fills both result texts with the same value,
        // darkens all five inputs and relabels the calculate button.
        viewModel.getResult().observe(this, icr -> {
            binding.llCalculateResult.setVisibility(View.VISIBLE);
            CommonTools.openAlphaAnim(binding.rlCalculateResult);
            binding.tvCalculateIcr.setText(icr);
            binding.tvCalculateIcrTips.setText(getString(R.string.calculate_24, icr));
            int colorMain = ContextCompat.getColor(mContext, R.color.color_333333);
            binding.etCalculateInsulin.setTextColor(colorMain);
            binding.etCalculateWeight.setTextColor(colorMain);
            binding.etCalculateIcrZc.setTextColor(colorMain);
            binding.etCalculateIcrWc.setTextColor(colorMain);
            binding.etCalculateIcrYc.setTextColor(colorMain);
            binding.tvCalculate.setText(R.string.calculate_20);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            //进入我的糖尿病资料页面
            MySugarControlActivity.into(mContext);
        } else if (id == R.id.ll_calculate_insulin) {//每日总计
            // Tapping a row anywhere opens the keyboard for its field, giving a larger touch
            // target than the EditText alone.
            selectedEditText(binding.etCalculateInsulin);
        } else if (id == R.id.ll_calculate_weight) {//体重
            selectedEditText(binding.etCalculateWeight);
        } else if (id == R.id.ll_calculate_icr_zc) {//早餐
            selectedEditText(binding.etCalculateIcrZc);
        } else if (id == R.id.ll_calculate_icr_wc) {//午餐
            selectedEditText(binding.etCalculateIcrWc);
        } else if (id == R.id.ll_calculate_icr_yc) {//晚餐
            selectedEditText(binding.etCalculateIcrYc);
        } else if (id == R.id.tv_calculate_how) {//如何获得
            TDDCalculateActivity.into(mContext);
        } else if (id == R.id.tv_calculate_icr_how) {//如何计算 ICR
            // Opens the explanation overlay; it is closed by tapping the picture or by Back.
            binding.rlPvView.setVisibility(View.VISIBLE);
        } else if (id == R.id.pv_view) {//如何计算 ICR
            binding.rlPvView.setVisibility(View.GONE);
        } else if (id == R.id.tv_calculate) {//计算
            String dayNum = binding.etCalculateInsulin.getText().toString().trim();
            String weight = binding.etCalculateWeight.getText().toString().trim();
            // Each missing value gets its own toast and stops the calculation, insulin checked
            // first, so at most one toast appears per tap.
            if (viewModel.isEmptyValue(dayNum)) {
                showToast(getString(R.string.calculate_tips_02));
                return;
            }
            if (viewModel.isEmptyValue(weight)) {
                showToast(getString(R.string.calculate_tips_04));
                return;
            }
            // parseDouble throws NumberFormatException on non-numeric text, so this relies on the
            // input filters keeping the fields numeric.
            viewModel.calculateIcr(Double.parseDouble(dayNum), Double.parseDouble(weight));
        } else if (id == R.id.tv_calculate_save) {//保存计算 ICR
            String breakfast_icr = binding.etCalculateIcrZc.getText().toString().trim();
            String lunch_icr = binding.etCalculateIcrWc.getText().toString().trim();
            String dinner_icr = binding.etCalculateIcrYc.getText().toString().trim();

            // Saving is refused only when all three meals are empty; if at least one is filled,
            // all three strings, including empty ones, are passed on for the view model to handle.
            if (viewModel.isEmptyValue(breakfast_icr) &&
                    viewModel.isEmptyValue(lunch_icr) &&
                    viewModel.isEmptyValue(dinner_icr)) {
                showToast(getString(R.string.calculate_tips_06));
            } else {
                viewModel.setIcrData(breakfast_icr, lunch_icr, dinner_icr);
            }
        }
    }

    private void selectedEditText(EditText editText) {
        // Only requests the soft keyboard for the field; cursor position and existing text are
        // left as they are.
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * 显示保存对话框
     */
    public void showSaveDialog() {
        // The final true argument is passed to ConfirmDialog unchanged; its meaning depends on
        // that class.
        ConfirmDialog dialog = new ConfirmDialog(mContext, ResourcesUtil.getString(R.string.whether_to_save_pictures_to_albums), true);
        dialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                // Decodes the bundled explanation drawable each time rather than capturing the
                // on-screen view, so the saved image is always the same resource.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calculate_icr);
                // The millisecond timestamp gives each save a distinct file name; PNG is lossless,
                // so the quality value of 100 has no effect on the output.
                StorageAccessHelper.saveBitmapToGallery(ICRCalculateActivity.this, bitmap, "icr_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG, 100, success -> {
                    // Uses the application context so the toast does not depend on this activity
                    // still being shown when the save callback arrives.
                    Toasts.show(getApplication(), success ? ResourcesUtil.getString(R.string.save_success) : ResourcesUtil.getString(R.string.save_error_please_try));
                });
            }

            @Override
            public void cancel() {

            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the overlay first and leaves the screen only when the overlay is already
        // hidden.
        if (binding.rlPvView.getVisibility() == View.VISIBLE) {
            binding.rlPvView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
