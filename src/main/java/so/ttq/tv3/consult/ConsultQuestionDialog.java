/*
 * Shows a wheel picker for choosing a question type from a list of names, reusing the gender
 * dialog layout. defaultQuestion holds the choice as a 1-based number while the wheel is 0-based,
 * so each step between them adds or subtracts one. onCreateView builds the adapter, and
 * onActionEvent attaches it and moves the wheel to the default.
 */
package so.ttq.tv3.consult;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import java.util.List;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.GenderHolder;

public class ConsultQuestionDialog extends TTQDialogBase implements GenderHolder.Selector {

    private int defaultQuestion;
    private Callback mCallback;

    private WheelView wheel;
    private ArrayWheelAdapter<String> questionAdapter;
    private List<String> template_name;

    public ConsultQuestionDialog(Context context, List<String> list) {
        super(context);
        template_name = list;
    }

    @Override
    protected boolean checkCommit() {
        int currentItem = wheel.getCurrentItem();
        // Works out whether the wheel still shows the default and returns true only if it moved.
        // With a default of 3, index 2 counts as unchanged; index 4 sets defaultQuestion to 5 and
        // returns true.
        boolean unchanged = (defaultQuestion - 1 == currentItem);
        defaultQuestion = currentItem + 1;
        return !unchanged;
    }

    @Override
    protected void commitSucceed() {
        if (mCallback != null) {
            // Reports the 0-based index, so the callback receives 4 when defaultQuestion is 5.
            mCallback.onCallback(defaultQuestion - 1);
        }
    }

    @Override
    protected void commitFailure() {
        dismiss();
    }

    @Override
    public void setDefualt(int defualt) {
        this.defaultQuestion = defualt;
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_gender);
        setTitle("问题类型");

        wheel = (WheelView) $(R.id.id_dialog_wheelview_01);
        questionAdapter = new ArrayWheelAdapter<String>(getContext(), template_name.toArray(new String[0])) {
            @Override
            public CharSequence getItemText(int index) {
                return items[index];
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        wheel.setViewAdapter(questionAdapter);
        // If setDefualt was never called the field is still 0, so the wheel is given -1.
        wheel.setCurrentItem(defaultQuestion - 1);
    }
}
