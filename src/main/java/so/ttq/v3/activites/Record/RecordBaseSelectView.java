/*
 * Base for selector panels shown inside an Activity, built as a vertical LinearLayout. On the
 * first attach it runs initData, initView and onViewCreated; initView inflates the shared
 * container, adds the subclass view from createView, and wires the previous, next and close
 * buttons found in the host Activity's llt_keyboard_container to onPrev, onNext and onClose. The
 * context must be an Activity, because initView and most keyboard helpers cast it. The other
 * helpers show or hide the soft keyboard for the Activity's focused view or window.
 */
package so.ttq.v3.activites.Record;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;

/**
 * 选择器
 */
public abstract class RecordBaseSelectView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "RecordBaseSelectView";

    public Context mContext;

    private TextView tvw_next;
    private TextView tvw_prev;
    private ImageView ivw_close;

    /**
     * Never reset on detach, so a re-attached panel keeps the widgets it built.
     */
    private boolean mInited;


    public RecordBaseSelectView(Context context) {
        this(context, null);
    }

    public RecordBaseSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordBaseSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init runs on the first attach only, so initData, initView and onViewCreated run once
        // for this view.
        if (!mInited) {
            mInited = true;
            init();
        }
    }

    /**
     * Data comes first so createView and onViewCreated can use what initData prepared;
     * onViewCreated comes last, once the subclass view is in place.
     */
    public void init() {
        initData();
        initView();
        onViewCreated();
    }

    public void initData() {

    }

    public void initView() {
        setOrientation(VERTICAL);
        // Inflated with a null parent, so the layout_ attributes of the container root are not
        // applied when it is added here.
        LinearLayout contaniner = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.record_dialog_contanier, null);
        addView(contaniner);
        View view = createView();
        if (null != view)
            contaniner.addView(view);


        // The buttons live in the Activity window, not in this panel; setOnClickListener replaces
        // any earlier listener, so when several panels initialize, the last one receives the
        // presses.
        LinearLayout llt_keyboard_container = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        // Without that container the buttons stay unwired, and onPrev, onNext and onClose are
        // never reached by clicks.
        if (llt_keyboard_container != null) {
            tvw_next = (TextView) llt_keyboard_container.findViewById(R.id.tvw_next);
            tvw_prev = (TextView) llt_keyboard_container.findViewById(R.id.tvw_pre);
            ivw_close = (ImageView) llt_keyboard_container.findViewById(R.id.ivw_close);
            tvw_next.setOnClickListener(this);
            tvw_prev.setOnClickListener(this);
            ivw_close.setOnClickListener(this);
        }
    }

    public abstract View createView();

    public abstract void onViewCreated();

    /**
     * 上一项和下一项
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvw_pre) {
            onPrev();
        } else if (v.getId() == R.id.tvw_next) {
            onNext();
        } else if (v.getId() == R.id.ivw_close) {
            onClose();
        }
    }

    public abstract void onPrev();

    public abstract void onNext();

    public abstract void onClose();

    /**
     * Unchecked cast whose type comes from the assignment, so asking for the wrong widget type
     * fails with ClassCastException at the caller; an absent id yields null.
     */
    public final <V extends View> V $(int id) {
        return (V) findViewById(id);
    }

    /**
     * Empty hook; subclasses override it to focus a field or open the keyboard.
     */
    public void show() {

    }

    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only while the input method reports active, logging that state first.
        if (imm.isActive()) {
            LogManager.e("imm isActive::" + imm.isActive());
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Targets whichever view has focus in the Activity; SHOW_IMPLICIT marks the request as
        // implicit, while showSoftInput2 uses SHOW_FORCED.
        imm.showSoftInput(((Activity) mContext).getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    public void showSoftInput2() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(((Activity) mContext).getCurrentFocus(), InputMethodManager.SHOW_FORCED);
    }

    public void showSoftInput3(View view) {
        ViewUtil.forceShowSoftInput(mContext, view);
    }

    /**
     * Adds FLAG_ALT_FOCUSABLE_IM to the whole Activity window, not just this panel.
     */
    public void hideSoftInput2() {
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void hideSoftInput3() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view in the Activity nothing is hidden.
        View focus = ((Activity) mContext).getCurrentFocus();
        if (null != focus) {
            imm.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideSoftInput4() {
        // peekDecorView returns null before the Activity's decor view exists, in which case
        // nothing happens.
        View view = ((Activity) mContext).getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
