/*
 * Centered dialog that edits the value of one Types.Type, with a width of 0.8 times the result of
 * DeminUtils.getSceenWidth. setType puts the type's name in the title, its unit in the content
 * line and its current value in the field. It then focuses the field and asks for the keyboard. On
 * commit the text is parsed as a float, written into that same Type object and passed to
 * CallBack.refrefresh before the dialog closes. setType and setTitleContent write to views found
 * in onCreate, so they only work once the dialog has been shown.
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

import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.Types;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;

public class FoodLibCustomizeGiGlDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private Types.Type type;
    private EditText editText;
    private TextView tv_title;
    private TextView tv_content;
    private Button bt_cancel;
    private Button bt_commit;
    private CallBack callBack;

    public FoodLibCustomizeGiGlDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib_customize_gigl);
        Window window = getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = (int) (DeminUtils.getSceenWidth(mContext) * 0.8);
        window.setAttributes(lp);

        editText = (EditText) findViewById(R.id.edit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        bt_cancel.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }

    public void setTitleContent(String title,String content){
        tv_title.setText(title);
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bt_cancel){
            dismiss();
        }
        else if(v.getId() == R.id.bt_commit){
            String value = editText.getText().toString();
            // Empty input and unparseable input both call THintUtil.t with the same message and
            // return without dismissing.
            if(value.equals("")){
                THintUtil.t("请填入正确的数值");
                return;
            }
            float parsed;
            try {
                // For example, the input "6.5" stores 6.5f in type.value.
                parsed = Float.valueOf(value);
            } catch (NumberFormatException e) {
                THintUtil.t("请填入正确的数值");
                return;
            }
            // This writes through the Type given to setType, so the caller's object changes even
            // without a callback. setType must therefore be called before any commit.
            type.value = parsed;
            if(callBack != null){
                callBack.refrefresh(type);
            }
            dismiss();
        }
        // Reached after cancel and after a commit, but not after the invalid-input returns above.
        EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
    }

    public interface CallBack{
        void refrefresh(Types.Type t);
    }

    public void setType(Types.Type t){
        type = t;
        tv_title.setText(t.name);
        // A stored 0 shows as an empty field rather than "0.0". Other values use float text, so
        // 2.5 shows "2.5".
        if(t.value == 0){
            editText.setText("");
        }else {
            editText.setText(t.value + "");
        }
        tv_content.setText(t.unit);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the input method, so the
        // soft keyboard can appear for the field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks for the keyboard 100 ms later through the field's message queue, after the focus
        // request above.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }

        }, 100);
    }
}
