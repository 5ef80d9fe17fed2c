/*
 * Drives one editable row of a record form in a RecyclerView: an edit field with a title, an
 * optional icon, action and delete icons, and a highlight view. A tap on the row body calls
 * getFocus, which makes this row the activity's current holder and unfocuses the previous one. It
 * also shows a prev/next/close selector bar and opens the keyboard, and clearFocus undoes this.
 * While focused, the holder watches its text, reports each edit through onValueChnange and
 * notifies the entry's observers when the field turns empty or non-empty. The context must be an
 * EditRecordv3 activity.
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

public abstract class ItemHolderOfType10 extends BasePositionHolderImp<RecordEntry,LinearLayout>  implements TextWatcher {

    protected TouchHoldEditText edit;
    public ImageView action;
    public ImageView actionDel;
    public LinearLayout ly_content;
    protected View mSelectedView;
    protected TextView title;
    protected ImageView icon;
    private RecordBaseSelectViewImp mSelectView;
    /**
     * Holds the last text seen, trimmed after edits. It is compared with new text to detect the
     * switch between empty and non-empty, and it is applied to the edit field when the view is
     * built.
     */
    private String value = "";

    protected ItemHolderOfType10(Context context, int titleTextRid, int editHint, RecyclerView recyclerView) {
        super(context,recyclerView);
        title.setText(context.getText(titleTextRid));
        edit.setHint(editHint);
    }


    protected ItemHolderOfType10(Context context, int titleTextRid, int editHint,int iconRid, RecyclerView recyclerView) {
        this(context,titleTextRid,editHint,recyclerView);
        icon.setImageResource(iconRid);
        icon.setVisibility(View.VISIBLE);
    }

    public void setActionIcon(int rid){
        action.setImageResource(rid);
        action.setOnClickListener(this);
    }

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type10,null);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        icon =  (ImageView)view.findViewById(R.id.ivw_icon);
        edit = (TouchHoldEditText)view.findViewById(R.id.id_item_edittext_01);
        edit.setText(value);
        action = (ImageView)view.findViewById(R.id.ivw_action);
        actionDel = (ImageView)view.findViewById(R.id.id_img_del);
        actionDel.setOnClickListener(this);
        mSelectedView = view.findViewById(R.id.id_item_view_01);
        ly_content = (LinearLayout) view.findViewById(R.id.id_ly_content);
        view.setOnClickListener(this);
        return view;
    }



    /**
     * Stores the text even before the view exists, so createView can apply it. When the edit field
     * is present the text is written at once, which fires afterTextChanged if the watcher is
     * registered.
     */
    public void setValue(String value){
        this.value = value;
        if(edit!=null){
            edit.setText(value);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the action and delete icons have their own listeners: delete from createView, and
        // action once setActionIcon runs. Any other tap on the row takes focus.
        if(v.getId() == R.id.ivw_action){
            onActionClick(v);
        }else if(v.getId() == R.id.id_img_del){
            onActionDelClick(v);
        }else{
            getFocus();
        }
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // Casts the context to EditRecordv3, so any other context throws ClassCastException. Only
        // one row holds focus at a time, and the previous row closes the keyboard before this row
        // reopens it.
        BasePostionHolder holder = ((EditRecordv3) mContext).getCurHolder();
        if (holder != null) {
            holder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);
        // The selector container is looked up in the activity's decor view. If it is missing, the
        // bar is created but not shown, and the remaining focus steps still run.
        FrameLayout flt_selector_contanier =(FrameLayout)((Activity) mContext).getWindow().getDecorView().findViewById(R.id.flt_selector_contanier);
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
        if(flt_selector_contanier!=null){
            flt_selector_contanier.removeAllViews();
            flt_selector_contanier.addView(mSelectView);
        }
        mSelectedView.setSelected(true);
        edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Next on the keyboard moves to the following row. Returning false keeps
                // the default editor-action handling.
                if(actionId==EditorInfo.IME_ACTION_NEXT){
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
        // avoid registering the same watcher again on every focus
        edit.removeTextChangedListener(this);
        edit.addTextChangedListener(this);
    }


    @Override
    public void clearFocus(boolean closeSoft) {
        super.clearFocus(closeSoft);
        // Removing all views from the bar's parent empties the whole selector container, not just
        // this holder's bar.
        if(mSelectView !=null&&mSelectView.getParent()!=null){
            ((ViewGroup)mSelectView.getParent()).removeAllViews();
        }
        mSelectedView.setSelected(false);
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        edit.clearFocus();
        // The keyboard is hidden only when closeSoft is true. The field loses focus and touch
        // either way.
        if(closeSoft){
            LogManager.e("RecordItemFocused::holderoftype8 closeSoft");
            ViewUtil.hideSoftInput(mContext,edit.getWindowToken());
        }
        edit.setTouchable(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before comparing, so whitespace counts as empty. Observers are
        // notified only on a switch between empty and non-empty: "" to "5" notifies, "5" to "56"
        // does not, and "56" to "  " does. Without data, the value is still recorded but no
        // callbacks run.
        if (s != null) {
            String value = s.toString().trim();
            if (mData != null) {
                onValueChnange(value);
                if ((TextUtils.isEmpty(this.value) && !TextUtils.isEmpty(value)) || (!TextUtils.isEmpty(this.value) && TextUtils.isEmpty(value))) {
                    mData.notifyAllObserver(this);
                }
            }
            this.value = value;
        }
    }

    /**
     * These are hooks for subclasses and are empty here. onValueChnange receives the trimmed text
     * on every edit while data is set.
     */
    public void onActionClick(View v){}
    public void onActionDelClick(View v){}

    public void onValueChnange(String value){}

}
