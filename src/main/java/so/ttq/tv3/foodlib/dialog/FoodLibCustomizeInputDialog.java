/*
 * Centered dialog where the user enters an amount of one nutrient and the weight that amount
 * refers to; its width is 0.8 times the result of DeminUtils.getSceenWidth. On commit the amount
 * is scaled to a per-100 figure, rounded to two decimals and written into the Types.Type given to
 * setType. CallBack.refrefresh takes no argument, so the caller must read the result from that
 * shared object. setType needs the views from onCreate, so it only works after the dialog has been
 * shown.
 */
package so.ttq.tv3.foodlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.Types;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;

public class FoodLibCustomizeInputDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private EditText ed_value;
    private EditText ed_weight;
    private Button bt_cancel;
    private Button bt_commit;
    private Types.Type type;
    private CallBack callBack;
    private TextView tv_title;

    public FoodLibCustomizeInputDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib_customize_input);
        Window window = getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = (int) (DeminUtils.getSceenWidth(mContext) * 0.8);
        window.setAttributes(lp);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ed_value = (EditText) findViewById(R.id.ed_value);
        ed_weight = (EditText) findViewById(R.id.ed_weight);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        bt_cancel.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bt_cancel){
            dismiss();
        }
        else if(v.getId() == R.id.bt_commit){
            String value = ed_value.getText().toString();
            String weight = ed_weight.getText().toString();
            // Both fields must be non-empty. Each empty case shows its own message and keeps the
            // dialog open.
            if(value.equals("")){
                THintUtil.t("请输入正确元素量");
                return;
            }
            if(weight.equals("")){
                THintUtil.t("请输入元素重量");
                return;
            }
            // Locale.US symbols make the output use '.' as the decimal point, so Float.valueOf can
            // parse it back even on devices whose locale writes ','.
            DecimalFormat decimalFormat=new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            float exchange;
            try {
                // Scales the amount to per 100 units of weight. For example, 12 for weight 40
                // gives 12 / 40 * 100 = 30, formatted as "30.00" and stored as 30.0. 1 for weight
                // 3 gives 33.333…, stored as 33.33.
                exchange = Float.valueOf(decimalFormat.format(Float.valueOf(value) / Float.valueOf(weight) * 100));
            } catch (NumberFormatException e) {
                // Non-numeric text in either field lands here and shows the amount message, even
                // when the weight is the bad field.
                THintUtil.t("请输入正确元素量");
                return;
            }
            type.value = exchange;
            if(callBack != null){
                callBack.refrefresh();
            }
            dismiss();
        }
        EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
    }

    public interface CallBack{
        void refrefresh();
    }

    public void setType(Types.Type t){
        type = t;
        tv_title.setText(t.name + "(" + t.unit + ")");
        // 0 is taken as unset and shown as an empty field.
        if(t.value == 0){
            ed_value.setText("");
        }else {
            ed_value.setText(t.value + "");
        }
        // The weight defaults to 100, so an unchanged weight stores the amount as entered: 7 gives
        // 7.00.
        ed_weight.setText("100");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ed_value.setFocusableInTouchMode(true);
        ed_value.requestFocus();
        ed_value.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) ed_value.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ed_value, 0);
            }

        }, 100);
    }
}
