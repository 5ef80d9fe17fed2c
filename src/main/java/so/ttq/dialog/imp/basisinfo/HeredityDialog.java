/*
 * A single wheel chooses one of two heredity options, stored as a bit flag where item 0 is 1 and
 * item 1 is 2. The wheel starts at the index BitUtil.getFastIndex returns for the default flag,
 * and a changed choice is handed to the callback.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.HeredityHolder;
import so.ttq.utils.BitUtil;

public class HeredityDialog extends TTQDialogBase implements HeredityHolder.Selector {

    private ArrayWheelAdapter<Integer> heredityAdapter;
    private WheelView heredity;
    private int defualtHeredity;
    private HeredityHolder.Selector.Callback mCallback;

    public HeredityDialog(Context context) {
        super(context);
    }

    @Override
    public void setDefualt(int defualtHeight) {
        this.defualtHeredity = defualtHeight;
    }

    @Override
    public void setCallback(HeredityHolder.Selector.Callback callback) {
        mCallback = callback;
    }
    @Override
    protected boolean checkCommit() {
        // Compares the previous flag with 1 shifted by the selected item while storing the new
        // flag. An old flag of 2 with item 0 selected stores 1 and returns true.
        return defualtHeredity != (defualtHeredity = 1 << heredity.getCurrentItem());
    }

    @Override
    protected void commitSucceed() {
        if(mCallback != null) mCallback.onCallback(defualtHeredity);
    }
    @Override
    protected void commitFailure() {
        // Closes the dialog; the callback is not called.
        dismiss();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Shares the height dialog's single-wheel layout.
        setContentView(R.layout.dialog_basisinfo_height);
        setTitle(R.string.dialog_title_heredity);

        heredity = (WheelView) $(R.id.id_dialog_wheelview_01);

        Integer[] genders = new Integer[]{R.string.heredity_message_01 , R.string.heredity_message_02};
        heredityAdapter = new ArrayWheelAdapter<Integer>(getContext() , genders){
            @Override
            public CharSequence getItemText(int index) {
                // Each item is a string resource id, looked up through the dialog's context.
                return HeredityDialog.this.getContext().getString(items[index]);
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        heredity.setViewAdapter(heredityAdapter);

        int index = BitUtil.getFastIndex(defualtHeredity);
        heredity.setCurrentItem(index);
    }
}
