/*
 * Bottom dialog that lists ExpressBean entries as radio rows in a NestRadioGroup and reports the
 * chosen zero-based index through Op. addView builds the rows: once during onCreate from the list
 * given to the constructor, and again whenever setData is called afterwards. The submit text
 * closes the dialog.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.createOrder.ExpressBean;
import so.ttq.tv3.mall.activites.createOrder.imp.ExpressHolder;
import so.ttq.tv3.mall.weiget.NestRadioGroup;

public class ExpressDialog extends Dialog implements View.OnClickListener {
    private TextView tv_submit;
    private List<ExpressBean> mExpressBeans;
    private Context mContext;
    private ExpressHolder expressHolder;
    private Op mOp;


    public ExpressDialog(Context context, List<ExpressBean> beans) {
        super(context, R.style.Dialog);
        mContext = context;
        mExpressBeans = beans;
    }

    private int checked = 0;
    /**
     * Null until initView runs in onCreate; addView checks this before building rows.
     */
    private NestRadioGroup nestRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_express);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A full-width, content-height window anchored to the bottom of the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        initView();

    }


    private void initView() {
        tv_submit = (TextView) findViewById(R.id.id_textview_02);
        nestRadioGroup = (NestRadioGroup) findViewById(R.id.id_radiogroup_01);
        // Radio ids are the position plus 1, so subtracting 1 gives the zero-based index; for
        // example, the third row has id 3 and reports 2. mOp is used without a null check, so
        // setCheckedListener must be called before the selection can change.
        nestRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                mOp.callChecked(checkedId - 1);
            }
        });
        tv_submit.setOnClickListener(this);
        addView();
    }

    /**
     * Clears the group and rebuilds one ExpressHolder row per bean; it does nothing when the list
     * or the group is null.
     */
    private void addView() {
        if (mExpressBeans != null && nestRadioGroup != null) {
            nestRadioGroup.removeAllViews();
            for (int i = 0; i < mExpressBeans.size(); i++) {
                ExpressHolder expressHolder = new ExpressHolder(mContext);
                RadioButton radioButton = expressHolder.getRadioButton();
                // Ids start at 1 so that each row's id is i + 1.
                radioButton.setId(i + 1);
                NestRadioGroup.LayoutParams ridrt = new NestRadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nestRadioGroup.addView(expressHolder.getView(), i, ridrt);
                expressHolder.setData(mExpressBeans.get(i));
                // The last row is checked inside the loop, and the first row is checked after the
                // loop ends.
                if (i == mExpressBeans.size() - 1) {
                    expressHolder.getRadioButton().setChecked(true);
                }
                if (i == 0) {
                    // Only the first row's holder is kept in the field.
                    this.expressHolder = expressHolder;
                }
            }
            // an empty list leaves no holder to check
            if (expressHolder != null) {
                expressHolder.getRadioButton().setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both ids only close the dialog; in initView, only the submit view is given this
        // listener.
        if (v.getId() == R.id.id_textview_01) {
            dismiss();
        } else if (v.getId() == R.id.id_textview_02) {
            dismiss();
        }
    }


    public void setData(List<ExpressBean> mExpressBeans) {
        this.mExpressBeans = mExpressBeans;
        // Before onCreate, nestRadioGroup is null, so addView returns and initView builds the rows
        // later.
        addView();
    }

    public void setCheckedListener(Op op) {
        this.mOp = op;
    }

    public interface Op {
        void callChecked(int position);
    }
}
