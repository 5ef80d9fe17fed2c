/*
 * Shows the premix insulin value of the bound record and edits it through a dialog reached only
 * through the Selector interface, so the holder depends on no concrete dialog class. Each
 * selection builds a new dialog seeded with the stored type and value. The dialog reports back
 * through Callback, which writes into insulinEntry and redraws the row. Unlike the other insulin
 * holders, it notifies no observers on change.
 */
package so.ttq.holder.from;

import android.content.Context;

import so.ttq.R;
import so.ttq.dialog.imp.record.PremixlinsulinDialog;
import so.ttq.domain.entry.InsulinEntry;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6;

public  class OptionPremixInsulinHolder extends ItemHolderOfType6 {

    public OptionPremixInsulinHolder(Context context, RecordEditSelectableManager manager) {
        super(context,manager, R.string.editrecord_title_04 , R.string.editrecord_unit_03);
    }


    @Override
    protected void refresh() {
        // The blank state comes from insulinIsEmpty rather than a zero test.
        if(mData.insulinEntry.insulinIsEmpty()){
            content.setText("");
        }else{
            content.setText(mData.insulinEntry.insulinValue+"");
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // A new dialog is created on every selection.
        Selector selector =  createSelector();
        selector.setDefualt(mData.insulinEntry.insulinType,mData.insulinEntry.insulinValue);
        selector.setCallback(new Callback() {
            @Override
            public void onCallback(int typeId, double value) {
                // When the pair counts as empty, only the value is zeroed and the stored type is
                // kept. Otherwise both the type and the value are replaced.
                if(InsulinEntry.isEmptyPremixlinsulin(typeId,value)){
                    mData.insulinEntry.insulinValue = 0;
                }else{
                    mData.insulinEntry.insulinType  = typeId;
                    mData.insulinEntry.insulinValue = value;
                }
                refresh();
            }
        });
        selector.show();
    }

    /**
     * The one place where the concrete dialog is chosen.
     */
    private Selector createSelector() {
        return new PremixlinsulinDialog(mContext);
    }
    public interface Callback{
            void onCallback( int typeId,double value);
    }

    /**
     * What a dialog must offer: accept a starting type and value, take a Callback, and show
     * itself.
     */
    public interface Selector{
        void setDefualt(int typeid, double value);
        void setCallback(Callback callback);
        void show();
    }
}
