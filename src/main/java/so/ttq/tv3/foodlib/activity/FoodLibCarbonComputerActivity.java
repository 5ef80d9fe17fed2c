/*
 * Computes a suggested insulin dose from current glucose, target glucose and carbohydrate grams,
 * using a carb ratio (icr) and sensitivity factor (isf) loaded from the user's archive on a
 * background thread. The carbohydrate amount can be prefilled by summing a food list, which
 * arrives as parcelables, as a JSON "plate" string, or back from the food plate screen. Text
 * watchers on the glucose and carb fields rerun mathInsulin, which writes the result into the
 * insulin field. The commit button either returns the values to the calling screen or opens a new
 * record. Until the archive callback sets icr and isf, both are zero and mathInsulin only shows a
 * configuration hint.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.R;
import so.ttq.dialog.imp.GuideDialog2;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.ui.GuideView;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.plan.v2.GetMyArchivesProtocol;
import so.ttq.v3.activites.plan.v2.MyArchivesBean;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.ui.calculate.CarbonCalculateActivity;
import so.ttq.v4.ui.calculate.MySugarControlActivity;

/**
 * 计算碳水化合物
 */
public class FoodLibCarbonComputerActivity extends AppActivity implements View.OnClickListener {

    /**
     * Request code used by the record-mode entry point; the caller matches its onActivityResult
     * against this value.
     */
    public static final int REQUEST_CODE = 119;
    private TextView img_set;

    private double nowglu;//当前血糖（mmol/L）
    private double tagglu = 0;//目标血糖（mmol/L）
    private double carbon;//碳水（克）
    private double icr;//碳水系数icr
    private double isf;//胰岛素系数isf
    private double food_dose;//进餐剂量=碳水/icr  （保留两位小数）
    private double correct_dose;//矫正剂量=(当前血糖-目标血糖)/isf （保留两位小数）
    private double insulin;//胰岛素（个）
    /**
     * Compared with carbon in the carb-field watcher, so the carb button looks active only while
     * the field still holds the summed food value.
     */
    private double carbon_computer;//计算出来的碳水：在没有对原始营养数据作改动时，显示计算出来的碳水数值
    /**
     * Zero means no dose has been computed yet; the insulin-field watcher then skips comparing
     * against it.
     */
    private double insulin_computer; //计算出来的胰岛素
    private ArrayList<FoodCalcBean> foodCalcBeans = new ArrayList<>();
    private EditText editText01;//当前血糖
    private EditText editText02;//目标血糖
    private EditText editText03;//碳水化合物
    private EditText editText04;//胰岛素量
    private TextView tv_01;//进餐剂量
    private TextView tv_02;//矫正剂量
    private TextView tv_op_carbon;
    private LinearLayout ly_op_insulin;
    private boolean hasIcrIsf = false;
    private boolean isRecrod = false;
    /**
     * JSON form of the food list; when non-empty it replaces any parcelable list in onCreate.
     */
    private String plate;
    /**
     * Stays -1 when the launching intent carries no id, and is passed on unchanged to the food
     * plate screen.
     */
    private long meal_recipes_id = -1;

    /**
     * Launches with no extras, so every prefilled value falls back to its default and the carb
     * field starts empty.
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, FoodLibCarbonComputerActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Launches with a food list, which onCreate sums through getCho to fill the carb field.
     */
    public static void into(Context mContext, ArrayList<FoodCalcBean> foodCalcBeans,long meal_recipes_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, FoodLibCarbonComputerActivity.class);
        intent.putExtra("meal_recipes_id",meal_recipes_id);
        intent.putParcelableArrayListExtra("foodData", foodCalcBeans);
        mContext.startActivity(intent);
    }

    /**
     * Record mode: the cast requires an Activity context, and the commit button later returns the
     * values through setResult instead of opening a new record.
     */
    public static void into(Context mContext, double nowglu, double carbon, String plate) {//从记录传过来的值
        Intent intent = new Intent();
        intent.setClass(mContext, FoodLibCarbonComputerActivity.class);
        intent.putExtra("nowglu", nowglu);
        intent.putExtra("carbon", carbon);
        intent.putExtra("plate", plate);
        intent.putExtra("isRecrod", true);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.id_menu_1:
                FoodLibCarbonSetActivity.into(this);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        // Missing extras read as 0, so a real zero value cannot be told apart from an absent one
        // and is not prefilled below.
        nowglu = getIntent().getDoubleExtra("nowglu", 0);
        carbon = getIntent().getDoubleExtra("carbon", 0);
        plate = getIntent().getStringExtra("plate");
        meal_recipes_id = getIntent().getLongExtra("meal_recipes_id",-1);
        setContentView(R.layout.activity_foodlib_carbon_computer);
        ArrayList<FoodCalcBean> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("foodData");

        View inflate = findViewById(R.id.title_view);
        img_set = inflate.findViewById(R.id.tv_right);

        img_set.setOnClickListener(view -> {
            MySugarControlActivity.into(this);
        });
        tv_op_carbon = (TextView) findViewById(R.id.id_textview_op_carbon);
        ly_op_insulin = (LinearLayout) findViewById(R.id.id_ly_op_insulin);
        tv_op_carbon.setOnClickListener(this);
        ly_op_insulin.setOnClickListener(this);
        editText01 = (EditText) findViewById(R.id.id_edittext_01);
        editText02 = (EditText) findViewById(R.id.id_edittext_02);
        editText03 = (EditText) findViewById(R.id.id_edittext_03);
        editText04 = (EditText) findViewById(R.id.id_edittext_04);

        findViewById(R.id.id_linearLayout_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input(editText01);
            }
        });

        findViewById(R.id.id_linearLayout_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input(editText02);
            }
        });

        findViewById(R.id.id_linearLayout_03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                input(editText03);
            }
        });

        // Fields are filled before the watchers are attached further down, so prefilling does not
        // trigger mathInsulin.
        if (nowglu != 0) {
            editText01.setText("" + nowglu);
        }
        if (carbon != 0) {
            editText03.setText("" + carbon);
        }
        // A non-empty plate string takes precedence over the parcelable list from the intent.
        if (plate != null && !plate.equals("")) {
            parcelableArrayListExtra = GsonSupport.IMPL.parseJson(plate,
                    new TypeToken<ArrayList<FoodCalcBean>>() {

                    }.getType());
        }
        tv_01 = findViewById(R.id.id_textview_06);
        tv_02 = findViewById(R.id.id_textview_07);
        findViewById(R.id.id_button_commit).setOnClickListener(this);
        // getCho runs before the watchers exist, so it fills the carb field without a
        // recalculation; icr and isf are still zero at this point anyway.
        if (parcelableArrayListExtra != null) {
            foodCalcBeans = parcelableArrayListExtra;
            getCho();
        }


        editText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mathInsulin();
            }
        });
        editText02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mathInsulin();
            }
        });

        //碳水监听
        editText03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The dose is recalculated first, and then carbon is parsed again here. This makes
                // the colour check below independent of the early return in mathInsulin.
                mathInsulin();
                String et03 = editText03.getText().toString();
                // Any text starting with "." counts as zero, so ".5" is treated as 0 and a lone
                // "." never reaches Double.valueOf.
                if (et03.equals("") || et03.startsWith(".")) {
                    carbon = 0;
                } else {
                    carbon = Double.valueOf(et03);
                }
                // Example: getCho summed 32.5 and the field shows 32.5, so the button stays white;
                // typing 30 turns it grey until the text equals 32.5 again.
                if (carbon != carbon_computer) {
                    tv_op_carbon.setTextColor(Color.parseColor("#999999"));
                    tv_op_carbon.setBackgroundResource(R.drawable.bg_foodlib_cookbook_u);
                } else {
                    tv_op_carbon.setTextColor(Color.parseColor("#ffffff"));
                    tv_op_carbon.setBackgroundResource(R.drawable.bg_foodlib_cookbook);
                }
            }
        });
        editText04.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inslin = editText04.getText().toString();
                if (inslin.equals("") || inslin.startsWith(".")) {
                    insulin = 0;
                } else {
                    insulin = Double.valueOf(inslin);
                }
                // When the user overrides a computed dose, the meal and correction dose labels
                // turn grey to show that they no longer add up to the entered insulin.
                if (insulin_computer != 0 && insulin != insulin_computer) {
                    tv_01.setTextColor(Color.parseColor("#999999"));
                    tv_02.setTextColor(Color.parseColor("#999999"));
                } else {
                    tv_01.setTextColor(Color.parseColor("#00B9CD"));
                    tv_02.setTextColor(Color.parseColor("#00B9CD"));
                }
            }
        });

        // Started last, so icr and isf arrive only after the view setup; edits made before then
        // just show the hint.
        getMyArchives();
    }

    /**
     * The whole row acts as a tap target for its field: it makes the field focusable, focuses it
     * and opens the soft keyboard.
     */
    private void input(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        EmoticonsKeyboardUtils.openSoftKeyboard(editText);
    }

    private void showGuide() {
        new GuideDialog2(this).showGuide(img_set, getString(R.string.food_guide22), 80, GuideView.Direction.LEFT_BOTTOM, 100, 10, true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_textview_op_carbon) {
            FoodLibFoodPlateActivity.into(this,meal_recipes_id,false,foodCalcBeans);
        } else if (view.getId() == R.id.id_ly_op_insulin) {
            CarbonCalculateActivity.into(this);
        } else if (view.getId() == R.id.id_button_commit) {
            // Blank or dot-leading fields become zero. Target glucose is not re-read here and is
            // not part of the returned data.
            String str = editText01.getText().toString();
            if (str.equals("") || str.startsWith(".")) {
                nowglu = 0;
            } else {
                nowglu = Double.valueOf(str);
            }
            String str1 = editText03.getText().toString();
            if (str1.equals("") || str1.startsWith(".")) {
                carbon = 0;
            } else {
                carbon = Double.valueOf(str1);
            }
            String inslin = editText04.getText().toString();//胰岛素
            if (inslin.equals("") || inslin.startsWith(".")) {
                insulin = 0;
            } else {
                insulin = Double.valueOf(inslin);
            }
            // The record-mode flag is read from the launching intent only at commit time.
            isRecrod = getIntent().getBooleanExtra("isRecrod", false);
            if (isRecrod) {
                Intent data = new Intent();
                data.putExtra("nowglu", nowglu);
                data.putExtra("carbon", carbon);
                data.putExtra("insulin", insulin);
                data.putParcelableArrayListExtra("data", foodCalcBeans);
                setResult(RESULT_OK, data);
                finish();
            } else {
                // Non-record mode opens a record insert stamped with the current time and leaves
                // this screen open.
                EditRecordv3.intoEventInsert(FoodLibCarbonComputerActivity.this, System.currentTimeMillis(), nowglu, carbon, insulin, foodCalcBeans);
            }
        }
    }


    private void getMyArchives() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; the parsed archive is applied on the UI thread, so icr
                // and isf are written only there.
                GetMyArchivesProtocol protocol = new GetMyArchivesProtocol(7);
                try {
                    AppDataParcel submit = protocol.submit();
                    if (submit.isSucceed()) {
                        MyArchivesBean myArchivesBean = GsonSupport.IMPL.parseJson(submit.getDataString(), MyArchivesBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // icr and isf are set only when all three meal ratios and the
                                // sensitivity factor are positive. Otherwise they keep their
                                // previous values, which stay zero on first load.
                                if (myArchivesBean.scheme.breakfast_icr > 0 && myArchivesBean.scheme.lunch_icr > 0 && myArchivesBean.scheme.insulin_isf > 0 && myArchivesBean.scheme.dinner_icr > 0) {
                                    hasIcrIsf = true;
                                    getIcrIsf(myArchivesBean);
                                } else {
                                    hasIcrIsf = false;
                                }
                            }
                        });
                    } else {
                        THintUtil.t(submit.message());
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void getIcrIsf(MyArchivesBean myArchivesBean) {
        // The time string with its colons removed is compared as hours and minutes, so 9:30
        // becomes 930 and selects the breakfast ratio.
        int i = Integer.valueOf(TDateUtil.formatType201(System.currentTimeMillis()).replace(":", ""));
        // The boundaries are inclusive at the top: 11:00 is breakfast and 16:00 is lunch. Anything
        // up to 5:00 or after 16:00 uses the dinner ratio.
        if (500 < i && i <= 1100) {//早餐
            icr = myArchivesBean.scheme.breakfast_icr;
        } else if (1100 < i && i <= 1600) {//中餐
            icr = myArchivesBean.scheme.lunch_icr;
        } else {//晚餐
            icr = myArchivesBean.scheme.dinner_icr;
        }
        isf = myArchivesBean.scheme.insulin_isf;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the insulin computer screen restore every value. Each setText fires the
        // watchers, so insulin and the two dose labels are written last and the returned values
        // win over any recalculation.
        if (resultCode == Activity.RESULT_OK && requestCode == FoodLibInsulinComputerActivity.REQUEST_CODE) {
            nowglu = data.getDoubleExtra("nowglu", 0);//当前血糖
            tagglu = data.getDoubleExtra("tagglu", 0);//目标血糖
            carbon = data.getDoubleExtra("carbon", 0);//碳水化合物
            food_dose = data.getDoubleExtra("food_dose", 0);//进餐剂量
            correct_dose = data.getDoubleExtra("correct_dose", 0);//矫正剂量
            insulin = insulin_computer = data.getDoubleExtra("insulin_computer", 0);//胰岛素
            editText01.setText("" + nowglu);
            editText02.setText("" + tagglu);
            editText04.setText("" + insulin);
            tv_01.setText("" + food_dose);
            tv_02.setText("" + correct_dose);
        } else if (resultCode == Activity.RESULT_OK && requestCode == FoodLibFoodPlateActivity.REQUEST_SAVA) {
            // The food plate result replaces the list. The watchers are attached by now, so the
            // carb text that getCho sets also reruns mathInsulin.
            foodCalcBeans = data.getParcelableArrayListExtra("addFood");
            getCho();
        }
    }

    /**
     * Sums the carbohydrates of the food list, where carbohydrate is given per 100 g of weight;
     * for example, 150 g at 20 gives 30 g. An empty list yields 0.0.
     */
    public void getCho() {
        float totalCarbon = 0;
        for (int i = 0; i < foodCalcBeans.size(); i++) {
            FoodCalcBean foodCalcBean = foodCalcBeans.get(i);
            float cho = foodCalcBean.weight * foodCalcBean.carbohydrate / 100.0F;
            totalCarbon += cho;
        }
        // The total is rounded to one decimal. Locale.US keeps "." as the separator, so
        // Double.valueOf can parse the formatted text on any device locale.
        carbon = carbon_computer = Double.valueOf(new DecimalFormat(  "######0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(totalCarbon));
        editText03.setText("" + carbon);
        tv_op_carbon.setText("" + carbon_computer);
    }


    /**
     * Meal dose = carbon / icr and correction dose = (nowglu - tagglu) / isf, each rounded to two
     * decimals, and their sum becomes the insulin value. Example: 60 g with icr 10 gives 6.00, and
     * glucose 10 against a target of 6 with isf 2 gives 2.00, so 8.0 is shown.
     */
    private void mathInsulin() {
        if (icr > 0 && isf > 0) {
            String et03 = editText03.getText().toString();
            if (et03.equals("") || et03.startsWith(".")) {
                carbon = 0;
                // Without a carb value nothing is recalculated or displayed.
                return;
            } else {
                carbon = Double.valueOf(et03);
            }
            food_dose = carbon / icr;//进餐剂量=碳水/icr
            food_dose = Double.valueOf(new DecimalFormat(  "######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(food_dose));

            String et01 = editText01.getText().toString();
            if (et01.equals("") || et01.startsWith(".")) {
                nowglu = 0;
                // A missing glucose value returns after food_dose has been updated but before
                // anything is displayed.
                return;
            } else {
                nowglu = Double.valueOf(et01);
            }

            String et02 = editText02.getText().toString();
            if (et02.equals("") || et02.startsWith(".")) {
                tagglu = 0;
                return;
            } else {
                tagglu = Double.valueOf(et02);
            }

            // A current glucose below target makes this negative, which lowers the total dose.
            correct_dose = (nowglu - tagglu) / isf;//矫正剂量=(当前血糖-目标血糖)/isf
            correct_dose = Double.valueOf(new DecimalFormat(  "######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(correct_dose));
            insulin_computer = food_dose + correct_dose;//计算出的（正确）胰岛素量=进餐剂量+矫正剂量
            insulin_computer = Double.valueOf(new DecimalFormat(  "######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(insulin_computer));

            // This triggers the insulin-field watcher. Since the field now equals
            // insulin_computer, the dose labels return to their active colour.
            editText04.setText("" + insulin_computer);
            tv_01.setText("" + food_dose);
            tv_02.setText("" + correct_dose);
        } else {
            THintUtil.t("请点击右上角按钮，配置控糖参数");
        }
    }
}
