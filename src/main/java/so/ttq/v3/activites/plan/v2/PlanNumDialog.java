/*
 * Dialog with a single number wheel offering 0 to 3, each label followed by 次, that hands the
 * chosen number to a Selector callback on commit. onCreateView builds the wheel and adapter, and
 * onActionEvent attaches the adapter and selects the stored number. checkCommit reads the wheel
 * back into defualtNum before commitSucceed reports it.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;

public class PlanNumDialog extends TTQDialogBase {

    private WheelView num;

    /**
     * Preselected value, and after a commit the value last chosen; starts at 1.
     */
    private int defualtNum = 1;

    private NumericWheelAdapter heightAdapter;

    public PlanNumDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean checkCommit() {
        // Wheel positions count from the adapter minimum, so position 2 with minimum 0 gives 2.
        defualtNum = num.getCurrentItem() + heightAdapter.getMinValue();
        return true;
    }

    private Selector mCallback;

    /**
     * 设置回调
     *
     * @param callback
     */
    public void setSelectorCallback(Selector callback) {
        mCallback = callback;
    }

    @Override
    protected void commitSucceed() {
        if (mCallback != null) {
            mCallback.onCallbackNum(defualtNum);
        }
    }

    @Override
    protected void commitFailure() {
        dismiss();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_height);
        setTitle(R.string.v3_editbaseinfo_num);

        num = (WheelView) $(R.id.id_dialog_wheelview_01);

        heightAdapter = new NumericWheelAdapter(getContext(), 0, 3) {

            @Override
            public CharSequence getItemText(int index) {
                return super.getItemText(index) + "次";
            }

        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {

        num.setViewAdapter(heightAdapter);

        // Turns the stored value into a wheel position: 1 minus minimum 0 selects position 1. Both
        // num and heightAdapter must already be assigned by onCreateView.
        int index = defualtNum - heightAdapter.getMinValue();

        num.setCurrentItem(index);
    }

    interface Selector {

        /**
         * 回调item 值
         *
         * @param value
         */
        void onCallbackNum(int value);
    }
}
