/*
 * Screen with five numeric fields, each paired with a scale view, that shows two partial results
 * and their sum. Scrolling a scale copies its value into the matching field and recomputes
 * everything. Closing the soft keyboard goes the other way: it bounds each typed value and moves
 * the scale to it. The shared MySugarControlViewModel loads the stored sugar-control record, which
 * sets the ratio scale for the current time of day and sets the last scale from getInsulin_isf.
 * calculate reads only the text fields, so the scales affect the result only through those fields.
 */
package so.ttq.v4.ui.calculate;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.databinding.ActivityCalculateCarbonBinding;
import so.ttq.helper.EditHelper;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.StringTool;

/**
 * 碳水计算
 */
public class CarbonCalculateActivity extends BaseActivity_V4 implements View.OnClickListener {

    private ActivityCalculateCarbonBinding binding;
    /**
     * The base MySugarControlViewModel, used here only to load and observe the stored record.
     */
    private MySugarControlViewModel viewModel;

    public static void into(Context context) {
        context.startActivity(new Intent(context, CarbonCalculateActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityCalculateCarbonBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        initViewModel();
        binding.ocView.setType("calculate_carbon");
        viewModel.doLoadSugarControlData();
        // post defers the starting positions until the current setup has finished. The defaults
        // 15, 10, 10, 6 and 10 correspond to 15 / 10 = 1.5 plus (10 − 6) / 10 = 0.4, which totals
        // 1.9.
        binding.hrCarbon.post(() -> {
            binding.hrCarbon.setCurScale(15);
            binding.hrCarbonRatio.setCurScale(10f);
            binding.hrSugar.setCurScale(10f);
            binding.hrSugarTarget.setCurScale(6f);
            binding.hrIsf.setCurScale(10f);
        });
    }

    private void initEvent() {
        // The carbon field gets no filter here. The ratio and last field use 1.0 as the first
        // bound, the two sugar fields use 0.1, and all four pass 1 as the last argument.
        binding.etCalculateCarbonRatio.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1.0, 9999.0, 1)});
        binding.etCalculateSugar.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(0.1, 9999.0, 1)});
        binding.etCalculateSugarTarget.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(0.1, 9999.0, 1)});
        binding.etCalculateIsf.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1.0, 9999.0, 1)});
        binding.titleView.setRightTextClickListener(this);
        binding.ivCalculateCarbon.setOnClickListener(this);
        binding.ivCalculateCarbonRatio.setOnClickListener(this);
        binding.ivCalculateSugar.setOnClickListener(this);
        binding.ivCalculateSugarTarget.setOnClickListener(this);
        binding.ivCalculateIsf.setOnClickListener(this);
        binding.tvCalculateRatioHow.setOnClickListener(this);
        binding.tvCalculateIsfHow.setOnClickListener(this);
        // The same pattern applies to all five scales. The field is rewritten only when it is
        // empty or holds a different number, so text such as "10.0" for 10f stays untouched.
        // calculate then runs on every callback. For carbon, the comparison is against the text
        // parsed as an int.
        binding.hrCarbon.setOnScrollListener(value -> {
            String etContent = binding.etCalculateCarbon.getText().toString().trim();
            if (TextUtils.isEmpty(etContent) || Integer.parseInt(etContent) != value)
                binding.etCalculateCarbon.setText(String.valueOf(value));
            calculate();
        });
        binding.hrCarbonRatio.setOnScrollListener(value -> {
            String etContent = binding.etCalculateCarbonRatio.getText().toString().trim();
            if (TextUtils.isEmpty(etContent) || Float.parseFloat(etContent) != value)
                binding.etCalculateCarbonRatio.setText(String.valueOf(value));
            calculate();
        });
        binding.hrSugar.setOnScrollListener(value -> {
            String etContent = binding.etCalculateSugar.getText().toString().trim();
            if (TextUtils.isEmpty(etContent) || Float.parseFloat(etContent) != value)
                binding.etCalculateSugar.setText(String.valueOf(value));
            calculate();
        });
        binding.hrSugarTarget.setOnScrollListener(value -> {
            String etContent = binding.etCalculateSugarTarget.getText().toString().trim();
            if (TextUtils.isEmpty(etContent) || Float.parseFloat(etContent) != value)
                binding.etCalculateSugarTarget.setText(String.valueOf(value));
            calculate();
        });
        binding.hrIsf.setOnScrollListener(value -> {
            String etContent = binding.etCalculateIsf.getText().toString().trim();
            if (TextUtils.isEmpty(etContent) || Float.parseFloat(etContent) != value)
                binding.etCalculateIsf.setText(String.valueOf(value));
            calculate();
        });
        // A height of 0 means the keyboard has closed. Each field's text goes through
        // isLessThanTargetValue with a lower bound and then isGreaterThanTargetValue with an upper
        // bound, and the returned string positions that field's scale. The bounds are: carbon 0.0
        // and 999.0, ratio 1.0 and 49.9, both sugar fields 0.1 and 33.4, and the last field 1.0
        // and 33.4.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0) {
                String greaterThan = StringTool.isGreaterThanTargetValue(StringTool.isLessThanTargetValue(binding.etCalculateCarbon.getText().toString().trim(), 0.0), 999.0);
                // The carbon scale takes an int, so the string is parsed as a double and
                // truncated; for example, "12.7" becomes 12.
                binding.hrCarbon.setCurScale((int) Double.parseDouble(greaterThan));
                greaterThan = StringTool.isGreaterThanTargetValue(StringTool.isLessThanTargetValue(binding.etCalculateCarbonRatio.getText().toString().trim(), 1.0), 49.9);
                binding.hrCarbonRatio.setCurScale(Float.parseFloat(greaterThan));
                greaterThan = StringTool.isGreaterThanTargetValue(StringTool.isLessThanTargetValue(binding.etCalculateSugar.getText().toString().trim(), 0.1), 33.4);
                binding.hrSugar.setCurScale(Float.parseFloat(greaterThan));
                greaterThan = StringTool.isGreaterThanTargetValue(StringTool.isLessThanTargetValue(binding.etCalculateSugarTarget.getText().toString().trim(), 0.1), 33.4);
                binding.hrSugarTarget.setCurScale(Float.parseFloat(greaterThan));
                greaterThan = StringTool.isGreaterThanTargetValue(StringTool.isLessThanTargetValue(binding.etCalculateIsf.getText().toString().trim(), 1.0), 33.4);
                binding.hrIsf.setCurScale(Float.parseFloat(greaterThan));
                // Focus is cleared from all five fields, so none stays active once the keyboard is
                // gone.
                binding.etCalculateCarbon.clearFocus();
                binding.etCalculateCarbonRatio.clearFocus();
                binding.etCalculateSugar.clearFocus();
                binding.etCalculateSugarTarget.clearFocus();
                binding.etCalculateIsf.clearFocus();
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MySugarControlViewModel.class);
        viewModel.getSugarControl().observe(this, sugarControl -> {
            // The hour of day selects which stored ratio to use. From 5 to 10 it uses breakfast,
            // from 11 to 15 lunch, and every other hour (16–23 and 0–4) dinner. For example, 14:xx
            // uses lunch and 03:xx uses dinner. An empty stored value leaves the scale where it
            // is.
            int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (curHour >= 5 && curHour < 11) {
                if (!StringTool.isEmptyValue(sugarControl.getBreakfast_icr()))
                    binding.hrCarbonRatio.setCurScale(Float.parseFloat(sugarControl.getBreakfast_icr()));
            } else if (curHour >= 11 && curHour < 16) {
                if (!StringTool.isEmptyValue(sugarControl.getLunch_icr()))
                    binding.hrCarbonRatio.setCurScale(Float.parseFloat(sugarControl.getLunch_icr()));
            } else {
                if (!StringTool.isEmptyValue(sugarControl.getDinner_icr()))
                    binding.hrCarbonRatio.setCurScale(Float.parseFloat(sugarControl.getDinner_icr()));
            }
            if (!StringTool.isEmptyValue(sugarControl.getInsulin_isf()))
                binding.hrIsf.setCurScale(Float.parseFloat(sugarControl.getInsulin_isf()));
        });
    }

    @Override
    public void onClick(View v) {
        // Each icon opens the keyboard on its matching field. The two "how" links open
        // ICRCalculateActivity and ISFCalculateActivity.
        if (v.getId() == R.id.iv_calculate_carbon) {
            selectedEditText(binding.etCalculateCarbon);
        } else if (v.getId() == R.id.iv_calculate_carbon_ratio) {
            selectedEditText(binding.etCalculateCarbonRatio);
        } else if (v.getId() == R.id.iv_calculate_sugar) {
            selectedEditText(binding.etCalculateSugar);
        } else if (v.getId() == R.id.iv_calculate_sugar_target) {
            selectedEditText(binding.etCalculateSugarTarget);
        } else if (v.getId() == R.id.iv_calculate_isf) {
            selectedEditText(binding.etCalculateIsf);
        } else if (v.getId() == R.id.tv_calculate_ratio_how) {
            ICRCalculateActivity.into(mContext);
        } else if (v.getId() == R.id.tv_calculate_isf_how) {
            ISFCalculateActivity.into(mContext);
        }
    }

    /**
     * Each partial result starts as "0" and is replaced only when all of its inputs are non-empty.
     * For an incomplete group, the detail line keeps its previous text while the formula line
     * counts that part as 0.
     */
    private void calculate() {
        String etCalculateCarbon = binding.etCalculateCarbon.getText().toString().trim();
        String etCalculateCarbonRatio = binding.etCalculateCarbonRatio.getText().toString().trim();
        String etCalculateSugar = binding.etCalculateSugar.getText().toString().trim();
        String etCalculateSugarTarget = binding.etCalculateSugarTarget.getText().toString().trim();
        String etCalculateIsf = binding.etCalculateIsf.getText().toString().trim();
        String ysjl = "0";
        String jzjl = "0";
        if (!StringTool.isEmptyValue(etCalculateCarbon) && !StringTool.isEmptyValue(etCalculateCarbonRatio)) {
            // ysjl is carbon / ratio, formatted with 3 passed as the digit count; for example, 45
            // and 10 give 4.5.
            ysjl = DataFormatUtils.saveGiveFractionDigit(Double.parseDouble(etCalculateCarbon) / Double.parseDouble(etCalculateCarbonRatio),
                    3);
            binding.tvCalculateYsjl.setText(getString(R.string.calculate_55, etCalculateCarbon, etCalculateCarbonRatio, String.valueOf(ysjl)));
        }
        if (!StringTool.isEmptyValue(etCalculateSugar) && !StringTool.isEmptyValue(etCalculateSugarTarget) && !StringTool.isEmptyValue(etCalculateIsf)) {
            // jzjl is (sugar − target) / last field. It is negative when sugar is below target,
            // for example (5 − 6) / 10 = −0.1.
            jzjl = DataFormatUtils.saveGiveFractionDigit((Double.parseDouble(etCalculateSugar) - Double.parseDouble(etCalculateSugarTarget)) /
                    Double.parseDouble(etCalculateIsf), 3);
            binding.tvCalculateJzjl.setText(getString(R.string.calculate_56, etCalculateSugar, etCalculateSugarTarget, etCalculateIsf, String.valueOf(jzjl)));
        }
        // Both parts are parsed back and summed with 2 passed as the digit count; for example, 4.5
        // + 0.4 gives 4.9.
        String total = DataFormatUtils.saveGiveFractionDigit((Double.parseDouble(ysjl) + Double.parseDouble(jzjl)), 2);
        binding.tvCalculateFormula.setText(getString(R.string.calculate_57, ysjl, jzjl, total));
    }

    private void selectedEditText(EditText etView) {
        KeyboardUtils.showSoftInput(etView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in initEvent for this window, so it does not
        // outlive the screen.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }
}
