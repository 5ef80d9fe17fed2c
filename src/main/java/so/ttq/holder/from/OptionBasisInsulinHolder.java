/*
 * Shows the record's basis insulin value. When selected, it opens a BasisInsulinDialog through the
 * Selector interface, seeded with the current type and value. The dialog's Callback writes the
 * result into insulinEntry, notifies the entry's observers and refreshes the row.
 */
package so.ttq.holder.from;

import android.content.Context;

import so.ttq.R;
import so.ttq.dialog.imp.record.BasisInsulinDialog;
import so.ttq.domain.entry.InsulinEntry;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6;

public class OptionBasisInsulinHolder extends ItemHolderOfType6 {


    public OptionBasisInsulinHolder(Context context, RecordEditSelectableManager mediator) {
        super(context,
                mediator,
                R.string.editrecord_title_03,
                R.string.editrecord_unit_03,
                R.drawable.record_icon_insulin);
    }


    @Override
    protected void refresh() {

        // An empty entry shows a blank field rather than 0.
        if(mData.insulinEntry.insulinIsEmpty()){
            content.setText("");
        }else{
            content.setText(""+mData.insulinEntry.insulinValue);
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();

        //创建一个基础胰岛素选择器
        Selector selector = createSelector();
        //传递默认的数据
        selector.setDefualt(mData.insulinEntry.insulinType,mData.insulinEntry.insulinValue);

        //给selector配置回调
        selector.setCallback(new Callback() {
            @Override
            public void onCallback(int insulinType, double insulinValue) {

                // When isEmptyBaseInsulin treats the result as empty, only the value is reset to 0
                // and the previous type is kept; otherwise both are stored.
                if(InsulinEntry.isEmptyBaseInsulin(insulinType,insulinValue)){
                    mData.insulinEntry.insulinValue = 0;
                }else{
                    mData.insulinEntry.insulinValue = insulinValue;
                    mData.insulinEntry.insulinType = insulinType;
                }


                //将更修改信息通知外面
                mData.notifyAllObserver(OptionBasisInsulinHolder.this);
                // Runs after observers are notified on every callback, changed or not, so the row
                // shows the value just stored.
                refresh();
            }
        });
        //selector显示出现
        selector.show();

    }

    /**
     * A fresh dialog is made on each selection; BasisInsulinDialog is returned as a Selector, so
     * it implements that interface.
     */
    private Selector createSelector() {
        return new BasisInsulinDialog(mContext);
    }



    //便于外面的控制,留的接口
    public interface Selector{
        void setDefualt(int type,double value);
        void setCallback(Callback callback);
        void show();
    }

    //提供回调函数
    public interface Callback{
        void onCallback(int insulinType, double insulinValue);
    }


}
