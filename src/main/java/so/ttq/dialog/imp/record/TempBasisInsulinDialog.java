/*
 * Shows a temporary basal insulin dialog where the user picks a unit on one wheel, a duration on
 * an hour wheel and a five-minute wheel, and types a value. setDefualt seeds the three values, and
 * onCreateView builds the wheel adapters. onActionEvent then puts the wheels and text box at those
 * values and opens the soft keyboard. checkCommit reads the widgets back into the same fields and
 * reports whether anything differs from before, commitSucceed hands the fields to the callback,
 * and commitFailure closes the dialog.
 */
package so.ttq.dialog.imp.record;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionTempBasisRateHolder;

public class TempBasisInsulinDialog extends TTQDialogBase implements OptionTempBasisRateHolder.Selector, OnWheelChangedListener, View.OnFocusChangeListener {

    private WheelView unit;
    private WheelView hours, minute;
    private EditText edit;
    private TextView unitText;
    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minuteAdapter;
    private ArrayWheelAdapter<String> unitAdapter;
    private String[] units;
    /**
     * One-based unit number. Wheel item 0 maps to 1, and a value of 0 is shown as unit 1.
     */
    private int defualtUnit; // 单位
    /**
     * Duration in minutes, built as hours * 60 + five-minute steps * 5.
     */
    private double defualtTime; // 时间
    private double defualtValue;
    private OptionTempBasisRateHolder.Callback mCallback;

    @Override
    protected boolean checkCommit() {
        // The previous values are kept so they can be compared after the fields are overwritten
        // below.
        int unit = defualtUnit;
        double value = defualtValue;
        double time = defualtTime;

        // Wheel items count from 0 while the stored unit counts from 1.
        defualtUnit = this.unit.getCurrentItem() + 1;
        try {
            defualtValue = Double.parseDouble(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text is stored as 0.
            defualtValue = 0;
        }
        // For example, hour item 2 and minute item 3 give 2 * 60 + 3 * 5 = 135 minutes.
        defualtTime = hours.getCurrentItem() * 60 + minute.getCurrentItem() * 5;

        // The fields are updated even when this returns false. Doubles are compared exactly.
        return !(unit == defualtUnit && value == defualtValue && time == defualtTime);
    }

    @Override
    protected void commitSucceed() {
        if (mCallback != null)
            mCallback.onCallback(defualtUnit, defualtValue, defualtTime);
    }

    @Override
    protected void commitFailure() {
        dismiss();
    }

    @Override
    public void setDefualt(int unit, double value, double time) {
        defualtUnit = unit;
        defualtValue = value;
        defualtTime = time;
    }

    @Override
    public void setCallback(OptionTempBasisRateHolder.Callback callback) {
        mCallback = callback;
    }

    /**
     * 构造方法
     */
    public TempBasisInsulinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(Bundle state) {
        setContentView(R.layout.dialog_record_tempbasisinsulin);
        setTitle(R.string.dialog_title_tempbasisinsulin);

        this.unit = (WheelView) $(R.id.id_dialog_wheelview_01);
        this.hours = (WheelView) $(R.id.id_dialog_wheelview_02);
        this.minute = (WheelView) $(R.id.id_dialog_wheelview_03);
        this.edit = (EditText) $(R.id.id_dialog_edittext_01);
        this.unitText = (TextView) $(R.id.id_dialog_textview_01);

        units = getContext().getResources().getStringArray(R.array.tempbasisinsulin_units);
        String[] unit = getContext().getResources().getStringArray(R.array.tempbasisinsulin_units_text);
        unitAdapter = new ArrayWheelAdapter<>(this.unit.getContext(), unit);
        // Hour items run 0 to 23 and are padded to two digits, so index 7 shows "07".
        hoursAdapter = new NumericWheelAdapter(this.hours.getContext(), 0, 23) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int t = minValue + index;
                    return t <= 9 ? "0" + t : Integer.toString(t);
                }
                return null;
            }
        };
        // Items 0 to 11 show minutes 0 to 55 in steps of 5. Index 1 shows "05" after a ":\t"
        // prefix.
        minuteAdapter = new NumericWheelAdapter(this.minute.getContext(), 0, 11) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int t = (minValue + index) * 5;
                    return " :\t" + (t <= 9 ? "0" + t : Integer.toString(t));
                }
                return null;
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle state) {
        hoursAdapter.setGravity(Gravity.RIGHT);
        minuteAdapter.setGravity(Gravity.LEFT);

        unit.setViewAdapter(unitAdapter);
        hours.setViewAdapter(hoursAdapter);
        minute.setViewAdapter(minuteAdapter);

        unit.addChangingListener(this);
        // A unit of 0 means none was set, so the first unit is used.
        int staticUnit = defualtUnit == 0 ? 1 : defualtUnit;
        double defualtTime = this.defualtTime;
        // The stored minutes are split back into wheel items. For example, 135 gives hour item 135
        // / 60 = 2 and minute item (135 % 60) / 5 = 3; leftover minutes that are not a multiple of
        // 5 are dropped.
        int minute = (int) (defualtTime % 60) / 5;


        this.unit.setCurrentItem(staticUnit - 1);
        hours.setCurrentItem((int) (defualtTime / 60));
        this.minute.setCurrentItem(minute);

        EditHelper.recordEditTempInsulinInputType(edit, staticUnit - 1);
        String value = "";
        // Unit 1 shows the value cut to an int, and a zero value leaves the box empty.
        if (1 == staticUnit)
            value = (0 != defualtValue) ? "" + ((int) defualtValue) : "";
        else
            value = (0 != defualtValue) ? "" + defualtValue : "";

        edit.setText(value);
        unitText.setText(units[staticUnit - 1]);
        edit.setOnFocusChangeListener(this);
        // The keyboard is forced open 50 ms later rather than at once.
        edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.forceShowSoftInput(getContext(), edit);
                edit.removeCallbacks(this);
            }
        }, 50);


    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the zero-based wheel index. It indexes units directly and matches the
        // staticUnit - 1 used at setup.
        unitText.setText(units[newValue]);
        EditHelper.recordEditTempInsulinInputType(edit, newValue);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            edit.setSelection(edit.getText().length());
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while edit still has its window token.
        ViewUtil.forceHideSoftInput(getContext(), edit.getWindowToken());
        super.dismiss();
    }


}
