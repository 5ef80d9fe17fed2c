/*
 * Shows and edits the modify-insulin dose of the bound RecordEntry, using the same focus and
 * keyboard-container pattern as the fasting holder but with a ModifyInsulinSelectView. Selecting
 * the row clears the activity's current holder, becomes current, and shows the select view with
 * the custom keyboard. Edits write modifyInsulinType and modifyInsulinValue back into the record
 * and redraw the row. There is no calculated-result path and no action icon. The context must be
 * an EditRecordv3.
 */
package so.ttq.holder.from;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import keyboard.custom.KeyboardUtil;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6_2;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.ModifyInsulinSelectView;

public  class OptionModifyInsulinHolder2 extends ItemHolderOfType6_2 {
    /**
     * Assigned to sortFlag; the value is 64.
     */
    public static final  int HOLDER_TYPE =  1 << 6;
    private final int plan;
    /**
     * Rebuilt on every getFocus; only its edit field is used afterwards.
     */
    private ModifyInsulinSelectView mSelectView;

    public OptionModifyInsulinHolder2(Context context, RecordEditSelectableManager manager, int plan, RecyclerView rcv) {
        super(context, manager,  R.string.editrecord_title_05 , R.string.unit_unit,R.drawable.record_icon_insulin,rcv);
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_blue));
        this.plan = plan;
        sortFlag = HOLDER_TYPE;
    }


    @Override
    protected void refresh() {
        if(mData.insulinEntry.modifyInsulinIsEmpty()){
            content.setText("");
        }else{
            content.setText(mData.insulinEntry.modifyInsulinValue+"");
        }
    }



    @Override
    public boolean isEmpty() {
        // Tolerates a missing record or insulin entry, unlike refresh.
        return this.mData==null || this.mData.insulinEntry==null || this.mData.insulinEntry.modifyInsulinIsEmpty();
    }


    @Override
    public void onSelected() {
        super.onSelected();

        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // Clears whichever holder currently owns the keyboard container before claiming it. If
        // that is this holder, the container is hidden and then shown again below.
        BasePostionHolder curHolder = ((EditRecordv3)mContext).getCurHolder();
        if(curHolder != null)
            curHolder.clearFocus(true);
        ((EditRecordv3) mContext).setCurHolder(this);
        // Seeded only with the stored type and value; no computed dose is passed in.
        mSelectView  = new ModifyInsulinSelectView(mContext,plan);
        mSelectView.setData(mData.insulinEntry.modifyInsulinType,mData.insulinEntry.modifyInsulinValue);
        mSelectView.setCallback(new CallBack() {
            @Override
            public void onCallBack( int type,double value) {
                // Saved before the overwrite so the zero-crossing test below can see the previous
                // dose.
                double oldvalue = mData.insulinEntry.modifyInsulinValue;
                mData.insulinEntry.modifyInsulinType = type;
                mData.insulinEntry.modifyInsulinValue = value;
                // Notifies only on crossings between zero and non-zero. For example 0 to 2
                // notifies, but 2 to 6 does not, and neither does a change of type alone.
                if(
                        (oldvalue != 0 && value == 0)
                                ||(oldvalue == 0 && value != 0)
                ){
                    mData.notifyAllObserver(OptionModifyInsulinHolder2.this);
                }
                refresh();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onPre() {
                skipPrev();
            }

            @Override
            public void onClose() {
                // Ends editing by hiding the keyboard container through clearFocus.
                clearFocus(true);
            }
        });
        LinearLayout llt_keyboard_container = ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        // Without this container nothing is shown, although the callback is already wired.
        if(llt_keyboard_container != null){
            llt_keyboard_container.setVisibility(View.VISIBLE);
            FrameLayout flt_holder_select_container =  llt_keyboard_container.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboard =  llt_keyboard_container.findViewById(R.id.keyboard_view);
            keyboard.setVisibility(View.VISIBLE);
            // Removes any earlier holder's select view so that only this one remains.
            flt_holder_select_container.removeAllViews();
            flt_holder_select_container.addView(mSelectView);
            KeyboardUtil keyboardUtil = new KeyboardUtil((Activity) mContext,mSelectView.et);
            keyboardUtil.showKeyboard();
        }
    }

    @Override
    public void clearFocus(boolean closeSoftInput) {
        // Hides the container but leaves the select view inside it.
        super.clearFocus(closeSoftInput);
        LinearLayout llt_keyboard_container = ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if(llt_keyboard_container != null)
            llt_keyboard_container.setVisibility(View.GONE);
    }

    /**
     * Same shape as the fasting holder's CallBack, but a separate type, so a callback written for
     * one holder is not typed for the other.
     */
    public interface CallBack{
        public void onCallBack( int type,double value);
        public void onNext();
        public void onPre();
        public void onClose();
    }
}
