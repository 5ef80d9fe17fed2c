/*
 * Drives a daily intake calculator screen. Age, height, weight and an activity-strength choice
 * become a total-energy figure in IntakeCalculateViewModel, and the screen then shows
 * carbohydrate, protein and fat gram targets and per-meal pie charts. initData wires listeners,
 * the strength grid and the ViewModel observers in that order, then asks the ViewModel to load
 * sugar-control data. When that data arrives, the age field is preset to 18, which also runs the
 * age text watcher. The watcher, disposeAgeData and the calculate button all branch on age 18.
 * Under 18, the height, weight and strength inputs are hidden and skipped.
 */
package so.ttq.v4.ui.calculate;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.ActivityCalculateIntakeBinding;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.custom.CustomPieChart;
import so.ttq.v4.network.model.IntakeStrengthData;
import so.ttq.v4.tools.CommonTools;

/**
 * 摄入计算
 */
public class IntakeCalculateActivity extends BaseActivity_V4 implements View.OnClickListener {

    private ActivityCalculateIntakeBinding binding;

    private IntakeCalculateViewModel viewModel;
    private BaseQuickAdapter strengthAdapter;
    /**
     * Holds the selected strength item's adapter position, and -1 means nothing is selected yet.
     * It is passed to the ViewModel as the column index into its ratio table, so it must stay
     * within the four strength items.
     */
    private int strengthPos = -1;

    public static void into(Context mContext) {
        Intent intent = new Intent(mContext, IntakeCalculateActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public View initView() {
        binding = ActivityCalculateIntakeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The text watcher registered here calls viewModel, but it only fires on later text
        // changes, by which time initViewModel has assigned the field.
        initEvent();
        initAdapter();
        initViewModel();

        // Starts the ratio title with 2. disposeAgeData rewrites it to 2 or 5 once an age is
        // known.
        binding.tvCalculateRatioTitle.setText(getString(R.string.calculate_86, 2));
        binding.ocView.setType("calculate_intake");

        viewModel.doLoadSugarControlData();
    }

    private void initEvent() {
        // The bounds go to the custom input fields. Height only gets a lower bound of 110, which
        // keeps height minus 105 positive in the adult formula.
        binding.etCalculateAge.setMaxAndMin(0d, 100d);
        binding.etCalculateHeight.setMin(110d);
        binding.etCalculateWeight.setMaxAndMin(0.1d, 200d);

        binding.titleView.setRightTextClickListener(this);
        binding.ivCalculateAge.setOnClickListener(this);
        binding.ivCalculateHeight.setOnClickListener(this);
        binding.ivCalculateWeight.setOnClickListener(this);
        binding.tvCalculate.setOnClickListener(this);


        binding.etCalculateAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped, so clearing the age leaves the last layout and
                // background in place.
                if (!TextUtils.isEmpty(s.toString())) {
                    disposeAgeData(Double.parseDouble(s.toString()));
                    // This is passed as a string, and the ViewModel parses it as an integer. A
                    // decimal such as "18.5" fails that parse, becomes 0 and selects the children
                    // background, even though disposeAgeData has just used the adult layout.
                    viewModel.setAge(binding.etCalculateAge.getText().toString().trim());
                }
            }
        });

        // The slider reports its lower thumb as the carbohydrate share and its upper thumb as
        // carbohydrate plus fat. For example, 50 and 80 show carbohydrate 50%, fat 30% and protein
        // 20%.
        binding.bsView.setProgressChangeListener((carbon, carbonAndFat) -> {
            binding.tvCalculateCarbonRatio.setText(carbon + "%");
            binding.tvCalculateFatRatio.setText((carbonAndFat - carbon) + "%");
            binding.tvCalculateProteinRatio.setText((100 - carbonAndFat) + "%");
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(IntakeCalculateViewModel.class);
        viewModel.getIntakeStrengths().observe(this, data -> strengthAdapter.setList(data));
        // The loaded data itself is not read. Its arrival only resets the age to 18, and setText
        // then also triggers the age watcher.
        viewModel.getSugarControl().observe(this, data -> {
            int age = 18;
            binding.etCalculateAge.setText(String.valueOf(age));
            disposeAgeData(age);
        });
        // Runs each time a new total energy is posted by either calculate method. It reveals the
        // result block and turns the inputs' text dark.
        viewModel.getTotalEnergy().observe(this, data -> {
            binding.llCalculateResult.setVisibility(View.VISIBLE);
            CommonTools.openAlphaAnim(binding.llCalculateResult1);

            int color = ContextCompat.getColor(mContext, R.color.color_333333);
            binding.etCalculateAge.setTextColor(color);
            binding.etCalculateHeight.setTextColor(color);
            binding.etCalculateWeight.setTextColor(color);
            binding.tvCalculate.setText(R.string.calculate_20);

            //摄入能量
            binding.tvCalculateEnergy.setText(DataFormatUtils.stripTrailingZeros(String.valueOf(data)));
            //碳水化合物·蛋白质·脂肪百分比
            int carbo = binding.bsView.getMin();
            // The percentages are read from the slider's thumbs at result time, so moving the
            // slider after calculating does not update the grams until the next calculation.
            int protein = 100 - binding.bsView.getMax();
            // Grams use 4 kcal per gram for carbohydrate and protein and 9 for fat. For 1800 kcal
            // with 50/20/30 percent, that gives 225 g, 90 g and 60 g, before saveGiveFraction is
            // applied.
            int fat = binding.bsView.getMax() - carbo;
            //每日三餐摄入建议
            //1.碳水化合物克数(g)
            double carboG = DataFormatUtils.saveGiveFraction(((data * carbo / 100.0) / 4),1);
            //2.蛋白质克数(g)
            double proteinG = DataFormatUtils.saveGiveFraction(((data * protein / 100.0) / 4),1);
            //3.脂肪克数(g)
            double fatG = DataFormatUtils.saveGiveFraction(((data * fat / 100.0) / 9),1);
            //营养素总克数
            float totalGramNum = BigDecimal.valueOf(carboG)
                    .add(BigDecimal.valueOf(proteinG))
                    .add(BigDecimal.valueOf(fatG)).floatValue();
            //饼状图 碳水化合物
            float carboOne = BigDecimal.valueOf(carboG)
                    .divide(BigDecimal.valueOf(totalGramNum), 5, RoundingMode.HALF_UP).floatValue() * 100.0f;
            //饼状图 蛋白质
            float proteinOne = BigDecimal.valueOf(proteinG)
                    .divide(BigDecimal.valueOf(totalGramNum), 5, RoundingMode.HALF_UP).floatValue() * 100.0f;
            //饼状图 脂肪
            float fatOne = BigDecimal.valueOf(fatG)
                    .divide(BigDecimal.valueOf(totalGramNum), 5, RoundingMode.HALF_UP).floatValue() * 100.0f;

            //碳水化合物·蛋白质·脂肪 克数
            binding.tvCalculateCarbon.setText(getString(R.string.calculate_93, DataFormatUtils.stripTrailingZeros(String.valueOf(carboG))));
            // The pie slices come from each nutrient's share of total grams, not of energy. In the
            // example, 225, 90 and 60 of 375 g become 60, 24 and 16. totalGramNum must be
            // non-zero, or the BigDecimal division throws ArithmeticException.
            binding.tvCalculateProtein.setText(getString(R.string.calculate_93, DataFormatUtils.stripTrailingZeros(String.valueOf(proteinG))));
            binding.tvCalculateFat.setText(getString(R.string.calculate_93, DataFormatUtils.stripTrailingZeros(String.valueOf(fatG))));

            //饼状图 早餐 碳水化合物·蛋白质·脂肪
            String carboOneTxt = disposeValueToRatio(carboG, 20);
            String proteinOneTxt = disposeValueToRatio(proteinG, 20);
            String fatOneTxt = disposeValueToRatio(fatG, 20);
            // Breakfast labels show 20% of each daily gram amount, for example 45, 18 and 12 g,
            // while the slice sizes stay the daily proportions.
            binding.chartBreakfast.setData(createChartList(carboOne, proteinOne, fatOne, carboOneTxt, proteinOneTxt, fatOneTxt));

            //饼状图 正餐 碳水化合物·蛋白质·脂肪
            String carboTwoTxt = disposeValueToRatio(carboG, 40);
            String proteinTwoTxt = disposeValueToRatio(proteinG, 40);
            String fatTwoTxt = disposeValueToRatio(fatG, 40);
            // Lunch and dinner each get 40% of the daily grams, so one list is built and given to
            // both charts.
            List<CustomPieChart.ChartBean> chartData2 = createChartList(carboOne, proteinOne, fatOne, carboTwoTxt, proteinTwoTxt, fatTwoTxt);
            binding.chartLunch.setData(chartData2);
            binding.chartDinner.setData(chartData2);
        });
        // The posted value is a drawable resource id, either the adult or the children background.
        viewModel.getAgeBgImage().observe(this, id -> Glide.with(binding.ivCalculateHead).load(id).into(binding.ivCalculateHead));
    }

    private void initAdapter() {
        (strengthAdapter = new BaseQuickAdapter<IntakeStrengthData, BaseViewHolder>(R.layout.item_calculate_intake_strength) {
            @Override
            protected void convert(BaseViewHolder helper, IntakeStrengthData item) {
                // Only the item at strengthPos gets the highlighted background and text colour.
                // The others use the grey style.
                helper.setBackgroundResource(R.id.tv_strength_title, helper.getLayoutPosition() == strengthPos ? R.drawable.bg_1_65d2de_5_f5fcfc : R.drawable.bg_5_f5f5f5);
                helper.setTextColorRes(R.id.tv_strength_title, helper.getLayoutPosition() == strengthPos ? R.color.color_00b9cd : R.color.color_999999);
                helper.setText(R.id.tv_strength_title, item.getName());
                helper.setText(R.id.tv_strength_tips, item.getTips());

                // The first item's tips are always hidden. Every other item shows its tips only
                // while it is selected.
                if (helper.getLayoutPosition() == 0) {
                    helper.setVisible(R.id.tv_strength_tips, false);
                } else {
                    helper.setVisible(R.id.tv_strength_tips, helper.getLayoutPosition() == strengthPos);
                }
            }
        }).addChildClickViewIds(R.id.tv_strength_title);

        // Selecting a new item redraws the whole list, so the previous highlight is cleared.
        // Tapping the current item again does nothing.
        strengthAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position != strengthPos) {
                strengthPos = position;
                strengthAdapter.notifyDataSetChanged();
            }
        });

        // Four columns fit the four strength items in one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        binding.rvStrength.setLayoutManager(manager);
        binding.rvStrength.setAdapter(strengthAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            MySugarControlActivity.into(mContext);
        } else if (id == R.id.iv_calculate_age) {
            selectedEditText(binding.etCalculateAge);
        } else if (id == R.id.iv_calculate_height) {
            selectedEditText(binding.etCalculateHeight);
        } else if (id == R.id.iv_calculate_weight) {
            selectedEditText(binding.etCalculateWeight);
        } else if (id == R.id.tv_calculate) {

            String ageValue = binding.etCalculateAge.getText().toString().trim();

            // Age is checked first because it decides which other inputs are required.
            if (viewModel.isEmptyValue(ageValue)) {
                showToast(getString(R.string.calculate_tips_03));
                return;
            }

            double age = Double.parseDouble(ageValue);

            //小于18岁
            if (age < 18) {
                // The child formula needs only age, so height, weight and strength are neither
                // checked nor used.
                viewModel.calculateChildIntake(age);
            }
            //成年人
            else {
                // Adults are validated in the order height, weight, strength, and only the first
                // missing value is reported.
                String height = binding.etCalculateHeight.getText().toString().trim();
                String weight = binding.etCalculateWeight.getText().toString().trim();
                if (viewModel.isEmptyValue(height)) {
                    showToast(getString(R.string.calculate_tips_08));
                    return;
                }
                if (viewModel.isEmptyValue(weight)) {
                    showToast(getString(R.string.calculate_tips_04));
                    return;
                }
                if (strengthPos == -1) {
                    showToast(getString(R.string.calculate_tips_09));
                    return;
                }

                // strengthPos here is always between 0 and 3, because the -1 case returned above.
                viewModel.calculateAdultIntake(Double.parseDouble(height), Double.parseDouble(weight), strengthPos);
            }
        }
    }

    private void selectedEditText(EditText editText) {
        // Only opens the soft keyboard for the given field. It does not change any value.
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * Age 18 is the switch point. Under 18, the title gets 2 and the under-18 rate text, and the
     * adult inputs and tips are hidden. At 18 or older, the title gets 5 and those views are
     * shown.
     */
    private void disposeAgeData(double age) {
        int cho = age < 18 ? 2 : 5;
        binding.tvCalculateRatioTitle.setText(getString(R.string.calculate_86, cho));
        binding.tvRate.setText(getString(age < 18 ? R.string.calculate_90 : R.string.calculate_rate));
        binding.llCalculateAdult.setVisibility(age < 18 ? View.GONE : View.VISIBLE);
        binding.tvCalculateTips.setVisibility(age < 18 ? View.GONE : View.VISIBLE);
    }

    /**
     * Slices are always ordered carbohydrate, protein, fat. The carbohydrate label is drawn in
     * white and the other two in grey.
     */
    private List<CustomPieChart.ChartBean> createChartList(float carboOne, float proteinOne, float fatOne, String carboTwoTxt, String proteinTwoTxt, String fatTwoTxt) {
        int whiteColor = ContextCompat.getColor(mContext, com.belbefen.common.R.color.white);
        int grayColor = ContextCompat.getColor(mContext, R.color.color_4F4F4F);

        List<CustomPieChart.ChartBean> chartData = new ArrayList<>();
        chartData.add(new CustomPieChart.ChartBean(carboOne, ContextCompat.getColor(mContext, R.color.color_F7AC39),
                getString(R.string.item_message_co2), whiteColor, carboTwoTxt));
        chartData.add(new CustomPieChart.ChartBean(proteinOne, ContextCompat.getColor(mContext, R.color.color_A4D351),
                getString(R.string.app_ai_food_notrition_protein), grayColor, proteinTwoTxt));
        chartData.add(new CustomPieChart.ChartBean(fatOne, ContextCompat.getColor(mContext, R.color.color_07C3D6),
                getString(R.string.app_ai_food_notrition_fat), grayColor, fatTwoTxt));
        return chartData;
    }

    /**
     * Gives the share of a daily amount for one meal. For example, 225 g at 40 becomes 90 g,
     * formatted with the same gram string as the daily totals.
     */
    private String disposeValueToRatio(double value, int ratio) {
        double ratioResult = DataFormatUtils.saveGiveFraction((value * ratio / 100.0),1);
        return getString(R.string.calculate_93, DataFormatUtils.stripTrailingZeros(String.valueOf(ratioResult)));
    }
}
