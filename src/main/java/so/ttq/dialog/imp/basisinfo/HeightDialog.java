/*
 * A single wheel picks a height in centimetres from 30 to 280, each item shown as the number, a
 * space and the unit string. setDefualt sets the starting height, checkCommit reads the wheel
 * back, and commit passes the result to the callback.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.HeightHolder;

public class HeightDialog extends TTQDialogBase implements HeightHolder.Selector {

    private NumericWheelAdapter heightAdapter;
    private WheelView height;
    private int defualtHeight;
    private HeightHolder.Selector.Callback mCallback;
    public HeightDialog(Context context) {
        super(context);
    }

    @Override
    public void setDefualt(int defualtHeight) {
        this.defualtHeight = defualtHeight;
    }
    @Override
    public void setCallback(HeightHolder.Selector.Callback callback) {
        mCallback = callback;
    }
    @Override
    protected boolean checkCommit() {
        // Item index plus the minimum gives the height, so item 140 is 170. The old value is read
        // before the new one is stored, so this returns true only when the height changed.
        return defualtHeight != (defualtHeight = height.getCurrentItem()+heightAdapter.getMinValue());
    }
    @Override
    protected void commitSucceed() {
        if(mCallback != null) mCallback.onCallback(defualtHeight);
    }
    @Override
    protected void commitFailure() {
        // Closes the dialog without invoking the callback.
        dismiss();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_height);
        setTitle(R.string.dialog_title_height);

        height = (WheelView) $(R.id.id_dialog_wheelview_01);
        heightAdapter = new NumericWheelAdapter(getContext() , 30 , 280){
            @Override
            public CharSequence getItemText(int index) {
                return super.getItemText(index)+" "+HeightDialog.this.getContext().getString(R.string.unit_cm);
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        height.setViewAdapter(heightAdapter);

        // The inverse of the commit mapping: a height of 170 becomes item 140.
        int index = defualtHeight-heightAdapter.getMinValue();
        height.setCurrentItem(index);
    }
}
