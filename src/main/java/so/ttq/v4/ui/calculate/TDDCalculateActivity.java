/*
 * Calculator screen for a TDD value. The user enters a day count, an insulin amount, age and
 * weight; the view model's calculateTDD computes the result and publishes it through getResult.
 * The access action fills the insulin field with the stored daily insulin summed over the entered
 * day count. The save action passes the result field's text to setInsulinTddData, and the title's
 * right text opens MySugarControlActivity. initViewModel subscribes to every LiveData, which also
 * creates them, before any click can use them.
 */
package so.ttq.v4.ui.calculate;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;

import so.ttq.R;
import so.ttq.databinding.ActivityCalculateTddBinding;
import so.ttq.helper.EditHelper;
import so.ttq.ui.dlgs.AppAlertDlgFgmt;
import so.ttq.ui.dlgs.ImageHelpDlgFgmt;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.StringTool;

/**
 * 功能：TDD计算器。
 */
public class TDDCalculateActivity extends BaseActivity_V4 implements View.OnClickListener {

    private ActivityCalculateTddBinding binding;

    //viewModel
    private MySugarControlViewModel viewModel;

    public static void into(Context context) {
        Intent intent = new Intent(context, TDDCalculateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initView() {
        binding = ActivityCalculateTddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        initViewModel();

        binding.ocView.setType("calculate_tdd");
    }

    private void initEvent() {
        // The time field has a range but no input filter. Insulin and weight use decimal filters,
        // and age uses an integer filter, all capped at 9999.
        binding.etCalculateTime.setMaxAndMin(0, 30);
        binding.etCalculateInsulin.setMaxAndMin(1, 699);
        binding.etCalculateAge.setMaxAndMin(0, 100);
        binding.etCalculateWeight.setMaxAndMin(0.1, 200);
        binding.etCalculateTdd.setMaxAndMin(1, 699);

        binding.etCalculateInsulin.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 2)});
        binding.etCalculateAge.setFilters(new InputFilter[]{new EditHelper.IntMaxMinFilter(0, 9999)});
        binding.etCalculateWeight.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(0.1, 9999, 1)});
        // The TDD filter uses the two-argument DecimalsMaxMinFilter form, with no minimum given,
        // unlike the other fields.
        binding.etCalculateTdd.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(9999, 2)});

        binding.llCalculateTime.setOnClickListener(this);
        binding.llCalculateInsulin.setOnClickListener(this);
        binding.llCalculateAge.setOnClickListener(this);
        binding.llCalculateWeight.setOnClickListener(this);
        binding.rlCalculateResult.setOnClickListener(this);
        binding.tvCalculateAccess.setOnClickListener(this);
        binding.tvCalculate.setOnClickListener(this);
        binding.tvCalculateSave.setOnClickListener(this);

        // set title right
        binding.titleView.binding.tvTitle.setTextSize(15);
        binding.titleView.binding.imvTitleRight.setVisibility(View.VISIBLE);
        binding.titleView.binding.imvTitleRight.setImageResource(R.drawable.ic_ask_and_circle);
        // The right title icon shows a text help dialog; the help link below shows an image dialog
        // instead.
        binding.titleView.binding.imvTitleRight.setOnClickListener(view -> {
            AppAlertDlgFgmt fgmt = new AppAlertDlgFgmt();
            fgmt.setTitle(getString(R.string.calcutate_noun_help));
            fgmt.setMessage(getString(R.string.calculate_105));
            fgmt.setBtnStr(getString(R.string.app_dlg_i_know));
            fgmt.show(getSupportFragmentManager(), null);
        });
        binding.tvCalculateHelp.setOnClickListener(view -> {
            ImageHelpDlgFgmt fgmt = new ImageHelpDlgFgmt();
            fgmt.setImageHelperRes(R.drawable.image_content_01);
            fgmt.show(getSupportFragmentManager(), null);
        });
        // Opens the profile screen, which gets its own view model instance scoped to that
        // activity.
        binding.titleView.setRightTextClickListener(view -> MySugarControlActivity.into(this));
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MySugarControlViewModel.class);
        // The empty observer is kept because calling getSugarControl creates the LiveData and
        // starts the profile load. getInsulinTotal likewise creates the LiveData that
        // getInTimeInsulinTotal later posts into.
        viewModel.getSugarControl().observe(this, data -> {
        });
        viewModel.getInsulinTotal().observe(this, v -> {
            // An empty total leaves the insulin field as typed.
            if (!StringTool.isEmptyValue(v)) {
                binding.etCalculateInsulin.setText(v);
            }
        });
        // On each result, this reveals the result area and fades it in, writes the value into the
        // editable TDD field, resets the four input colors and relabels the calculate button with
        // R.string.calculate_20.
        viewModel.getResult().observe(this, v -> {
            binding.llCalculateResult.setVisibility(View.VISIBLE);
            CommonTools.openAlphaAnim(binding.rlCalculateResult);
            binding.etCalculateTdd.setText(v);
            int color = ContextCompat.getColor(mContext, R.color.color_333333);
            binding.etCalculateTime.setTextColor(color);
            binding.etCalculateInsulin.setTextColor(color);
            binding.etCalculateAge.setTextColor(color);
            binding.etCalculateWeight.setTextColor(color);
            binding.tvCalculate.setText(R.string.calculate_20);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_calculate_time) {
            selectedEditText(binding.etCalculateTime);
        } else if (id == R.id.ll_calculate_insulin) {
            selectedEditText(binding.etCalculateInsulin);
        } else if (id == R.id.ll_calculate_age) {
            selectedEditText(binding.etCalculateAge);
        } else if (id == R.id.ll_calculate_weight) {
            selectedEditText(binding.etCalculateWeight);
        } else if (id == R.id.rl_calculate_result) {
            selectedEditText(binding.etCalculateTdd);
        } else if (id == R.id.tv_calculate_access) {//一键获取
            String time = binding.etCalculateTime.getText().toString().trim();
            if (viewModel.isEmptyValue(time)) return;
            // The day count is parsed as a double and truncated, so "7.9" sums 7 days. An empty
            // time field returns silently, without a toast.
            viewModel.getInTimeInsulinTotal((int) (Double.parseDouble(time)));
        } else if (id == R.id.tv_calculate) {//计算
            String time = binding.etCalculateTime.getText().toString().trim();
            String insulin = binding.etCalculateInsulin.getText().toString().trim();
            String age = binding.etCalculateAge.getText().toString().trim();
            String weight = binding.etCalculateWeight.getText().toString().trim();
            // Inputs are checked in the order time, insulin, age, weight. The first empty one
            // shows its own tip and stops, so a tap shows at most one toast.
            if (viewModel.isEmptyValue(time)) {
                showToast(getString(R.string.calculate_tips_01));
                return;
            }
            if (viewModel.isEmptyValue(insulin)) {
                showToast(getString(R.string.calculate_tips_02));
                return;
            }
            if (viewModel.isEmptyValue(age)) {
                showToast(getString(R.string.calculate_tips_03));
                return;
            }
            if (viewModel.isEmptyValue(weight)) {
                showToast(getString(R.string.calculate_tips_04));
                return;
            }
            viewModel.calculateTDD(Double.parseDouble(time), Double.parseDouble(insulin), Double.parseDouble(age), Double.parseDouble(weight));
        } else if (id == R.id.tv_calculate_save) {
            String result = binding.etCalculateTdd.getText().toString().trim();
            // Saving needs a non-empty TDD field, whether typed or calculated; otherwise
            // R.string.calculate_tips_05 is shown.
            if (!viewModel.isEmptyValue(result)) {
                viewModel.setInsulinTddData(result);
            } else {
                showToast(getString(R.string.calculate_tips_05));
            }
        }
    }

    private void selectedEditText(EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }

}
