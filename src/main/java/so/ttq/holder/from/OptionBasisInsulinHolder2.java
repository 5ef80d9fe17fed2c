/*
 * Shows the record's basis insulin value and, on focus, fills the activity's shared bottom panel
 * with a BasisInsulinSelectView and a custom keyboard. getFocus takes focus from the activity's
 * current holder, registers itself as current, builds the select view and shows the panel. The
 * view's CallBack writes type and value back, steps to the next or previous holder, or closes.
 * clearFocus hides the panel again.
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
import so.ttq.v3.activites.Record.BasisInsulinSelectView;
import so.ttq.v3.activites.Record.EditRecordv3;

public class OptionBasisInsulinHolder2 extends ItemHolderOfType6_2 {

    /**
     * 32 is even and not among the excluded sortFlag values, so list navigation can land on this
     * row.
     */
    public static final int HOLDER_TYPE = 32 ;



    private RecyclerView mRcv;



    public OptionBasisInsulinHolder2(Context context, RecordEditSelectableManager mediator,RecyclerView rcv) {
        super(context,
                mediator,
                R.string.editrecord_title_03,
                R.string.unit_unit,
                R.drawable.record_icon_insulin,rcv);
        mRcv = rcv;
        sortFlag = HOLDER_TYPE;
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_blue));

    }


    @Override
    protected void refresh() {

        if(mData.insulinEntry.insulinIsEmpty()){
            content.setText("");
        }else{
            content.setText(""+mData.insulinEntry.insulinValue);
        }
    }


    @Override
    public void onSelected() {
        super.onSelected();
        // Selecting the row and list navigation both end in getFocus, so both adjust focus the
        // same way.
        getFocus();//包含一系列的相应的焦点调整
    }


    @Override
    public void getFocus() {
        super.getFocus();

        //清除上一个Holder的焦点
        EditRecordv3 editRecordv3 = (EditRecordv3) mContext;
        // Precondition: mContext must be the EditRecordv3 activity; the cast above fails for any
        // other context.
        BasePostionHolder curHolder = editRecordv3.getCurHolder();
        if(curHolder != null){
            // If the current holder is this one, the panel is hidden here and then shown again
            // further down.
            curHolder.clearFocus(true);//因为mCurHolder可能会为空
        }
        //赋值当前的holder
        editRecordv3.setCurHolder(this);


        //创建一个View
        mSelectView = new BasisInsulinSelectView(mContext);
        // A new select view is built on each focus, seeded with the stored type and value.
        mSelectView.setData(mData.insulinEntry.insulinType,mData.insulinEntry.insulinValue);
        mSelectView.setCallback(new CallBack() {
            @Override
            public void onCallBack(int insulinType, double insulinValue) {

                //重新赋值信息，但是防止值相同时也重新赋值刷新
                double oldValue = mData.insulinEntry.insulinValue;
                mData.insulinEntry.insulinType = insulinType;
                mData.insulinEntry.insulinValue = insulinValue;
                //为了将无值变为有值或者有值变为无值时他的地板颜色不一样

                if((insulinValue == 0 && oldValue != 0) || (insulinValue != 0 && oldValue == 0) ){
                    // Type and value are always stored, but only the zero/non-zero switch
                    // notifies: 0 to 2.5 notifies, while 2.5 to 3.0 just refreshes.
                    mData.notifyAllObserver(OptionBasisInsulinHolder2.this);
                }
                refresh();
            }

            @Override
            public void onNext() {
                // Next and previous use the inherited list navigation, which can end in clearFocus
                // at either end of the list.
                skipNext();
            }

            @Override
            public void onPre() {
                skipPrev();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });
        //让它显示出来(替换)
        //获取根布局
        LinearLayout root = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        // If the container is absent from the layout, nothing is shown, yet this holder is already
        // the activity's current holder.
        if(root != null){
            root.setVisibility(View.VISIBLE);//显示容器
            FrameLayout container = (FrameLayout) root.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboardView = (KeyboardView) root.findViewById(R.id.keyboard_view);
            keyboardView.setVisibility(View.VISIBLE);
            // The container holds one select view at a time; the previous holder's view is removed
            // first.
            container.removeAllViews();
            container.addView(mSelectView);

            //弹出键盘,首先键盘要与edit进行绑定,因为SelectView有个edit可用
            KeyboardUtil keyboardUtil = new KeyboardUtil((Activity) mContext,mSelectView.et);
            keyboardUtil.showKeyboard();
        }


    }


    @Override
    public void clearFocus(boolean closeSoftInput) {
        // The base focus clearing runs first, then the whole panel, select view and keyboard
        // included, is hidden.
        super.clearFocus(closeSoftInput);
        LinearLayout root = (LinearLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        if(root != null){
            root.setVisibility(View.GONE);//隐藏容器
        }
    }

    @Override
    public boolean isEmpty() {
        return mData == null
                || mData.insulinEntry == null
                || mData.insulinEntry.insulinIsEmpty();
    }


    private BasisInsulinSelectView mSelectView;
    public interface CallBack{
        void onCallBack(int type, double value);
        void onNext();
        void onPre();
        void onClose();
    }





}
