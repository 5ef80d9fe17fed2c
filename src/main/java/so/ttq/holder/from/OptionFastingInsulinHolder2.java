/*
 * Shows and edits the fasting-insulin dose of the bound RecordEntry as one row of the record
 * editor. Selecting the row takes focus from the activity's current holder, builds a
 * FastInsulinSelectView, puts it in the activity's keyboard container and opens the custom
 * keyboard. Edits flow back through the CallBack into mData.insulinEntry, and the row text is
 * redrawn. Computed doses arrive through setCalcResult, which may overwrite the stored value and
 * also passes the result on to any select view that exists. The context must be an EditRecordv3
 * activity, because getFocus and clearFocus cast to it.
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
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6_2;
import so.ttq.tv3.foodlib.activity.FoodLibCarbonComputerActivity;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.FastInsulinSelectView;

public  class OptionFastingInsulinHolder2 extends ItemHolderOfType6_2 {
    /**
     * Assigned to sortFlag. Each holder here that sets a sortFlag uses a different single bit;
     * this one is 16.
     */
    public  static final int HOLDER_TYPE = 1 << 4 ;
    private final int plan;
    /**
     * Last array given to setCalcResult(double[]), kept so that a select view built later by
     * getFocus starts with it. The single-value overload does not update it.
     */
    private  double[] calcResult ;
    /**
     * Null until the first getFocus, and replaced by a new view on every later getFocus.
     */
    private FastInsulinSelectView mSelectView;
    private RecyclerView mRcv;

    public OptionFastingInsulinHolder2(Context context, RecordEditSelectableManager manager, int plan, RecyclerView rcv) {
        super(context,manager,  R.string.editrecord_title_01 , R.string.unit_unit,R.drawable.record_icon_insulin,rcv);
        setActionIcon(R.drawable.record_icon_calc);
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_blue));
        this.plan = plan;
        sortFlag = HOLDER_TYPE;
        mRcv = rcv;
    }

    /**
     * Does nothing to the record unless one is bound and the stored fastingInsulinType resolves to
     * a bean. The chosen entry is written only if its index exists and it is non-negative. For
     * example, with {4.5, -1} and type 1 the second entry is negative, so the value stays as it
     * was.
     */
    public void setCalcResult( double[] calcResult) {
        this.calcResult = calcResult;
        if(mData != null){
            InsulinTypeBean insulinTypeBean = TTQDBInsulinTypeEgine.getInstance().loadFromId(mData.insulinEntry.fastingInsulinType);
            if(insulinTypeBean != null){
                int type = insulinTypeBean.type;
                if(calcResult != null) {
                    // type 0 takes the first result, type 1 the second
                    if (type == 0 && calcResult.length > 0 && calcResult[0] >= 0) {
                        mData.insulinEntry.fastingInsulinValue = calcResult[0];
                    } else if (type == 1 && calcResult.length > 1 && calcResult[1] >= 0) {
                        mData.insulinEntry.fastingInsulinValue = calcResult[1];
                    }
                    // Runs whenever the array is non-null and the type was found, even if nothing
                    // was written, for example for a type other than 0 or 1.
                    refresh();
                }
            }
        }
        // The array is forwarded even when no record is bound or the type lookup failed.
        if(mSelectView != null){
            mSelectView.setCalcResult( calcResult);
        }
    }

    /**
     * Writes the value directly, whatever the insulin type or sign, and leaves the calcResult
     * field untouched. A select view built afterwards by getFocus therefore still receives the
     * older array, while the current view gets a one-element array.
     */
    public void setCalcResult( double calcResult) {
        if(mData != null){
            mData.insulinEntry.fastingInsulinValue = calcResult;
            refresh();
        }
        if(mSelectView != null){
            mSelectView.setCalcResult( new double[]{calcResult});
        }
    }

    @Override
    protected void refresh() {
        if(mData.insulinEntry.fastingInsulinIsEmpty()){
            content.setText("");
        }else{
            content.setText(mData.insulinEntry.fastingInsulinValue+"");
        }
    }

    @Override
    public boolean isEmpty() {
        // Unlike refresh, this tolerates a missing record or insulin entry.
        return this.mData==null || this.mData.insulinEntry==null || this.mData.insulinEntry.fastingInsulinIsEmpty();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        getFocus();
    }

    @Override
    public void onActionClick(View v) {
        // Reads mData.bloodSugarEntry and mData.foodEntry without checks, so a record must be
        // bound before the action icon is tapped.
        FoodLibCarbonComputerActivity.into(mContext,mData.bloodSugarEntry.value,mData.foodEntry.carbohydrate,mData.foodEntry.plate);
    }

    /**
     * 获取焦点
     */
    @Override
    public void getFocus() {
        super.getFocus();
        // The previous holder is cleared with closeSoftInput true before this holder registers
        // itself. If that holder is this one, the keyboard container is hidden here and shown
        // again further down.
        BasePostionHolder curHolder = ((EditRecordv3)mContext).getCurHolder();
        if(curHolder != null)
            curHolder.clearFocus(true);
        ((EditRecordv3) mContext).setCurHolder(this);
        // A new view is built on each focus and seeded with the cached calc result and the stored
        // type and value.
        mSelectView  =  new FastInsulinSelectView(mContext,plan);
        mSelectView.setCalcResult(calcResult);
        mSelectView.setData(mData.insulinEntry.fastingInsulinType,mData.insulinEntry.fastingInsulinValue);
        mSelectView.setCallback(new CallBack() {
            @Override
            public void onCallBack(int type, double v) {
                // The old value is captured before it is overwritten so that the zero-crossing
                // test can compare the two.
                double oldValue = mData.insulinEntry.fastingInsulinValue;
                mData.insulinEntry.fastingInsulinValue = v;
                mData.insulinEntry.fastingInsulinType = type;
                // Observers hear only when the dose crosses between zero and non-zero. Going from
                // 0 to 3.5 or from 3.5 to 0 notifies, but 3.5 to 4 does not, and neither does a
                // change of type alone.
                if(
                        (0 != oldValue && v == 0)
                                ||(oldValue == 0 && 0 != v)
                ){
                    mData.notifyAllObserver(OptionFastingInsulinHolder2.this);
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
                // Closing goes through clearFocus, which hides the whole keyboard container.
                clearFocus(true);
            }
        });

        // If the activity layout has no container, the view is created and wired up but never
        // shown. Inside the container, the select frame and keyboard view are assumed to exist.
        LinearLayout llt_keyboard_container = ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if(llt_keyboard_container != null){
            llt_keyboard_container.setVisibility(View.VISIBLE);
            FrameLayout flt_holder_select_container =  llt_keyboard_container.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboard =  llt_keyboard_container.findViewById(R.id.keyboard_view);
            keyboard.setVisibility(View.VISIBLE);
            // Emptying the frame first leaves only this holder's select view in it and drops the
            // view of any previous holder.
            flt_holder_select_container.removeAllViews();
            flt_holder_select_container.addView(mSelectView);
            // A new KeyboardUtil is bound to the new view's edit field on every focus.
            KeyboardUtil keyboardUtil = new KeyboardUtil((Activity) mContext,mSelectView.et);
            keyboardUtil.showKeyboard();
        }
    }

    @Override
    public void clearFocus(boolean closeSoftInput) {
        super.clearFocus(closeSoftInput);
        LinearLayout llt_keyboard_container = ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if(llt_keyboard_container != null)
            llt_keyboard_container.setVisibility(View.GONE);
    }

    /**
     * Contract between the select view and this holder: onCallBack delivers each edited type and
     * value, onNext and onPre move between holders, and onClose ends editing.
     */
    public interface CallBack{
        public void onCallBack( int type,double value);
        public void onNext();
        public void onPre();
        public void onClose();
    }
}
