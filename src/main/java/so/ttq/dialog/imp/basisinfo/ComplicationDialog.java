/*
 * A single wheel chooses one of two complication options, stored as a bit flag where item 0 is 1
 * and item 1 is 2. setDefualt takes the current flag, and onActionEvent places the wheel at the
 * index BitUtil.getFastIndex derives from it. On commit the new flag is handed to the callback.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.ComplicationHolder;
import so.ttq.utils.BitUtil;

public class ComplicationDialog extends TTQDialogBase implements ComplicationHolder.Selector {

    private ArrayWheelAdapter<Integer> complicationAdapter;
    private WheelView complication;
    private int defualtComplication;
    private ComplicationHolder.Selector.Callback mCallback;

    public ComplicationDialog(Context context) {
        super(context);
    }

    @Override
    public void setDefualt(int defualtHeight) {
        this.defualtComplication = defualtHeight;
    }

    @Override
    public void setCallback(ComplicationHolder.Selector.Callback callback) {
        mCallback = callback;
    }
    @Override
    protected boolean checkCommit() {
        // The left operand is read before the assignment, so this compares the old flag with the
        // new one while storing the new one. An old flag of 1 with item 1 selected stores 2 and
        // returns true.
        return defualtComplication != (defualtComplication = 1 << complication.getCurrentItem());
    }
    @Override
    protected void commitSucceed() {
        if(mCallback != null) mCallback.onCallback(defualtComplication);
    }
    @Override
    protected void commitFailure() {
        // Closes the dialog without invoking the callback.
        dismiss();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Reuses the height dialog's single-wheel layout.
        setContentView(R.layout.dialog_basisinfo_height);
        setTitle(R.string.dialog_title_complication);

        complication = (WheelView) $(R.id.id_dialog_wheelview_01);

        Integer[] genders = new Integer[]{R.string.complication_message_01 , R.string.complication_message_02};
        complicationAdapter = new ArrayWheelAdapter<Integer>(getContext() , genders){
            @Override
            public CharSequence getItemText(int index) {
                // Each item is a string resource id, resolved through the dialog's context.
                return ComplicationDialog.this.getContext().getString(items[index]);
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        complication.setViewAdapter(complicationAdapter);

        int index = BitUtil.getFastIndex(defualtComplication);
        complication.setCurrentItem(index);
    }
}
