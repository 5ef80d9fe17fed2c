/*
 * A single wheel chooses between two genders, male and female, kept as a 1-based code where item 0
 * is 1 and item 1 is 2. setDefualt supplies the starting code, and on commit the callback receives
 * the new code.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.GenderHolder;

public class GenderDialog extends TTQDialogBase implements GenderHolder.Selector {

    private WheelView wheel;
    private ArrayWheelAdapter<Integer> genderAdapter;
    private int defualtGender;
    private GenderHolder.Selector.Callback mCallback;

    public GenderDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean checkCommit() {
        // The left operand is read before the assignment, so the old code is compared with the new
        // one while the new one is stored. A default of 1 with item 1 selected stores 2 and
        // returns true.
        return defualtGender != (defualtGender = wheel.getCurrentItem()+1);
    }

    @Override
    protected void commitSucceed() {
        if(mCallback != null) mCallback.onCallback(defualtGender);

    }

    @Override
    protected void commitFailure() {
        // Closes the dialog without invoking the callback.
        dismiss();
    }

    @Override
    public void setDefualt(int gender) {
        defualtGender = gender;
    }

    @Override
    public void setCallback(GenderHolder.Selector.Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_gender);
        setTitle(R.string.dialog_title_gender);

        wheel = (WheelView) $(R.id.id_dialog_wheelview_01);

        Integer[] genders = new Integer[]{R.string.gender_male , R.string.gender_female};
        genderAdapter = new ArrayWheelAdapter<Integer>(getContext() , genders){
            @Override
            public CharSequence getItemText(int index) {
                return GenderDialog.this.getContext().getString(items[index]);
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        wheel.setViewAdapter(genderAdapter);
        // The code minus 1 gives the item, so the default must be 1 or 2 to land on an entry.
        wheel.setCurrentItem(defualtGender-1);
    }
}
