/*
 * Computes a meal's insulin dose from carbohydrate, current and target glucose values, using the
 * icr for the time of day and the isf from the user's profile. The profile is loaded on a worker
 * thread, and the inputs arrive from the caller's intent. Any edit of the first three fields
 * recalculates the results. Nothing is computed until the profile has loaded and both icr and isf
 * are above zero. Commit returns the inputs and the three results to the caller.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import so.ttq.R;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.GetMyArchivesProtocol;
import so.ttq.v3.activites.plan.v2.MyArchivesBean;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 1个饭的胰岛素计算
 */
public class FoodLibInsulinComputerActivity extends AppActivity {

    /**
     * The request code under which into starts this screen, and with which the RESULT_OK intent
     * returns to the caller.
     */
    public static final int REQUEST_CODE = 109;

    private EditText edit_01, edit_02, edit_03, edit_04, edit_05, edit_06, edit_07, edit_08, edit_09;
    private Button button_commit;
    /**
     * The first three start as intent values and are then reread from the fields by mathInsulin.
     * icr and isf come from the profile in showUI. The three doses are the results sent back on
     * commit.
     */
    private double nowglu, tagglu, carbon, icr, isf, food_dose, correct_dose, insulin_computer;
    private MyArchivesBean myArchivesBean;

    /**
     * The context is cast to Activity for startActivityForResult, so it must be an Activity.
     */
    public static void into(Context context, double nowglu, double tagglu, double carbon) {
        Intent intent = new Intent();
        intent.setClass(context, FoodLibInsulinComputerActivity.class);
        intent.putExtra("nowglu", nowglu);
        intent.putExtra("tagglu", tagglu);
        intent.putExtra("carbon", carbon);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_insulin_computer);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.foodlib_insulin_compute);
        nowglu = getIntent().getDoubleExtra("nowglu", 0);
        tagglu = getIntent().getDoubleExtra("tagglu", 0);
        carbon = getIntent().getDoubleExtra("carbon", 0);

        edit_01 = (EditText) findViewById(R.id.id_edittext_01);
        edit_02 = (EditText) findViewById(R.id.id_edittext_02);
        edit_03 = (EditText) findViewById(R.id.id_edittext_03);
        edit_04 = (EditText) findViewById(R.id.id_edittext_04);
        edit_05 = (EditText) findViewById(R.id.id_edittext_05);
        edit_06 = (EditText) findViewById(R.id.id_edittext_06);
        edit_07 = (EditText) findViewById(R.id.id_edittext_07);
        edit_08 = (EditText) findViewById(R.id.id_edittext_08);
        edit_09 = (EditText) findViewById(R.id.id_edittext_09);

        // A zero value counts as not given and leaves its field empty. These setText calls run
        // before the watchers are added, so they trigger no calculation.
        if (carbon != 0) {
            edit_01.setText("" + carbon);
        }
        if (nowglu != 0) {
            edit_02.setText("" + nowglu);
        }
        if (tagglu != 0) {
            edit_03.setText("" + tagglu);
        }

        button_commit = (Button) findViewById(R.id.id_button_commit);
        // Returns the values from the last mathInsulin run. If the profile never loaded, these are
        // the intent inputs with doses of 0.
        button_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("nowglu", nowglu);
                intent.putExtra("tagglu", tagglu);
                intent.putExtra("carbon", carbon);
                intent.putExtra("food_dose", food_dose);
                intent.putExtra("correct_dose", correct_dose);
                intent.putExtra("insulin_computer", insulin_computer);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Only the carbohydrate, current-glucose and target-glucose fields are watched. Fields 04
        // to 09 are filled by code.
        edit_01.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mathInsulin();
            }
        });

        edit_02.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mathInsulin();
            }
        });

        edit_03.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mathInsulin();
            }
        });
        getMyArchives();

    }


    /**
     * showUI runs first on every call, refreshing icr and isf for the current time. An empty
     * field, or one starting with ".", counts as 0.
     */
    private void mathInsulin() {
        showUI();
        if (icr > 0 && isf > 0) {
            String word_01 = edit_01.getText().toString();
            if (word_01.equals("") || word_01.startsWith(".")) {
                carbon = 0;
            } else {
                carbon = Double.valueOf(word_01);
            }
            // Example: carbon 60 with icr 10 gives food_dose 6.0. Then nowglu 12, tagglu 6 and isf
            // 2 give correct_dose 3.0, for a total of 9.0. When current glucose is below target,
            // the correction is negative and lowers the total.
            food_dose = carbon / icr;
            // Locale.US forces "." as the decimal separator, so the formatted text can be parsed
            // back by Double.valueOf. The pattern keeps at most two decimals.
            DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            food_dose = Double.valueOf(decimalFormat.format(food_dose));

            String word_02 = edit_02.getText().toString();
            if (word_02.equals("") || word_02.startsWith(".")) {
                nowglu = 0;
            } else {
                nowglu = Double.valueOf(word_02);
            }

            String word_03 = edit_03.getText().toString();
            if (word_03.equals("") || word_03.startsWith(".")) {
                tagglu = 0;
            } else {
                tagglu = Double.valueOf(word_03);
            }

            correct_dose = (nowglu - tagglu) / isf;
            correct_dose = Double.valueOf(decimalFormat.format(correct_dose));

            insulin_computer = food_dose + correct_dose;
            // The sum is rounded again to two decimals before it is displayed.
            insulin_computer = Double.valueOf(decimalFormat.format(insulin_computer));
            edit_06.setText("" + food_dose);
            edit_07.setText("" + correct_dose);
            edit_09.setText("" + insulin_computer);
        }
    }

    private void getMyArchives() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetMyArchivesProtocol protocol = new GetMyArchivesProtocol(7);
                try {
                    AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    if (dataParcel.isSucceed()) {
                        // Written on the worker thread and read by showUI on the UI thread, after
                        // runOnUiThread has posted the recalculation.
                        myArchivesBean = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), MyArchivesBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mathInsulin();
                            }
                        });
                    } else {
                        THintUtil.t(dataParcel.message());
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUI() {
        if (myArchivesBean == null) return;
        // The time text has its colons removed and is parsed as an integer; for a text like 09:30
        // this gives 930. The ranges below compare against that number.
        int nowTime = Integer.valueOf(TDateUtil.formatType201(System.currentTimeMillis()).replace(":", ""));
        // Above 500 up to 1100 uses breakfast_icr, above 1100 up to 1600 uses lunch_icr, and every
        // other time, including night, uses dinner_icr.
        if (500 < nowTime && nowTime <= 1100) {
            icr = myArchivesBean.scheme.breakfast_icr;
            edit_04.setText("" + icr);
        } else if (1100 < nowTime && nowTime <= 1600) {
            icr = myArchivesBean.scheme.lunch_icr;
            edit_04.setText("" + icr);
        } else {
            icr = myArchivesBean.scheme.dinner_icr;
            edit_04.setText("" + icr);
        }

        // The isf does not depend on the time of day.
        isf = myArchivesBean.scheme.insulin_isf;
        edit_05.setText("" + isf);
    }
}
