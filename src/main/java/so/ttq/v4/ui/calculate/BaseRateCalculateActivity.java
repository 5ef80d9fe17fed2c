/*
 * Screen that takes a daily total and a ratio, hands them to BaseRateCalculateViewModel, and shows
 * the returned per-slot list and total. initData wires the clicks first, then subscribes to the
 * view model's LiveData, then builds the list adapter, and only after that calls
 * doLoadSugarControlData. That order lets the loaded sugar-control record reach an observer that
 * already exists, so it can prefill the total field. Data moves in one direction: clicks call
 * setSixSection or calculateBaseRate, and the view model pushes state back through
 * getIsSixSection, getBaseRates and getBaseTotal. Those observers are where the toggle styling and
 * the result views get updated.
 */
package so.ttq.v4.ui.calculate;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import so.ttq.R;
import so.ttq.databinding.ActivityCalculateBaseRateBinding;
import so.ttq.helper.EditHelper;
import so.ttq.ui.dlgs.AppAlertDlgFgmt;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.StringTool;
import so.ttq.v4.tools.helper.BaseRateSectionHelper;

/**
 * 基础率计算
 */
public class BaseRateCalculateActivity extends BaseActivity_V4 implements View.OnClickListener {

    /**
     * Raw-typed adapter created in initAdapter. The getBaseRates observer passes each new list
     * straight to its setList.
     */
    private BaseQuickAdapter mAdapter;
    private BaseRateCalculateViewModel viewModel;
    private ActivityCalculateBaseRateBinding binding;

    /**
     * Launches the screen with an explicit intent that carries no extras.
     */
    public static void into(Context context) {
        context.startActivity(new Intent(context, BaseRateCalculateActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityCalculateBaseRateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Observers must be registered before doLoadSugarControlData runs, or the loaded record
        // would have no prefill handler.
        initEvent();
        initViewModel();
        initAdapter();
        binding.ocView.setType("calculate_base");
        viewModel.doLoadSugarControlData();
    }

    private void initEvent() {
        binding.etCalculateInsulin.setMaxAndMin(1.0, 100.0);
        binding.etCalculateRatio.setMaxAndMin(30.0, 70.0);
        // setFilters replaces any filters already on the field, so this array is the whole filter
        // list for the total field. The ratio field gets only the setMaxAndMin bounds above.
        binding.etCalculateInsulin.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1.0, 9999.0, 2)});
        // The title's right text is routed through onClick (the tv_right branch). The right image
        // gets its own lambda below.
        binding.titleView.setRightTextClickListener(this);
        binding.ivCalculateInsulin.setOnClickListener(this);
        binding.ivCalculateRatio.setOnClickListener(this);
        binding.tvCalculateSix.setOnClickListener(this);
        binding.tvCalculateNine.setOnClickListener(this);
        binding.tvCalculateHow.setOnClickListener(this);
        binding.tvCalculate.setOnClickListener(this);
        binding.titleView.binding.imvTitleRight.setVisibility(View.VISIBLE);
        binding.titleView.binding.imvTitleRight.setImageResource(R.drawable.ic_ask_and_circle);
        // Each help icon builds a fresh AppAlertDlgFgmt with a title, a message and one button
        // label, and shows it with a null tag.
        binding.titleView.binding.imvTitleRight.setOnClickListener(view -> {
            AppAlertDlgFgmt dlgFgmt = new AppAlertDlgFgmt();
            dlgFgmt.setTitle(getString(R.string.calcutate_noun_help));
            dlgFgmt.setMessage(getString(R.string.calculate_107));
            dlgFgmt.setBtnStr(getString(R.string.app_dlg_i_know));
            dlgFgmt.show(getSupportFragmentManager(), null);
        });
        binding.imvHelpHbalc.setOnClickListener(view -> {
            AppAlertDlgFgmt dlgFgmt = new AppAlertDlgFgmt();
            dlgFgmt.setTitle(getString(R.string.calculate_reminder));
            dlgFgmt.setMessage(getString(R.string.calculate_108));
            dlgFgmt.setBtnStr(getString(R.string.app_dlg_i_know));
            dlgFgmt.show(getSupportFragmentManager(), null);
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(BaseRateCalculateViewModel.class);
        // Fires on subscription with the initial true, so the six button starts selected. Each
        // change swaps the background and text colour of the two buttons, so the chosen one
        // carries bg_1_65d2de_5_f5fcfc and color_00b9cd, and the other carries the grey pair.
        viewModel.getIsSixSection().observe(this, isChecked -> {
            binding.tvCalculateSix.setBackgroundResource(isChecked ? R.drawable.bg_1_65d2de_5_f5fcfc :
                    R.drawable.bg_5_f5f5f5);
            binding.tvCalculateNine.setBackgroundResource(isChecked ? R.drawable.bg_5_f5f5f5 :
                    R.drawable.bg_1_65d2de_5_f5fcfc);
            binding.tvCalculateSix.setTextColor(ContextCompat.getColor(mContext, isChecked ? R.color.color_00b9cd :
                    R.color.color_999999));
            binding.tvCalculateNine.setTextColor(ContextCompat.getColor(mContext, isChecked ? R.color.color_999999 :
                    R.color.color_00b9cd));
        });
        viewModel.getSugarControl().observe(this, sugarControl -> {
            // Prefills only when the stored value is non-empty, so an empty record leaves the
            // field as it is.
            if (!StringTool.isEmptyValue(sugarControl.getInsulin_tdd())) {
                binding.etCalculateInsulin.setText(sugarControl.getInsulin_tdd());
            }
        });
        // Runs after each calculateBaseRate. It reveals the result block, hands the new list to
        // the adapter, resets both fields to color_333333, and relabels the button with
        // calculate_20.
        viewModel.getBaseRates().observe(this, list -> {
            binding.llCalculateResult.setVisibility(View.VISIBLE);
            CommonTools.openAlphaAnim(binding.rvView);
            mAdapter.setList(list);
            int normalColor = ContextCompat.getColor(mContext, R.color.color_333333);
            binding.etCalculateInsulin.setTextColor(normalColor);
            binding.etCalculateRatio.setTextColor(normalColor);
            binding.tvCalculate.setText(R.string.calculate_20);
        });
        // The view model has already formatted the total, so the string is shown as is.
        viewModel.getBaseTotal().observe(this, binding.tvTotalBaseRate::setText);
    }

    private void initAdapter() {
        // Each row binds one bean's time string and base-rate string into
        // item_calculate_base_rate.
        mAdapter = new BaseQuickAdapter<BaseRateSectionHelper.BaseRateBean, BaseViewHolder>(R.layout.item_calculate_base_rate) {
            @Override
            protected void convert(BaseViewHolder helper, BaseRateSectionHelper.BaseRateBean item) {
                helper.setText(R.id.iv_base_rate_time, item.getTime());
                helper.setText(R.id.iv_base_rate_value, item.getBaseRate());
            }
        };
        binding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Branches on the view id. tv_right is the title's right text, registered through
        // setRightTextClickListener.
        if (v.getId() == R.id.tv_right) {
            MySugarControlActivity.into(mContext);
        } else if (v.getId() == R.id.tv_calculate_six) {
            viewModel.setSixSection(true);
        } else if (v.getId() == R.id.tv_calculate_nine) {
            viewModel.setSixSection(false);
        } else if (v.getId() == R.id.iv_calculate_insulin) {
            selectedEditText(binding.etCalculateInsulin);
        } else if (v.getId() == R.id.iv_calculate_ratio) {
            selectedEditText(binding.etCalculateRatio);
        } else if (v.getId() == R.id.tv_calculate_how) {
            TDDCalculateActivity.into(mContext);
        } else if (v.getId() == R.id.tv_calculate) {
            // Both inputs are trimmed and checked in order, total first, so at most one toast
            // appears. Only when both are non-empty are the raw strings passed on, and the view
            // model parses them as BigDecimal.
            String tdd = binding.etCalculateInsulin.getText().toString().trim();
            String icr = binding.etCalculateRatio.getText().toString().trim();
            if (viewModel.isEmptyValue(tdd)) {
                showToast(getString(R.string.calculate_tips_02));
            } else if (viewModel.isEmptyValue(icr)) {
                showToast(getString(R.string.calculate_tips_10));
            } else {
                viewModel.calculateBaseRate(tdd, icr);
            }
        }
    }

    /**
     * Shared by both icon clicks. It only asks KeyboardUtils to show the soft keyboard for the
     * given field.
     */
    private void selectedEditText(EditText etView) {
        KeyboardUtils.showSoftInput(etView);
    }
}
