/*
 * Base for selector dialogs anchored to the screen bottom: onCreate calls the subclass hooks in a
 * fixed order, initData, then onCreateView for the content placed into a shared container layout,
 * then onViewCreated. It wires the previous and next buttons to onPre and onNext. The window spans
 * the full width at content height with an optional animation, and touches outside do not close
 * it. The remaining methods show or hide the soft keyboard through InputMethodManager.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;

/**
 * 选择器
 */
public abstract class RecordBaseDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "RecordBaseDialog";

    public Context mContext;

    public RecordBaseDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData runs before any view exists, so subclasses can prepare data that onCreateView
        // and onViewCreated then use.
        initData();

        final Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the dialog reach both screen
        // edges, while gravity BOTTOM anchors it to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Subclasses can turn off or replace the animation through isUseAnimaction and
        // getAnimationStyleRes.
        if (isUseAnimaction())
            getWindow().setWindowAnimations(getAnimationStyleRes());

        LinearLayout contaniner = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.record_dialog_contanier, null);
        View view = onCreateView(savedInstanceState);
        // A null view leaves the container with only its own children.
        if (null != view)
            contaniner.addView(view);

        setContentView(contaniner);
        // The action bar setup and onViewCreated run after setContentView, so the container and
        // the subclass view are already the dialog's content.
        initDefualtActionBar();
        onViewCreated();

        // Logs a statistics event each time a dialog is created.
        TTQStatisticsManager.onEvent(getContext(), "test");
        setCanceledOnTouchOutside(false);
    }

    protected int getAnimationStyleRes() {
        return R.style.Dialog_Selector_Animcation;
    }

    protected abstract void initData();

    protected boolean isUseAnimaction() {
        return true;
    }

    protected void initDefualtActionBar() {
        $(R.id.tvw_pre).setOnClickListener(this);
        $(R.id.tvw_next).setOnClickListener(this);
    }

    protected abstract View onCreateView(Bundle savedInstanceState);

    protected abstract void onViewCreated();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 上一项和下一项
     */
    @Override
    public void onClick(View v) {
        // Only the two ids wired in initDefualtActionBar are handled; any other click routed here
        // does nothing.
        if (v.getId() == R.id.tvw_next) {
            onNext();

        } else if (v.getId() == R.id.tvw_pre) {
            onPre();
        }
    }

    protected abstract void onNext();

    protected abstract void onPre();

    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only while the input method reports active: it shows the keyboard implicitly if
        // hidden, and hides it unless it was forced open.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //是否打开键盘
    public boolean isSoftInputOpen() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Answers with InputMethodManager.isActive() alone.
        return imm.isActive();
    }

    public void hideSoftInput2() {
        // Sets FLAG_ALT_FOCUSABLE_IM on the dialog window instead of calling hide; the flag stays
        // until cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void hideSoftInput3() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus, as getCurrentFocus() then returns null.
        View focus = getCurrentFocus();
        if (null != focus) {
            imm.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideSoftInput4() {
        // peekDecorView returns null while the decor view has not been created, in which case
        // nothing happens.
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
