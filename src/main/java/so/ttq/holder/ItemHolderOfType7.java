/*
 * Selectable record row with a title, an optional icon, a unit label and an inline edit field,
 * inflated from item_type7. Every tap on the row asks the shared RecordEditSelectableManager to
 * select this holder. onSelected makes the field focusable, focuses it and opens the keyboard,
 * while onCancal reverses each step and hides the keyboard.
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

public abstract class ItemHolderOfType7 extends BasePostionHolder<RecordEntry,LinearLayout>  implements RecordEditSelectableManager.Selecter {


    protected TextView title;
    protected ImageView icon;
    protected TextView unit;
    protected TouchHoldEditText edit;
    /**
     * Shared selection coordinator. It is set only after super(context) returns, so it is null
     * during createView.
     */
    private final RecordEditSelectableManager manager;
    protected View mSelectedView;

    protected ItemHolderOfType7(Context context,RecordEditSelectableManager manager, int titleTextRid,int unitTextRid) {
        super(context);
        title.setText(context.getText(titleTextRid));
        // Passes the resource id to TextView.setText(int), which looks up the string itself.
        unit.setText(unitTextRid);
        this.manager = manager;
    }

    protected ItemHolderOfType7(Context context,RecordEditSelectableManager manager, int titleTextRid,int unitTextRid,int iconRid) {
        this(context,manager,titleTextRid,unitTextRid);
        icon.setImageResource(iconRid);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type7,null);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        icon =  (ImageView)view.findViewById(R.id.ivw_icon);
        unit = (TextView)view.findViewById(R.id.id_item_textview_02);
        edit = (TouchHoldEditText)view.findViewById(R.id.id_item_edittext_01);
        mSelectedView = view.findViewById(R.id.id_item_view_01);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        manager.setSelected(this);
    }

    @Override
    public void onCancal() {
        mSelectedView.setSelected(false);
        // Focusability is switched off before clearing focus, so a later touch cannot refocus the
        // field. Touch handling is disabled last, after the keyboard is hidden.
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        edit.clearFocus();
        ViewUtil.hideSoftInput(mContext,edit.getWindowToken());
        edit.setTouchable(false);
    }

    @Override
    public void onSelected() {
        mSelectedView.setSelected(true);
        // Both focusable flags must be on before requestFocus; otherwise the request is refused
        // and the keyboard would open with no focused field.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        ViewUtil.showSoftInput(mContext, edit);
        edit.setTouchable(true);
    }

}
