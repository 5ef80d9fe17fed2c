/*
 * Adds up carbohydrate grams from a list of chosen foods plus a manually typed adjustment, and
 * hands a text summary back to the screen that started it. The float totalCho is the shared
 * running total: the adjustment field's watcher applies only the change in the typed value, food
 * rows report count changes and deletions through the holder callbacks, and a result from the food
 * picker rebuilds the rows and recomputes the total from the adjustment. Past records load on a
 * worker thread and their rows are attached on the UI thread. The add button returns the summary
 * under KEY_CHO before the screen finishes.
 */
package so.ttq.v3.activites.Record;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Queue;

import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.dialog.imp.GuideDialog;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.FoodCalcHolder;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.pop.RecordPop;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.GuideUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 * CHO计算器
 */
public class CHOCalActivity extends BasisSwipeActivity implements FoodCalcHolder.onFoodEditListener, View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Starts at 0 and is set to 1 the first time a guide dialog is dismissed.
     */
    int index;
    public static final String KEY_CHO = "food_cho";
    /**
     * Joins the food list and the integer total in prepareResult's string, so whoever splits the
     * result must use the same separator.
     */
    public static String speporator = ":@:";
    private LinearLayout food_container;
    private TextView tvw_cho_total;
    private RelativeLayout cho_modify;
    private TextView tvw_add;
    private TextView tvw_cancel;
    private LinearLayout history_container;
    private TextView tvw_food_value_hint;
    private TextView tvw_add_food;
    /**
     * Kept equal to modify plus, for each food, carbohydrate times count divided by 100.
     */
    private float totalCho;
    /**
     * Last successfully parsed adjustment, so the watcher can apply only the difference from it.
     */
    private float modify;
    private EditText et_modify;
    public static final int REQUEST_CODE = 1;
    private NestedScrollView mNestedScrollView;
    private Queue<RecordPop> queue = new ArrayDeque<>();
    /**
     * Foods currently shown; sent to the food picker as the current selection and replaced by
     * whatever it returns.
     */
    ArrayList<FoodCalcBean> foods = new ArrayList<>();
    List<RecordBean> mFoodHistories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chocal);
        setTitleText(R.string.title_chocalc).setNavigationIcon(null);
        cho_modify = findViewById(R.id.cho_modify);
        mNestedScrollView = findViewById(R.id.nscv);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(CHOCalActivity.this);
            }
        });

        cho_modify.setOnClickListener(this);
        // On the first showing only, a one-shot pre-draw listener records the guide as seen; it
        // removes itself before returning false, which skips that single draw pass.
        if (GuideUtil.needGuide("cho_modify")) {
            cho_modify.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    cho_modify.getViewTreeObserver().removeOnPreDrawListener(this);
                    GuideUtil.saveGuide("cho_modify");
                    return false;
                }
            });
        }
        et_modify = cho_modify.findViewById(R.id.et_content);
        EditHelper.recordEditFoodCO2InputType(et_modify);
        et_modify.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_modify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    try {
                        // Example: with modify 0 and total 30, typing 5 gives total 35 and modify
                        // 5; changing it to 12 adds 7 for 42. Text that fails to parse leaves both
                        // values as they were.
                        float current = Float.valueOf(s.toString());
                        totalCho = totalCho + (current - modify);
                        modify = current;
                    } catch (NumberFormatException e) {
                    }

                } else {
                    // Clearing the field takes the whole adjustment back out, so 42 returns to 30.
                    totalCho = totalCho - modify;
                    modify = 0;
                }
                // Refreshed on every edit, including one whose text failed to parse.
                tvw_cho_total.setText(getString(R.string.cho_total, DataFormatUtils.saveGivenFraction(totalCho, 0)));
            }
        });
        food_container = findViewById(R.id.food_container);
        tvw_cho_total = findViewById(R.id.tvw_cho_total);
        tvw_cho_total.setText(getResources().getString(R.string.cho_total, "0"));
        tvw_add = findViewById(R.id.tvw_add);
        tvw_cancel = findViewById(R.id.tvw_drop);
        tvw_add.setOnClickListener(this);
        tvw_cancel.setOnClickListener(this);
        history_container = findViewById(R.id.history_container);
        tvw_food_value_hint = findViewById(R.id.tvw_food_value_hint);
        tvw_add_food = findViewById(R.id.tvw_add_food);
        tvw_add_food.setOnClickListener(this);

        // Must come after history_container is looked up, because the worker thread adds rows to
        // it.
        getChoHistory();
        TTQStatisticsManager.onEvent(this, "num_addRd_tapChoCal");
    }


    @Override
    public void onDelete(BaseHolder<FoodCalcBean, RelativeLayout> holder) {
        FoodCalcBean data = holder.getData();
        if (data != null) {
            foods.remove(data);
            // Removes this food's share, carbohydrate times count over 100. Multiplying by 1.0f
            // first makes the division floating-point, so 7 and 50 give 3.5 rather than 3 when the
            // fields are integers.
            totalCho -= (1.0f * data.carbohydrate * data.count) / 100;
            tvw_cho_total.setText(getResources().getString(R.string.cho_total, DataFormatUtils.saveGivenFraction(totalCho, 0)));
        }
        // The row is removed even when it carries no data.
        food_container.removeView(holder.getView());
        if (food_container.getChildCount() == 0) {
            tvw_food_value_hint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFoodChoChange(BaseHolder<FoodCalcBean, RelativeLayout> holder, int lastCount, int currentCount) {
        if (holder != null && holder.getData() != null) {
            // Only the change in count is applied: carbohydrate 20 with the count going from 100
            // to 150 adds 10.
            float cho = (1.0f * holder.getData().carbohydrate * (currentCount - lastCount)) / 100;
            totalCho += cho;
            tvw_cho_total.setText(getResources().getString(R.string.cho_total, DataFormatUtils.saveGivenFraction(totalCho, 0)));
        }
    }

    public static void into(Context context, int requestCode) {
        // The context must be an Activity, or this cast throws a ClassCastException.
        Activity activity = (Activity) context;
        Intent intent = new Intent(context, CHOCalActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvw_drop:
                scrollToFinishActivity();
                break;
            case R.id.tvw_add:
                Intent intent = new Intent();
                // Summary string from prepareResult, for example "rice 100克:@:42".
                intent.putExtra(KEY_CHO, prepareResult());
                setResult(RESULT_OK, intent);
                scrollToFinishActivity();
                break;
            case R.id.tvw_add_food:
                Bundle bundle = new Bundle();
                // The current selection goes to the picker, and the list it returns replaces all
                // existing rows in onActivityResult.
                if (foods != null && foods.size() > 0) {
                    bundle.putParcelableArrayList("select_foods", foods);
                }
                AddFoodActivity.into(this, AddFoodActivity.REQUEST_CODE, bundle);
                break;
            case R.id.cho_modify:
                // A tap anywhere on the adjustment row focuses the field and forces the keyboard
                // open.
                et_modify.requestFocus();
                ViewUtil.forceShowSoftInput(this, et_modify);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == AddFoodActivity.REQUEST_CODE) {
            ArrayList<FoodCalcBean> fcbs = data.getParcelableArrayListExtra("select_foods");
            // Old rows are dropped first so the returned list is not appended to them.
            food_container.removeAllViews();
            tvw_food_value_hint.setVisibility(View.GONE);
            // The total is the manual adjustment plus the foods, so it starts again from the
            // adjustment alone.
            totalCho = modify;
            foods.clear();
            if (fcbs != null && fcbs.size() > 0) {
                foods.addAll(fcbs);
                setFoods(fcbs);
            }
            // The returned foods keep their counts, and their rows report only later changes.
            for (FoodCalcBean food : foods) {
                totalCho += (1.0f * food.carbohydrate * food.count) / 100;
            }
            tvw_cho_total.setText(getResources().getString(R.string.cho_total, DataFormatUtils.saveGivenFraction(totalCho, 0)));
        }
    }

    public void getChoHistory() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs the database query, with the argument 3, off the UI thread, then builds the
                // rows on that same worker thread.
                List<RecordBean> recordBeans = TTQDBCoreEngine.getInstance().getChoHistory(3);
                setChoHistory(recordBeans);
            }
        });
    }

    public void setFoods(List<FoodCalcBean> fcbs) {
        // An empty or null list hides the food hint. Each food gets a FoodCalcHolder with this
        // activity as its listener, so later edits and deletions come back through onFoodChoChange
        // and onDelete.
        if (fcbs != null && fcbs.size() != 0) {
            tvw_food_value_hint.setVisibility(View.VISIBLE);
            for (FoodCalcBean fcb : fcbs) {
                FoodCalcHolder fco = new FoodCalcHolder(this, fcb, this);
                food_container.addView(fco.getView());
            }
        } else {
            tvw_food_value_hint.setVisibility(View.GONE);
        }
    }

    public String prepareResult() {

        StringBuffer total = new StringBuffer();
        if (foods != null) {
            if (foods.size() > 0) {
                for (FoodCalcBean foodCalcBean : foods) {
                    // Two foods give "apple 150克,rice 100克," before the trailing comma is cut.
                    total.append(foodCalcBean.foodName + " " + foodCalcBean.count + "克,");
                }
                if (total.length() > 0) {
                    total.deleteCharAt(total.length() - 1);
                }
            }
        }
        // The total is truncated to an int, so 42.7 becomes 42. With no foods the result is only
        // the separator and the number, for example ":@:42".
        return total.append(speporator).append((int) totalCho).toString();
    }

    public void setChoHistory(List<RecordBean> recordBeans) {
        // Called on the worker thread, so one Calendar is reused for every record and each view is
        // inflated there, but views are attached only through runOnUiThread.
        Calendar c = Calendar.getInstance();
        for (RecordBean bean : recordBeans) {
            c.setTimeInMillis(bean.mDateLine);
            final String date = TDateUtil.formatType0301ToString(c);
            // The time label comes from the default measure point for the record's timestamp
            // rather than from a stored field.
            final String time = BloodSugarMeasurePointPool.value2String(BloodSugarMeasurePointPool.defualtPoint(bean.mDateLine));
            final View view = LayoutInflater.from(this).inflate(R.layout.item_food_history, null);
            TextView tvw_date = ViewUtil.$(view, R.id.tvw_date);
            tvw_date.setText(date);
            TextView tvw_time = ViewUtil.$(view, R.id.tvw_time);
            tvw_time.setText(time);
            TextView tvw_cho = ViewUtil.$(view, R.id.tvw_cho);
            // Each record's foodEntry must be a RecordFoodBean, or this cast throws.
            tvw_cho.setText(((RecordFoodBean) bean.foodEntry).carbohydrate + "克");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    history_container.addView(view);
                }
            });
        }

    }

    public void showChoModifyGuide() {
        // The guide is anchored below the adjustment field, and its dismissal is routed to
        // onDismiss.
        GuideDialog dialog = new GuideDialog(this);
        dialog.setOnDismissListener(this);
        dialog.showGuide(et_modify, getString(R.string.cho_calc_modify_cho_guide), Gravity.BOTTOM);
    }

    public void showAddFoodGuide() {
        // Same as the adjustment guide, but anchored below the add-food button.
        GuideDialog dialog = new GuideDialog(this);
        dialog.setOnDismissListener(this);
        dialog.showGuide(tvw_add_food, getString(R.string.cho_calc_add_food_guide), Gravity.BOTTOM);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the first dismissal changes the value; later ones find it already at 1.
        if (index == 0) {
            index = 1;
        }
    }
}
