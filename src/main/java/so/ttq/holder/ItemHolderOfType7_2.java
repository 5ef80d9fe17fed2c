/*
 * A record-editing row that shows a title, a unit label, an optional icon and a text field, and
 * drives a custom on-screen keyboard instead of the system soft input. Clicking the row calls
 * getFocus, which clears the activity's previously focused holder and registers this one as
 * current. It then marks the row selected, enables the field, and puts a prev/next/close bar plus
 * the keyboard into the activity's keyboard container; clearFocus undoes this. Edits reach
 * subclasses through onValueChange, and data observers are notified only when the field switches
 * between empty and non-empty. Focus handling casts the context to EditRecordv3, so the holder
 * must live in that activity.
 */
package so.ttq.holder;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import keyboard.custom.KeyboardUtil;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.from.BasePositionHolderImp;
import so.ttq.holder.from.RecordEditSelectableManager;
import so.ttq.ui.imp.TouchHoldEditText;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.RecordBaseSelectViewImp;

public abstract class ItemHolderOfType7_2 extends BasePositionHolderImp<RecordEntry, LinearLayout> implements
        TextWatcher {
    public ImageView action;
    protected ImageView icon;
    protected TextView title;
    protected TextView unit;
    protected TouchHoldEditText edit;
    protected View mSelectedView;
    public boolean isNeedSoftInput = true;
    private RecordBaseSelectViewImp mSelectView;
    /**
     * Last trimmed text seen by afterTextChanged, used to detect empty/non-empty transitions;
     * setValue also parks text here when the field has not been inflated yet.
     */
    private String value = "";
    private final RecordEditSelectableManager manager;

    /**
     * title and unit are only assigned in createView, so this relies on the superclass constructor
     * having built the view before these calls.
     */
    protected ItemHolderOfType7_2(Context context, RecordEditSelectableManager manager, int resIdTitleText, int
            resIdHintText, RecyclerView recyclerView) {
        super(context, recyclerView);
        title.setText(context.getText(resIdTitleText));
        unit.setText(resIdHintText);
        this.manager = manager;
    }

    /**
     * Same as the shorter constructor, but also shows the icon with the given image.
     */
    protected ItemHolderOfType7_2(Context context, RecordEditSelectableManager manager, int resIdTitleText, int
            resIdHintText, int resIdIconImage, RecyclerView recyclerView) {
        this(context, manager, resIdTitleText, resIdHintText, recyclerView);
        icon.setImageResource(resIdIconImage);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * The click is routed through the shared onClick, which tells the action icon apart from the
     * row by its view id.
     */
    public void setActionIcon(int resId) {
        action.setImageResource(resId);
        action.setOnClickListener(ItemHolderOfType7_2.this);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type7, null);
        title = (TextView) view.findViewById(R.id.id_item_textview_01);
        icon = (ImageView) view.findViewById(R.id.ivw_icon);
        unit = (TextView) view.findViewById(R.id.id_item_textview_02);
        edit = (TouchHoldEditText) view.findViewById(R.id.id_item_edittext_01);
        edit.addTextChangedListener(this);
        // Restores any text that setValue stored before the view existed.
        edit.setText(value);
        action = (ImageView) view.findViewById(R.id.ivw_action);
        mSelectedView = view.findViewById(R.id.id_item_view_01);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Once the field exists the text goes straight into it, and the watcher then updates value;
     * before that it is kept for createView.
     */
    public void setValue(String value) {
        if (edit != null) {
            edit.setText(value);
        } else {
            this.value = value;
        }
    }

    /**
     * Final, so subclasses react to the action icon via onActionClick; every other click focuses
     * the row.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ivw_action) {
            onActionClick(v);
        } else {
            getFocus();
        }
    }

    /**
     * Empty hook for subclasses; it runs only when the action icon is clicked.
     */
    public void onActionClick(View v) {

    }

    @Override
    public void getFocus() {
        super.getFocus();
        // The previous holder is cleared first so that only one row at a time is selected and owns
        // the keyboard.
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();
        if (curHolder != null) {
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);
        // A fresh prev/next/close bar is built on every focus; clearFocus later detaches it
        // through its parent.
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
        mSelectedView.setSelected(true);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.setTouchable(true);
        edit.requestFocus();
        // If the activity has no keyboard container, the field still gets focus, but no bar or
        // keyboard is shown.
        LinearLayout container = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id
                .llt_keyboard_container);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            FrameLayout frame = (FrameLayout) container.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboardView = (KeyboardView) container.findViewById(R.id.keyboard_view);
            keyboardView.setVisibility(View.VISIBLE);
            frame.removeAllViews();
            frame.addView(mSelectView);
            // The keyboard helper is bound to this row's field so key presses edit this value.
            KeyboardUtil keyboardUtil = new KeyboardUtil((Activity) mContext, edit);
            keyboardUtil.showKeyboard();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void clearFocus(boolean isCloseSoftInput) {
        super.clearFocus(isCloseSoftInput);
        // removeAllViews empties the whole parent frame, not just this holder's bar.
        if (mSelectView != null && mSelectView.getParent() != null) {
            ((ViewGroup) mSelectView.getParent()).removeAllViews();
        }
        mSelectedView.setSelected(false);
        // Focus and touch are switched off so the field only takes input again after getFocus.
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        edit.clearFocus();
        edit.setTouchable(false);
        // The keyboard container is hidden whatever isCloseSoftInput says.
        LinearLayout container = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id
                .llt_keyboard_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: value "" and the user types "5", so observers are notified; "56" only calls
        // onValueChange; deleting back to "" notifies again. Text of only spaces trims to "" and
        // counts as empty.
        if (s != null) {
            String now_value = s.toString().trim();
            if (mData != null) {
                onValueChange(now_value);
                if ((!TextUtils.isEmpty(now_value) && TextUtils.isEmpty(value)) || (TextUtils.isEmpty(now_value) &&
                        !TextUtils.isEmpty(value))) {
                    mData.notifyAllObserver(ItemHolderOfType7_2.this);
                }
            }
            // Updated even when mData is null, so the next comparison uses the current text.
            value = now_value;
        }
    }

    /**
     * Empty hook that subclasses override to store the trimmed text; it is called only when mData
     * is set.
     */
    public void onValueChange(String value) {

    }
}
