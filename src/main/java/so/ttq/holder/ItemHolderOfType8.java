/*
 * Base class for an editable record row that a shared RecordEditSelectableManager treats as one
 * selectable row among many. Tapping the row asks the manager to select it. The Selecter callbacks
 * onSelected and onCancal switch the highlight view, the field's focus and the soft keyboard on or
 * off.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.from.RecordEditSelectableManager;
import so.ttq.ui.imp.TouchHoldEditText;

public abstract class ItemHolderOfType8 extends BasePostionHolder<RecordEntry, LinearLayout> implements RecordEditSelectableManager.Selecter {

    protected TextView   title;
    protected ImageView  icon;
    protected TouchHoldEditText edit;
    protected View       mSelectedView;

    private final RecordEditSelectableManager manager;

    protected ItemHolderOfType8(Context context, RecordEditSelectableManager manager, int titleId, int hintId) {
        super(context);
        title.setText(context.getText(titleId));
        edit.setHint(hintId);
        this.manager = manager;
    }

    /**
     * Same as the four-argument constructor, but it also shows icon with the given drawable;
     * otherwise the icon's visibility is whatever the layout sets.
     */
    protected ItemHolderOfType8(Context context, RecordEditSelectableManager manager, int titleId, int hintId, int ivwId) {
        this(context, manager, titleId, hintId);
        icon.setImageResource(ivwId);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type7, null);
        title = ViewUtil.$(view, R.id.id_item_textview_01);
        icon = ViewUtil.$(view, R.id.ivw_icon);
        edit = ViewUtil.$(view, R.id.id_item_edittext_01);
        mSelectedView = ViewUtil.$(view, R.id.id_item_view_01);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Final, so every row sends its taps through the manager instead of handling them itself.
     */
    @Override
    public final void onClick(View v) {
        manager.setSelected(this);
    }

    @Override
    public void onCancal() {
        mSelectedView.setSelected(false);
        // Focus is removed before the keyboard is hidden, so the keyboard closes for a field that
        // no longer holds focus.
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        edit.clearFocus();
        ViewUtil.hideSoftInput(mContext, edit.getWindowToken());
        edit.setTouchable(false);
    }

    @Override
    public void onSelected() {
        mSelectedView.setSelected(true);
        // Focusability is restored first because requestFocus fails on a view that cannot take
        // focus, and focus is taken before showSoftInput so the keyboard opens for this field.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        ViewUtil.showSoftInput(mContext, edit);
        edit.setTouchable(true);
    }
}
