/*
 * A record-editing row like the type 7 holder, but it uses the system soft input and a hint
 * instead of a unit label. getFocus takes focus from the activity's current holder and places the
 * prev/next/close bar in the selector frame. It also maps the keyboard's Next action to skipNext
 * and shows the soft keyboard. The text watcher is attached only when the row gains focus, so
 * typing before then produces no callbacks. clearFocus hides the soft input only when asked to.
 */
package so.ttq.holder;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.from.BasePositionHolderImp;
import so.ttq.ui.imp.TouchHoldEditText;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.RecordBaseSelectViewImp;

public abstract class ItemHolderOfType8_2 extends BasePositionHolderImp<RecordEntry, LinearLayout> implements
        TextWatcher {
    protected ImageView icon;
    protected TextView title;
    protected TouchHoldEditText edit;
    protected View mSelectedView;
    private RecordBaseSelectViewImp mSelectView;
    private String value = "";

    /**
     * title and edit are only assigned in createView, so this depends on the superclass
     * constructor having inflated the view.
     */
    protected ItemHolderOfType8_2(Context context, int resIdTitleText, int resIdHintText, RecyclerView recyclerView) {
        super(context, recyclerView);
        title.setText(context.getText(resIdTitleText));
        edit.setHint(resIdHintText);
    }

    /**
     * Also shows the icon with the given image.
     */
    protected ItemHolderOfType8_2(Context context, int resIdTitleText, int resIdHintText, int resIdIconImage,
                                  RecyclerView recyclerView) {
        this(context, resIdTitleText, resIdHintText, recyclerView);
        icon.setImageResource(resIdIconImage);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type8, null);
        title = (TextView) view.findViewById(R.id.id_item_textview_01);
        icon = (ImageView) view.findViewById(R.id.ivw_icon);
        edit = (TouchHoldEditText) view.findViewById(R.id.id_item_edittext_01);
        // Restores text that setValue stored before inflation.
        edit.setText(value);
        mSelectedView = view.findViewById(R.id.id_item_view_01);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * value is written here directly because the watcher may not be attached yet. When it is
     * attached, value already matches the new text's empty state, so a programmatic set normally
     * calls onValueChnange but notifies no observers.
     */
    public void setValue(String value) {
        this.value = value;
        if (edit != null) {
            edit.setText(value);
        }
    }

    /**
     * Final: any click on the row only requests focus.
     */
    @Override
    public final void onClick(View v) {
        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // Clearing the previous holder with true also hides its soft input before this field opens
        // it again.
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();
        if (curHolder != null) {
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);
        FrameLayout frame = (FrameLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id
                .flt_selector_contanier);
        mSelectView = new RecordBaseSelectViewImp(mContext);
        mSelectView.setCallBack(new RecordBaseSelectViewImp.CallBack() {
            @Override
            public void onPrev() {
                skipPrev();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });
        // If the selector frame is missing, the bar is not shown, but the field still gets focus.
        if (frame != null) {
            frame.removeAllViews();
            frame.addView(mSelectView);
        }
        mSelectedView.setSelected(true);
        // Pressing Next on the keyboard moves to the following row; returning false leaves the
        // default editor handling in place.
        edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    skipNext();
                }
                return false;
            }
        });
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        ViewUtil.showSoftInput(mContext, edit);
        edit.setTouchable(true);
        // Removing before adding keeps repeated focus calls from registering the watcher twice.
        edit.removeTextChangedListener(this);
        edit.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void clearFocus(boolean isCloseSoftInput) {
        super.clearFocus(isCloseSoftInput);
        if (mSelectView != null && mSelectView.getParent() != null) {
            ((ViewGroup) mSelectView.getParent()).removeAllViews();
        }
        mSelectedView.setSelected(false);
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        edit.clearFocus();
        // The soft keyboard is hidden only on request, which lets a caller keep it open while
        // moving focus between rows.
        if (isCloseSoftInput) {
            LogManager.e("RecordItemFocused::holderoftype8 closeSoft");
            ViewUtil.hideSoftInput(mContext, edit.getWindowToken());
        }
        edit.setTouchable(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            String now_value = s.toString().trim();
            if (mData != null) {
                onValueChnange(now_value);
                // Observers are notified only on a switch between empty and non-empty, e.g. "" to
                // "7" or "7" to ""; "7" to "72" is not reported.
                if ((TextUtils.isEmpty(value) && !TextUtils.isEmpty(now_value)) || (!TextUtils.isEmpty(value) &&
                        TextUtils.isEmpty(now_value))) {
                    mData.notifyAllObserver(ItemHolderOfType8_2.this);
                }
            }
            value = now_value;
        }
    }

    /**
     * Empty hook for subclasses, called with the trimmed text only when mData is set.
     */
    public void onValueChnange(String value) {

    }
}
