/*
 * Dialog for entering a blood sugar reading, where a wheel picks the measurement point and an
 * EditText takes the value. initData builds the wheel adapter before onViewCreated binds it, and
 * setData then shows the stored point and value. Its previous and next hooks do nothing.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionBloodSugarHolder;

public class BloodSugarDog extends RecordBaseDialog {

    private static final String TAG = "BloodSugarDog";

    private int point;
    private double value;

    private ArrayWheelAdapter<String> pointsAdapter;

    private WheelView wheel;
    private EditText et;
    private OptionBloodSugarHolder.Callback mCallback;

    public BloodSugarDog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.record_bloodsugar_dog, null);
    }

    @Override
    protected void onViewCreated(){
        wheel = (WheelView) $(R.id.wheel);
        et = (EditText) $(R.id.et);
        EditHelper.recordEditBGInputType(et);
        et.requestFocus();
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(pointsAdapter);
        setData();
    }



    @Override
    public void initData() {
        String[] arr = getContext().getResources().getStringArray(R.array.bloodsugar_measurepoint_message);
        // The adapter hides the first entry of the string array. Position i shows entry i+1 and
        // the count is one less, so a 10-entry array shows entries 1 to 9 at positions 0 to 8.
        pointsAdapter = new ArrayWheelAdapter<String>(getContext(),arr){
            @Override
            public CharSequence getItemText(int index) {
                return super.getItemText(index + 1);
            }

            @Override
            public int getItemsCount() {
                return super.getItemsCount()-1;
            }
        };
    }

    public void setData(){
        // Point p sits at position p-1 to match the adapter's one-entry shift, e.g. point 3
        // selects position 2.
        wheel.setCurrentItem(point-1);
        et.setText(0!=value?(""+value):"");
        et.setSelection(et.getText().toString().length());
    }


    @Override
    protected void onPre(){
    }

    @Override
    protected void onNext(){
    }

    @Override
    public void show() {
        super.show();
        et.requestFocus();
        // The keyboard is forced open 50 ms after the focus request instead of at once.
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.forceShowSoftInput(getContext(), et);
            }
        },50);

    }

}
