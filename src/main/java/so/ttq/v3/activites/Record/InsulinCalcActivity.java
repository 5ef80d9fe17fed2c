/*
 * Suggests an insulin dose from current and target blood glucose, a carbohydrate amount and
 * leftover insulin, and returns it to the caller. The launching activity passes starting values
 * and a plan code through into(). onCreate prefills the fields, derives the applicable fast
 * insulin types from the plan, then loads the calculation mode from the "Owner" preferences via
 * refreshSetType. Every edit runs refreshData, which parses the fields into shared numeric fields,
 * calls calcInsulin and renders one or two doses with a warning. Saving reruns refreshData and
 * returns the doses as a double array, or null, under KEY_INSULIN_RESULT, while a first-run guide
 * sequence driven by onDismiss leads into the settings dialog when no mode is stored.
 */
package so.ttq.v3.activites.Record;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.R;
import so.ttq.db.engine.InsulinTypeEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.dialog.imp.GuideDialog;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.helper.EditHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.GuideUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.activites.plan.v2.PlanContarct;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class InsulinCalcActivity extends BasisSwipeActivity implements View.OnClickListener,View.OnFocusChangeListener,TextWatcher, DialogInterface.OnDismissListener{

    private EditText et_cur_bg,et_target_bg,et_sugar,et_cho_ratio,et_insulin_ratio,et_insulin_left;

    private RelativeLayout rlt_bs1,rlt_bs2,rlt_cho,rlt_left;

    private TextView tvw_insulin_advise_value,tvw_result_remind,tvw_add,tvw_cancel;
    private LinearLayout history_container;
    private NestedScrollView mNestedScrollView;

    private TextView tvw_setting,tvw_explain;

    /**
     * Intent extra keys: the first three are read in onCreate, and KEY_INSULIN_RESULT carries the
     * double array (or null) handed back through setResult.
     */
    public static final String KEY_BS1="cur_bg";
    public static final String KEY_CHO="cho";
    public static final String KEY_PLAN="plan";
    public static final String KEY_INSULIN_RESULT="insulin";

    /**
     * Keys into the "Owner" preferences read by refreshSetType; a stored value of -1, which is
     * also the read default, counts as not set.
     */
    public static final String KEY_INS_ONE="INSone";
    public static final String KEY_X_C="x_c";
    public static final String KEY_X_I="x_i";
    public static final String KEY_IS_CHILD="isChild";

    /**
     * Request code passed by into() when starting this screen for a result.
     */
    public static final int REQUEST_CODE=3;

    /**
     * Working values shared by refreshData and the calc methods. BS1, BS2 and INSx come from the
     * current, target and leftover-insulin fields. XC and XI are the divisors for carbs and
     * glucose difference, either read from preferences or recomputed by calcSXInsulin and
     * calcDXInsulin.
     */
    private double BS1,BS2,INSone,XC,XI,INSx;
    /**
     * Parsed from et_sugar as a whole number, so a decimal entry fails parsing.
     */
    private int CHO;

    /**
     * Insulin type codes from getFastinsulinTypes; setResult uses codes 0 and 1 to decide which of
     * the two doses to show.
     */
    private List<Integer>types;

    private boolean hasSet=false;

    /**
     * True when the last refreshData parsed every field.
     */
    private boolean fieldsValid=false;

    /**
     * Calculation mode set by refreshSetType: -1 unset, 0 derived from INSone, 1 using stored XC
     * and XI.
     */
    private int SetType=-1;

    /**
     * Scale factor on the rule constants in calcSXInsulin and calcDXInsulin; at 1.0 it leaves them
     * unchanged.
     */
    private float CR=1.0f;

    List<InsulinHistory> mInsulinHistories=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insulin_calc);
        setTitleText(R.string.title_insulincalc);
        Toolbar toolbar = (Toolbar) $(R.id.id_toolbar);
        toolbar.setNavigationIcon(null);
        history_container=(LinearLayout)findViewById(R.id.history_container);
        // Runs once here, so entries added to mInsulinHistories later aren't rendered unless it is
        // called again.
        setHistroy();
        mNestedScrollView=(NestedScrollView)findViewById(R.id.nscv);
        // Any scroll hides the soft keyboard.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(InsulinCalcActivity.this);
            }
        });
        tvw_add=(TextView)findViewById(R.id.tvw_add);
        tvw_cancel=(TextView)findViewById(R.id.tvw_drop);
        tvw_add.setOnClickListener(this);
        tvw_cancel.setOnClickListener(this);
        tvw_setting=(TextView)findViewById(R.id.tvw_setting);
        tvw_explain = (TextView) findViewById(R.id.tvw_explain);
        tvw_setting.setOnClickListener(this);
        tvw_explain.setOnClickListener(this);


        // Missing keys read as 0, but the extras bundle itself must be present because it is
        // dereferenced directly.
        Bundle extra = getIntent().getExtras();
        double bs=extra.getDouble(KEY_BS1);
        int cho=extra.getInt(KEY_CHO);

        // The plan code picks which fast insulin types apply; see getFastinsulinTypes.
        int type=extra.getInt(KEY_PLAN);
        types=getFastinsulinTypes(type);

        et_cur_bg = (EditText)$(R.id.et_cur_bg);
        et_target_bg = (EditText)$(R.id.et_target_bg);
        et_sugar = (EditText)$(R.id.et_sugar);
        et_cho_ratio = (EditText)$(R.id.et_cho_ratio);
        et_insulin_ratio = (EditText)$(R.id.et_insulin_ratio);
        et_insulin_left = (EditText)$(R.id.et_insulin_left);

        et_cur_bg.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_target_bg.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        et_sugar.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        EditHelper.recordEditBGInputType(et_cur_bg);
        EditHelper.recordEditBGInputType(et_target_bg);
        EditHelper.recordEditFoodCO2InputType(et_sugar);
        // Prefilled with the leftover insulin stored in the database, to one decimal place.
        double leftInsulin=TTQDBCoreEngine.getInstance().getLeftInsulin();
        et_insulin_left.setText(DataFormatUtils.saveGivenFraction(leftInsulin,1));

        tvw_insulin_advise_value = (TextView)$(R.id.tvw_insulin_advise_value);
        tvw_result_remind = (TextView)$(R.id.tvw_result_remind);

        rlt_bs1 = (RelativeLayout)$(R.id.rlt_bs1);
        rlt_bs2 = (RelativeLayout)$(R.id.rlt_bs2);
        rlt_cho = (RelativeLayout)$(R.id.rlt_cho);
        rlt_left = (RelativeLayout)$(R.id.rlt_left);
        rlt_bs1.setOnClickListener(this);
        rlt_bs2.setOnClickListener(this);
        rlt_cho.setOnClickListener(this);
        rlt_left.setOnClickListener(this);

        // A zero glucose is treated as absent and leaves the field empty, so refreshData can't
        // parse it until the user types a value.
        if(bs!=0){
            et_cur_bg.setText(DataFormatUtils.saveGivenFraction(bs,1));
        }
        et_sugar.setText(cho+"");
        et_cur_bg.setOnFocusChangeListener(this);
        et_target_bg.setOnFocusChangeListener(this);
        et_sugar.setOnFocusChangeListener(this);
        et_cho_ratio.setOnFocusChangeListener(this);
        et_insulin_ratio.setOnFocusChangeListener(this);
        et_insulin_left.setOnFocusChangeListener(this);

        // Watchers are attached only after the prefills, so those setText calls don't trigger
        // refreshData, and no dose appears until the first edit.
        et_cur_bg.addTextChangedListener(this);
        et_target_bg.addTextChangedListener(this);
        et_sugar.addTextChangedListener(this);
        et_cho_ratio.addTextChangedListener(this);
        et_insulin_ratio.addTextChangedListener(this);
        et_insulin_left.addTextChangedListener(this);

        TTQStatisticsManager.onEvent(this,"num_addRd_tapInsCal");

        // Must run before the guide and dialog check below, which branches on SetType.
        refreshSetType();
        if(GuideUtil.needGuide("insulin_setting")){
               // Defers the guide to the first pre-draw pass, after layout. The listener removes
               // itself so it fires once, and returning false skips that frame.
               history_container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                                                                @Override
                                                                                public boolean onPreDraw() {
                                                                                    showInsulinCalcSetGuide();
                                                                                    GuideUtil.saveGuide("insulin_setting");
                                                                                    history_container.getViewTreeObserver().removeOnPreDrawListener(this);
                                                                                    return false;
                                                                                }
                                                                            }
            );
        }else{
            // With no guide to show, an unset mode opens the settings dialog straight away; with
            // the guide, onDismiss opens it at the end of the sequence.
            if(SetType==-1){
                showSetDialog();
            }
        }

    }

    /**
     * Starts this screen for a result with REQUEST_CODE; context must be an Activity or the cast
     * throws ClassCastException.
     */
    public static void into(Context context, Bundle bundle){
        Intent into=new Intent(context, InsulinCalcActivity.class);
        into.putExtras(bundle);
        ((Activity)context).startActivityForResult(into,REQUEST_CODE);
    }

    /**
     * Inflates one food-history row per entry, showing date, time and dose with a units suffix,
     * and appends it to history_container.
     */
    public void setHistroy(){
        for(InsulinHistory history:mInsulinHistories){
            View layout_item= LayoutInflater.from(this).inflate(R.layout.item_food_history,null);
            TextView tvw_date=(TextView)ViewUtil.$(layout_item,R.id.tvw_date);
            tvw_date.setText(history.date);
            TextView tvw_food_time=(TextView)ViewUtil.$(layout_item,R.id.tvw_time);
            tvw_food_time.setText(history.time);
            TextView tvw_food=(TextView)ViewUtil.$(layout_item,R.id.tvw_cho);
            tvw_food.setText(history.insulin+"单位");
            history_container.addView(layout_item);
        }
    }

    /**
     * Maps the plan code to insulin type codes from the saved plan. Codes 1 and 2 use the pump and
     * before-meal fast types, falling back to the type of insulin record 13 when the list is
     * empty. Code 4 uses the premix types, and any other code yields an empty list, which makes
     * setResult show nothing for a two-dose result.
     */
    public List<Integer>getFastinsulinTypes(int plan){
        PlanContarct.Moled moled=PlanHelper.load(this);
        List<Integer>types=new ArrayList<>();
        InsulinTypeEngine engine= TTQDBInsulinTypeEgine.getInstance();
        switch (plan){
            case 1:
                ArrayList<InsulinTypeBean>fastBeans=moled.getFastInsulinTypesPump();
                if(fastBeans.size()==0){
                    InsulinTypeBean ctbean=engine.loadFromId(13);
                    if(ctbean!=null){
                        types.add(ctbean.type);
                    }
                }else{
                    if(fastBeans!=null&&fastBeans.size()>0){
                        for(InsulinTypeBean bean:fastBeans){
                            types.add(bean.type);
                        }
                    }
                }
                break;
            case 2:
                ArrayList<InsulinTypeBean>fastBeans2=moled.getFastInsulinTypesBeforeMeal();
                if(fastBeans2.size()==0){
                    InsulinTypeBean ctbean=engine.loadFromId(13);
                    if(ctbean!=null){
                        types.add(ctbean.type);
                    }
                }else{
                    if(fastBeans2!=null&&fastBeans2.size()>0){
                        for(InsulinTypeBean bean:fastBeans2){
                            types.add(bean.type);
                        }
                    }
                }
                break;
            case 4:
                ArrayList<InsulinTypeBean>premix=moled.getFastInsulinTypesPremix();
                if(premix!=null&&premix.size()>0){
                    for(InsulinTypeBean bean:premix){
                        types.add(bean.type);
                    }
                }
                break;
        }
        for(Integer type:types){
            LogManager.e("fastinsulin types:"+type);
        }
        return types;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvw_add:
                Intent intent=new Intent();
                // refreshData runs first so the parsed fields and fieldsValid match the text on
                // screen. An invalid parse or an unset mode sends a null extra.
                refreshData();
                intent.putExtra(KEY_INSULIN_RESULT,fieldsValid?calcInsulin():null);
                setResult(RESULT_OK,intent);
                scrollToFinishActivity();
                break;
            case R.id.tvw_drop:
                scrollToFinishActivity();
                break;
            // Tapping a row focuses its field and forces the keyboard open.
            case R.id.rlt_bs1:
                et_cur_bg.requestFocus();
                ViewUtil.forceShowSoftInput(this, et_cur_bg);
                break;
            case R.id.rlt_bs2:
                et_target_bg.requestFocus();
                ViewUtil.forceShowSoftInput(this, et_target_bg);
                break;
            case R.id.rlt_cho:
                et_sugar.requestFocus();
                ViewUtil.forceShowSoftInput(this, et_sugar);
                break;
            case R.id.rlt_left:
                et_insulin_left.requestFocus();
                ViewUtil.forceShowSoftInput(this, et_insulin_left);
                break;
            case R.id.tvw_setting:
                showSetDialog();
                break;
            case R.id.tvw_explain:
                DialogFragment fragment = new InsulinCalcExplainDialogFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(ft, "calcExp");
                break;
        }
    }


    /**
     * Row data rendered by setHistroy.
     */
    class InsulinHistory{
        String date,time;
        float insulin;
    }

    public void refreshSetType(){
        // Each read defaults to -1, the unset marker that the exact float comparisons below rely
        // on.
        float insOne= TSPUtil.reader("Owner",0).getFloat(KEY_INS_ONE,-1);
        float Xc= TSPUtil.reader("Owner",0).getFloat(KEY_X_C,-1);
        float Xi= TSPUtil.reader("Owner",0).getFloat(KEY_X_I,-1);
        TSPUtil.reader("Owner",0).getBoolean(KEY_IS_CHILD,false);

        LogManager.e("insulin insone="+INSone+",Xc_temp="+Xc+",Xi_temp"+Xi);
        // Stored XC and XI take precedence: with both present, mode 1 is chosen even if INSone is
        // stored too. Mode 0 is reached only when INSone is stored and XC or XI is missing; for
        // example INSone=40, Xc=-1, Xi=12 gives mode 0.
        if(insOne==-1&&(Xc==-1||Xi==-1)){
            SetType=-1;//未设置
        }else if(Xc!=-1&&Xi!=-1){
            XC=Xc;
            XI=Xi;
            SetType=1;//通过Xc和Xi计算
        }else{
            INSone=insOne;
            SetType=0;//通过胰岛素敏感系数计算
        }
        LogManager.e("insulin insone="+INSone+",Xc=="+XC+",Xi"+XI+",type="+SetType);
    }

    /**
     * Not cancelable, so back or an outside touch won't close it.
     */
    public void showSetDialog(){
        DialogFragment fragment = new InsulinCalcDialogFragment();
        fragment.setCancelable(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(ft, "calSet");
    }

    /**
     * Mode 0 returns two doses: index 0 from calcSXInsulin and index 1 from calcDXInsulin,
     * labelled rapid and short in setResult. Mode 1 returns one dose and unset returns null. Each
     * calc overwrites XC and XI, so after mode 0 they hold the calcDXInsulin values.
     */
    public double[] calcInsulin(){
        if(SetType==0){
            return new double[]{calcSXInsulin(),calcDXInsulin()};
        }else if(SetType==1){
            return new double[]{calcIns()};
        }else{
            return null;
        }
    }

    /**
     * Derives XC and XI from INSone before calling calcIns. Example with INSone=50 and CR=1:
     * XC=500/50=10 and XI=1800/(50*18)=2.
     */
    public double calcSXInsulin(){
        XC=500*CR/INSone;
        XI=1800*CR/(INSone*18);
        return calcIns();
    }

    /**
     * Same as calcSXInsulin but with 450 and 1500; INSone=50 gives XC=9 and XI=1500/900≈1.67.
     */
    public double calcDXInsulin(){
        XC=450*CR/INSone;
        XI=1500*CR/(INSone*18);
        return calcIns();
    }

    /**
     * Dose = CHO/XC + (BS1-BS2)/XI - INSx, rounded to one decimal. Example: CHO=60, XC=10, BS1=10,
     * BS2=6, XI=2, INSx=1.5 gives 6+2-1.5=6.5. A zero divisor returns 0 instead of dividing. The
     * result goes negative when the target exceeds the current value or leftover insulin is large.
     */
    public double calcIns(){
        LogManager.e("insulinCalc  xc="+XC+",xi="+XI+",cho="+CHO+",bs1="+BS1+",bs2="+BS2+",insx="+INSx);
        if(XC==0||XI==0){
            return 0;
        }else{
            LogManager.e("insulinCalc  result="+(CHO/XC+(BS1-BS2)/XI-INSx));
            return DataFormatUtils.saveGiveFraction(CHO/XC+(BS1-BS2)/XI-INSx,1);
        }
    }

    /**
     * The menu save item does the same as tvw_add, after hiding the keyboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        if(item.getItemId()==R.id.id_menu_1){
            Intent intent=new Intent();
            refreshData();
            intent.putExtra(KEY_INSULIN_RESULT,fieldsValid?calcInsulin():null);
            setResult(RESULT_OK,intent);
            scrollToFinishActivity();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any field gaining focus while the mode is unset shows the not-set reminder.
        if(hasFocus&&SetType==-1){
            tvw_result_remind.setText(R.string.insulin_calc_result_null);
            tvw_result_remind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes on every edit of any watched field.
        refreshData();
    }

    public void refreshData(){
        // This path leaves fieldsValid untouched, but calcInsulin returns null here anyway, so
        // saving still returns null.
        if(SetType==-1){
            tvw_result_remind.setVisibility(View.VISIBLE);
            tvw_result_remind.setText(getResources().getString(R.string.insulin_calc_result_null));
            tvw_insulin_advise_value.setText(" -- 单位");
            return;
        }
        String s1=et_cur_bg.getEditableText().toString();
        String s2=et_target_bg.getEditableText().toString();
        String s3=et_sugar.getEditableText().toString();
        String s4=et_insulin_left.getEditableText().toString();
        // Current and target glucose are required: empty or non-numeric text throws
        // NumberFormatException and lands in the catch. Fields assigned before the failure keep
        // their new values, but fieldsValid goes false, so saving returns null.
        try {
            BS1=Double.valueOf(s1);
            BS2=Double.valueOf(s2);
            // Empty carbs count as 0, and Integer.valueOf rejects decimals such as "12.5".
            if(TextUtils.isEmpty(s3)){
                CHO=0;
            }else{
                CHO=Integer.valueOf(s3);
            }
            // Empty leftover insulin counts as 0.
            if(TextUtils.isEmpty(s4)){
                INSx=0;
            }else{
                INSx=Double.valueOf(s4);
            }
            fieldsValid=true;
            LogManager.e("insulinCalc bs1:"+BS1+",bs2:"+BS2+",cho="+CHO+",insx="+INSx);
            double insulins[]=calcInsulin();
            if(insulins==null){
                setNullResult();
            }else{
                setResult(insulins);
            }
        }catch (Exception e){
            fieldsValid=false;
            setNullResult();
        }
    }

    /**
     * Shows the placeholder dose and hides the reminder.
     */
    public void setNullResult(){
        tvw_insulin_advise_value.setText(" -- 单位");
        tvw_result_remind.setVisibility(View.GONE);
    }

    /**
     * A single mode-1 dose is printed as is, negatives included. Two mode-0 doses pass through
     * checkValue, and types picks which ones show: null, or both 0 and 1, shows both; otherwise
     * only the matching one shows. If neither code is present, valueResult stays empty and the
     * dose view is hidden. The reminder is computed only from the values shown.
     */
    public void setResult(double[] values){
        String valueResult="";
        String remind="";
        if(values.length==1){
            valueResult=values[0]+"单位";
            remind=getResultRemind(values);
        }else if(values.length==2){
            if(types==null||(types.contains(0)&&types.contains(1))){
                valueResult="速效："+checkValue(values[0])+"单位\n"+"短效："+checkValue(values[1])+"单位";
                remind=getResultRemind(values);
            }else if(types.contains(0)){
                valueResult="速效："+checkValue(values[0])+"单位";
                remind=getResultRemind(new double[]{values[0]});
            }else if(types.contains(1)){
                valueResult="短效："+checkValue(values[1])+"单位";
                remind=getResultRemind(new double[]{values[1]});
            }
        }
        if(TextUtils.isEmpty(valueResult)){
            tvw_insulin_advise_value.setVisibility(View.GONE);
        }else{
            tvw_insulin_advise_value.setVisibility(View.VISIBLE);
            tvw_insulin_advise_value.setText(valueResult);
        }
        if(TextUtils.isEmpty(remind)){
            tvw_result_remind.setVisibility(View.GONE);
        }else{
            tvw_result_remind.setVisibility(View.VISIBLE);
            tvw_result_remind.setText(remind);
        }
    }

    /**
     * A negative value wins and stops the scan. A value above 50 sets the large-dose reminder, but
     * a later negative still replaces it. Example: {60, -1} gives the negative reminder, {60, 20}
     * the large one, and {0, 50} none.
     */
    public String getResultRemind(double[]values){
        String remind="";
        for(double value:values){
            if(value<0){
                remind=getResources().getString(R.string.insulin_calc_result_negative);
                break;
            }else if(value>50){
                remind=getResources().getString(R.string.insulin_calc_result_big);
            }
        }
        return remind;
    }

    /**
     * Clamps negatives to "0" and formats the rest to one decimal.
     */
    public String checkValue(double value){
        if(value<0){
            return "0";
        }else{
            return DataFormatUtils.saveGivenFraction(value,1);
        }
    }

    /**
     * Step of the guide sequence, starting at 0 and advanced by onDismiss.
     */
    int index;
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(index==0){
            index=1;
            showTargetGuide();
        }else if(index==1){
            if(SetType==-1){
                showSetDialog();
            }
        }
    }
    /**
     * Anchors the first guide below the settings text; its dismissal feeds onDismiss.
     */
    public void showInsulinCalcSetGuide(){
        GuideDialog dialog=new GuideDialog(this);
        dialog.setOnDismissListener(this);
        dialog.showGuide(tvw_setting,getString(R.string.insulin_calc_setting_guide), Gravity.BOTTOM);
    }
    /**
     * Second guide, anchored below the target-glucose field; its dismissal reaches the index==1
     * branch of onDismiss.
     */
    public void showTargetGuide(){
        GuideDialog dialog=new GuideDialog(this);
        dialog.setOnDismissListener(this);
        dialog.showGuide(et_target_bg,getString(R.string.insulin_calc_target_guide), Gravity.BOTTOM);
    }
}
