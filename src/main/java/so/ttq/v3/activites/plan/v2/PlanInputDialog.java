/*
 * A full-width input dialog anchored to the bottom of the screen that brings up the keyboard on
 * show. When save is tapped it hands non-empty text and the caller's type value to the Selector,
 * then dismisses. The setters only change the hint, input type and filters of its single EditText.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;
import so.ttq.helper.EditHelper;

/**
 * 胰岛方案：Dialog
 */

public class PlanInputDialog extends BaseDialog {
    /**
     * Assigned only in onCreate, which Dialog runs on the first show or create, so setContent and
     * the restriction setters must be called after that.
     */
    private EditText ed_content;
    private TextView tv_save;
    private Selector mCallback;
    private int type;

    public void setSelectorCallback(Selector callback) {
        mCallback = callback;
    }

    public PlanInputDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // ADJUST_RESIZE lets the window shrink above the keyboard, and STATE_VISIBLE asks for the
        // keyboard when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );
        setContentView(R.layout.include_planinput);
        ed_content = (EditText) findViewById(R.id.et_content);
        ed_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        tv_save = (TextView) findViewById(R.id.btn_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is not delivered, but the dialog is dismissed either way.
                if (null != mCallback && !ed_content.getText().toString().equals("")) {
                    mCallback.onCallbackContent(ed_content.getText().toString(), type);
                }

                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Focus and the keyboard are requested in a post delayed 100 ms after show returns, not
        // inside show itself.
        ed_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                ed_content.setFocusableInTouchMode(true);
                ed_content.requestFocus();
                KeyboardUtils.showSoftInput(ed_content);
            }
        }, 100);
    }

    public void setContent(String content) {
        // The text is cleared and the argument becomes the hint, so earlier input never carries
        // over.
        ed_content.setText("");
        ed_content.setHint(content);
    }

    public void setMinMaxValue() {
        EditHelper.recordEditInsulinIcrInputType(ed_content);
    }

    /**
     * Replaces the multi-line text input type set in onCreate, along with any earlier filters.
     */
    public void setEditRestrict(int inputTypeClassText, InputFilter[] filters) {
        ed_content.setInputType(inputTypeClassText);
        ed_content.setFilters(filters);
    }

    public void setMinMaxIdtValue() {
        EditHelper.recordEditInsulinIdtInputType(ed_content);
    }

    public void setInsulinMinMaxValue() {
        EditHelper.recordEditinsulinInputType(ed_content);
    }

    /**
     * The dialog never reads this value; it is returned unchanged with the text, so one Selector
     * can tell several uses apart.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface Selector {
        void onCallbackContent(String content, int type);
    }
}
