/*
 * Screen for working out the insulin sensitivity factor (ISF) from a daily insulin total and an
 * optional HbA1c value, using MySugarControlViewModel in the same order as the ICR screen:
 * listeners, then observers, then a request for stored data. The calculated value is written into
 * an editable target field (etCalculateTsf) rather than a read-only label, so the user can adjust
 * it before saving. The tip line below it is refreshed both when a result arrives and when the
 * keyboard for that field is hidden.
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
import so.ttq.databinding.ActivityCalculateIsfBinding;
import so.ttq.helper.EditHelper;
import so.ttq.ui.dlgs.AppAlertDlgFgmt;
import so.ttq.ui.dlgs.ImageHelpDlgFgmt;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.StringTool;

public class ISFCalculateActivity extends BaseActivity_V4 implements View.OnClickListener {

    private ActivityCalculateIsfBinding binding;

    private MySugarControlViewModel viewModel;

    public static void into(Context context) {
        context.startActivity(new Intent(context, ISFCalculateActivity.class));
    }

    @Override
    public View initView() {
        // Created before initData runs, because every listener and observer below reads from this
        // binding.
        binding = ActivityCalculateIsfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        // Must come before the load call on the next lines, since viewModel is null until
        // initViewModel assigns it.
        initViewModel();
        binding.ocView.setType("calculate_isf");
        viewModel.doLoadSugarControlData();
    }

    private void initEvent() {
        binding.etCalculateInsulin.setMaxAndMin(1, 100);
        // A lower bound of 0 here pairs with the calculate step, which sends 0 when HbA1c is left
        // empty.
        binding.etCalculateA1c.setMaxAndMin(0, 33.4);
        binding.etCalculateTsf.setMaxAndMin(1, 33.4);

        //根据max min 设置过滤器
        binding.etCalculateInsulin.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 2)});
        //根据max min 设置过滤器
        binding.etCalculateA1c.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(0, 9999, 1)});
        //根据max min 设置过滤器
        binding.etCalculateTsf.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});

        binding.titleView.setRightTextClickListener(this);
        binding.llCalculateInsulin.setOnClickListener(this);
        binding.llCalculateA1c.setOnClickListener(this);
        binding.rlCalculateResult.setOnClickListener(this);
        binding.tvCalculateHow.setOnClickListener(this);
        binding.tvCalculate.setOnClickListener(this);
        binding.tvCalculateSave.setOnClickListener(this);

        // Updates the tip with the raw, untrimmed field text, so it reflects manual edits that the
        // result observer never sees.
        binding.etCalculateTsf.setOnKeyBoardHideListener((keyCode, event) -> {
            String target = binding.etCalculateTsf.getText().toString();
            binding.tvCalculateIsfTips.setText(getString(R.string.calculate_17, target));
        });
        binding.imvHelpHbalc.setOnClickListener(view -> {
            AppAlertDlgFgmt dlgFgmt = new AppAlertDlgFgmt();
            dlgFgmt.setTitle(getString(R.string.calcutate_noun_help));
            dlgFgmt.setMessage(getString(R.string.calculate_106));
            dlgFgmt.setBtnStr(getString(R.string.app_dlg_i_know));
            dlgFgmt.show(getSupportFragmentManager(), null);
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MySugarControlViewModel.class);
        viewModel.getSugarControl().observe(this, sugarControlData -> {
            // Only the daily insulin total is prefilled from stored data; HbA1c and the target
            // stay as the user left them.
            if (!StringTool.isEmptyValue(sugarControlData.getInsulin_tdd())) {
                binding.etCalculateInsulin.setText(sugarControlData.getInsulin_tdd());
            }
        });

        viewModel.getResult().observe(this, isf -> {
            binding.llCalculateResult.setVisibility(View.VISIBLE);
            CommonTools.openAlphaAnim(binding.rlCalculateResult);
            // Writing into the editable target field means a new result overwrites any manual edit
            // made there before.
            binding.etCalculateTsf.setText(isf);
            binding.tvCalculateIsfTips.setText(getString(R.string.calculate_17, isf));
            int colorMain = ContextCompat.getColor(mContext, R.color.color_333333);
            binding.etCalculateInsulin.setTextColor(colorMain);
            binding.etCalculateA1c.setTextColor(colorMain);
            binding.tvCalculate.setText(R.string.calculate_20);
        });

        // Registered here rather than in initEvent, but it is still attached before the user can
        // interact.
        binding.tvCalculateHelp.setOnClickListener(v -> {
            ImageHelpDlgFgmt dlgFgmt = new ImageHelpDlgFgmt();
            dlgFgmt.setImageHelperRes(R.drawable.image_content_03);
            dlgFgmt.show(getSupportFragmentManager(), null);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            //进入我的糖尿病资料页面
            MySugarControlActivity.into(mContext);
        } else if (id == R.id.ll_calculate_insulin) {//每日总计
            selectedEditText(binding.etCalculateInsulin);
        } else if (id == R.id.ll_calculate_a1c) {//HbA1c
            selectedEditText(binding.etCalculateA1c);
        } else if (id == R.id.rl_calculate_result) {//计算结果
            // Tapping the result panel focuses the editable target so the calculated value can be
            // corrected.
            selectedEditText(binding.etCalculateTsf);
        } else if (id == R.id.tv_calculate_how) {//如何获得
            TDDCalculateActivity.into(mContext);
        } else if (id == R.id.tv_calculate) {//计算
            String dayNum = binding.etCalculateInsulin.getText().toString().trim();
            String hbalc = binding.etCalculateA1c.getText().toString().trim();
            if (viewModel.isEmptyValue(dayNum)) {
                showToast(getString(R.string.calculate_tips_02));
                return;
            }
            // HbA1c is optional: an empty field becomes "0" so parseDouble still succeeds, and the
            // view model receives 0. For example, insulin 40 with HbA1c empty is sent as (40.0,
            // 0.0).
            if (viewModel.isEmptyValue(hbalc)) {
                hbalc = "0";
            }
            viewModel.calculateIsf(Double.parseDouble(dayNum), Double.parseDouble(hbalc));
        } else if (id == R.id.tv_calculate_save) {//保存计算
            String target = binding.etCalculateTsf.getText().toString().trim();
            // Saves whatever is in the target field, whether calculated or typed by hand; an empty
            // field only shows a toast.
            if (!viewModel.isEmptyValue(target)) {
                viewModel.setInsulinIsfData(target);
            } else {
                showToast(getString(R.string.calculate_tips_07));
            }
        }
    }

    private void selectedEditText(EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }
}
