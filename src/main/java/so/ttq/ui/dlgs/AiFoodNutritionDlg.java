/*
 * A dialog that pages through foods reported by an AI service, one ViewPager page per food. Each
 * page shows a ring chart of carbohydrate, fat and protein shares, the computed nutrient totals,
 * and editors for the food's name and weight. setFoods must run before the dialog reaches
 * onActivityCreated, or the dialog dismisses itself. Edits go straight into the shared Food
 * objects. Removing a page re-sets the adapter so every page is rebuilt. The right button passes
 * the edited list to OnSelectedFoodsListener, and the left button only dismisses.
 */
package so.ttq.ui.dlgs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.domain.FoodNutrientContent;
import so.ttq.net.outdated.NetAiFood;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class AiFoodNutritionDlg extends AppDialogFragment {

    private FoodAdapter mFoodAdapter;

    private OnSelectedFoodsListener mOnSelectedFoodsListener;
    /**
     * Built only by setFoods and read by the adapter, the page buttons and the listener, so every
     * page edits the same Food instances.
     */
    private ArrayList<Food> foods;

    private ViewPager viewPager;
    private TextView leftBtn;
    private TextView rightBtn;
    private View lastBtn;
    private View nextBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_food_nutrition_ai, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.app_dlg_viewpager);
        leftBtn = view.findViewById(R.id.app_dlg_l_btn);
        rightBtn = view.findViewById(R.id.app_dlg_r_btn);
        lastBtn = view.findViewById(R.id.app_dlg_last_btn);
        nextBtn = view.findViewById(R.id.app_dlg_next_btn);

        // The adapter is created here but attached in onActivityCreated, after the check that
        // foods exists.
        mFoodAdapter = new FoodAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // foods is set only through setFoods; without it there is nothing to page through, so the
        // dialog closes.
        if (foods == null) {
            dismiss();
            return;
        }

        viewPager.setAdapter(mFoodAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                disposeCurrentPosition(position);
            }
        });
        // The page listener fires only on later changes, so the buttons for the page shown first
        // are set here.
        disposeCurrentPosition(viewPager.getCurrentItem());
        lastBtn.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        nextBtn.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        rightBtn.setOnClickListener(view -> disposeClickRightEvent());
        leftBtn.setOnClickListener(view -> disposeClickLeftEvent());
    }

    /**
     * Hides the previous button on the first page and the next button on the last. With 3 foods,
     * position 0 hides previous and shows next, and position 2 shows previous and hides next. With
     * 1 food, both are hidden.
     */
    private void disposeCurrentPosition(int position) {
        if (position == 0) {
            showBtn(lastBtn, false);
        } else {
            showBtn(lastBtn, true);
        }
        if ((foods.size() - 1) == position) {
            showBtn(nextBtn, false);
        } else {
            showBtn(nextBtn, true);
        }
    }

    /**
     * INVISIBLE keeps the button's layout space, so the neighbouring controls do not shift as the
     * buttons come and go.
     */
    private void showBtn(View view, boolean is) {
        view.setEnabled(is);
        view.setVisibility(is ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Replaces any earlier list. Each food starts at weight 100, and the same 100 is passed to
     * FoodNutrientContent.aiFoodNewInstance.
     */
    public void setFoods(ArrayList<NetAiFood> foods) {
        this.foods = new ArrayList<>();
        for (NetAiFood netAiFood : foods) {
            var foodNutrientContent = FoodNutrientContent.aiFoodNewInstance(netAiFood, 100);
            var food = new Food(netAiFood.food_name, 100, foodNutrientContent);
            this.foods.add(food);
        }
    }

    /**
     * The listener receives the live list with every name and weight edited on the pages; this
     * path does not dismiss the dialog itself.
     */
    private void disposeClickRightEvent() {
        if (mOnSelectedFoodsListener != null) {
            mOnSelectedFoodsListener.onSelectedFoods(foods);
        }
    }

    private void disposeClickLeftEvent() {
        dismiss();
    }

    public void setOnSelectedFoodsListener(OnSelectedFoodsListener onSelectedFoodsListener) {
        mOnSelectedFoodsListener = onSelectedFoodsListener;
    }

    /**
     * At least one food is always kept. Setting the adapter again rebuilds all pages, so each
     * page's captured position and close-button visibility match the shorter list.
     */
    private void disposeRemove(int position) {
        if (foods.size() == 1) {
            return;
        }
        foods.remove(position);
        viewPager.setAdapter(mFoodAdapter);
        disposeCurrentPosition(viewPager.getCurrentItem());
    }

    /**
     * Each total is printed with one decimal and its unit on a second line. For example, a
     * carbohydrate purity of 0.25 at weight 200 shows "50.0" above the unit. The format uses the
     * default locale, so the decimal mark can differ.
     */
    private void showFoodNutrition(PagerHolder holder, Food food) {
        holder.carbohydrateTv.setText(String.format("%.1f", food.mathCarbohydrate()) + "\n" + food.getFoodNutrientContent().getCarbohydrateUnit());
        holder.fatTv.setText(String.format("%.1f", food.mathFat()) + "\n" + food.getFoodNutrientContent().getFatUnit());
        holder.proteinTv.setText(String.format("%.1f", food.mathProtein()) + "\n" + food.getFoodNutrientContent().getProteinUnit());
        holder.energyTv.setText(String.format("%.1f", food.mathEnergy()) + "\n" + food.getFoodNutrientContent().getEnergyUnit());
    }

    /**
     * Pages are keyed by PagerHolder objects, not by views; isViewFromObject and destroyItem reach
     * the view through the holder's pagerView.
     */
    private class FoodAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            var food = foods.get(position);
            // Inflated without a parent and attached to the container only at the end of this
            // method.
            View view = getLayoutInflater().inflate(R.layout.app_include_ai_food_nutrition, null);
            var holder = new PagerHolder(view);

            // Tapping the label button moves focus to the name editor, opens the keyboard and puts
            // the cursor at the end of the text.
            holder.foodNameBtn.setOnClickListener(view1 -> {
                holder.foodNameEditor.requestFocus();
                ContextUtil.showSoftInput(getContext(), holder.foodNameEditor);
                holder.foodNameEditor.setSelection(holder.foodNameEditor.length());
            });

            holder.foodWeightBtn.setOnClickListener(view1 -> {
                holder.foodWeightEditor.requestFocus();
                ContextUtil.showSoftInput(getContext(), holder.foodWeightEditor);
                holder.foodWeightEditor.setSelection(holder.foodWeightEditor.length());
            });

            // The close button is hidden when only one food remains, matching the guard in
            // disposeRemove.
            if (getCount() == 1) {
                holder.closeBtn.setVisibility(View.INVISIBLE);
                holder.closeBtn.setEnabled(false);
            } else {
                holder.closeBtn.setVisibility(View.VISIBLE);
                holder.closeBtn.setEnabled(true);
            }

            holder.closeBtn.setOnClickListener(view1 -> {
                // The position captured here stays valid, because every removal rebuilds all pages
                // with fresh positions.
                disposeRemove(position);
            });

            // 表盘
            holder.chart.setDrawMarkers(false);
            holder.chart.setExtraOffsets(0, 0, 0, 0);
            holder.chart.setUsePercentValues(false);
            holder.chart.getDescription().setEnabled(false);

            holder.chart.setDrawHoleEnabled(true);//使饼图呈现为圆环状（而非饼状）
            holder.chart.setHoleColor(Color.TRANSPARENT);//设置环的填充色

            holder.chart.setDrawCenterText(false);// 环中的文字是否显示

            holder.chart.setRotationEnabled(false); // 是否可以旋转（手动转动）
            holder.chart.setHighlightPerTapEnabled(false); // 点击不会放大

            holder.chart.setDrawEntryLabels(false);

            Legend l = holder.chart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);// 设置显示的位置，靠上
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);// 靠右
            l.setOrientation(Legend.LegendOrientation.VERTICAL);// 设置显示的视图，是竖直的还是水平的,此处为竖直
            l.setDrawInside(false);// 不绘制在饼状图的里面
            l.setEnabled(false);

            // The slices use per-unit purities rather than weight-scaled totals, so the ring's
            // proportions stay the same when the weight changes.
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(food.getFoodNutrientContent().getCarbohydratePurity(), getString(R.string.app_ai_food_notrition_carbohydrate)));
            entries.add(new PieEntry(food.getFoodNutrientContent().getFatPurity(), getString(R.string.app_ai_food_notrition_fat)));
            entries.add(new PieEntry(food.getFoodNutrientContent().getProteinPurity(), getString(R.string.app_ai_food_notrition_protein)));
            // The data set label takes the name at page creation; renaming in the editor does not
            // update it.
            PieDataSet dataset = new PieDataSet(entries, food.getName());

            // 设置颜色
            dataset.setColors(Color.parseColor("#f6ab36"), Color.parseColor("#02c3da"), Color.parseColor("#4dd4c6"));
            dataset.setDrawValues(false); // 设置是否显示数据实体（百分比，true:以下属性才有意义）
            dataset.setDrawIcons(false); // 设置是否显示图标
            dataset.setSliceSpace(0f); // 设置相邻扇区之间的距离
            dataset.setSelectionShift(1f);// 设置选中过后的外加宽度

            var mPieData = new PieData();
            mPieData.setDataSet(dataset);
            holder.chart.setData(mPieData);

            showFoodNutrition(holder, food);

            // The editors are filled before their watchers are added, so this initial text does
            // not trigger the watchers.
            holder.foodNameEditor.setText(food.getName());
            holder.foodWeightEditor.setText(food.getWeight() + "");

            holder.foodNameEditor.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    var string = s.toString().trim();
                    // Renames the shared Food at once, so the edited name reaches the listener on
                    // the right-button click.
                    food.setName(string);
                }
            });
            holder.foodWeightEditor.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    var string = s.toString().trim();
                    // Empty or non-integer text, such as "" or "12.5", makes parseInt throw, so
                    // the weight becomes 0 and every total shows 0.0.
                    try {
                        int weight = Integer.parseInt(string);
                        food.setWeight(weight);
                    } catch (Exception e) {
                        food.setWeight(0);
                    }
                    // Only the text totals are refreshed here; the chart is left unchanged because
                    // its slices do not depend on weight.
                    showFoodNutrition(holder, food);
                }
            });


            container.addView(view);
            return holder;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view of the holder that instantiateItem returned for this page.
            container.removeView(((PagerHolder) object).pagerView);
        }

        @Override
        public int getCount() {
            return foods.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((PagerHolder) object).pagerView;
        }

    }

    /**
     * Caches one page's views, and tags the page view with itself so the view can lead back to its
     * holder.
     */
    private class PagerHolder {
        final View pagerView;
        final View layout;
        final View closeBtn;
        final PieChart chart;
        final TextView carbohydrateTv;
        final TextView fatTv;
        final TextView proteinTv;
        final TextView energyTv;

        final EditText foodNameEditor;
        final EditText foodWeightEditor;

        final View foodNameBtn;
        final View foodWeightBtn;

        PagerHolder(View pagerView) {
            pagerView.setTag(this);
            this.pagerView = pagerView;

            layout = pagerView.findViewById(R.id.layout);
            closeBtn = pagerView.findViewById(R.id.app_close_btn);
            chart = pagerView.findViewById(R.id.app_chart);

            carbohydrateTv = pagerView.findViewById(R.id.app_dlg_carbohydrate_tv);
            fatTv = pagerView.findViewById(R.id.app_dlg_fat_tv);
            proteinTv = pagerView.findViewById(R.id.app_dlg_protein_tv);
            energyTv = pagerView.findViewById(R.id.app_dlg_energy_tv);

            foodNameEditor = pagerView.findViewById(R.id.app_food_name_editor);
            foodWeightEditor = pagerView.findViewById(R.id.app_food_weight_editor);
            foodNameBtn = pagerView.findViewById(R.id.app_dlg_food_name_editor_btn);
            foodWeightBtn = pagerView.findViewById(R.id.app_dlg_food_weight_editor_btn);
        }

    }

    public interface OnSelectedFoodsListener {
        void onSelectedFoods(ArrayList<Food> foods);
    }

    /**
     * A food entry with an editable name and weight and fixed nutrient content. Each math method
     * multiplies the matching purity by the current weight.
     */
    public static class Food {
        private final FoodNutrientContent foodNutrientContent;

        private String name;

        private int weight;

        public Food(String name, int weight, FoodNutrientContent foodNutrientContent) {
            this.foodNutrientContent = foodNutrientContent;
            this.name = name;
            this.weight = weight;
        }

        public FoodNutrientContent getFoodNutrientContent() {
            return foodNutrientContent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * For example, a carbohydrate purity of 0.3 at weight 100 gives 30.0, and at weight 0 it
         * gives 0.
         */
        public float mathCarbohydrate() {
            return getFoodNutrientContent().getCarbohydratePurity() * getWeight();
        }

        public float mathFat() {
            return getFoodNutrientContent().getFatPurity() * getWeight();
        }

        public float mathProtein() {
            return getFoodNutrientContent().getProteinPurity() * getWeight();
        }

        public float mathEnergy() {
            return getFoodNutrientContent().getEnergyPurity() * getWeight();
        }
    }
}
