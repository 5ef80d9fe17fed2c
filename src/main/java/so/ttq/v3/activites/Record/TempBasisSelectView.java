/*
 * Builds a dialog view for entering a temporary basal setting: one wheel picks the unit, two
 * wheels pick hours and five-minute steps, and an edit field takes the numeric value. initData
 * must run first, because it builds the three adapters that onViewCreated attaches to the inflated
 * wheels before it applies the stored defaults through setData. Every wheel move and every edit
 * that yields a number or empty text updates the stored unit, value or duration. It then reports
 * all three through the callback as a one-based unit, the value and the total minutes. The prev,
 * next and close actions are forwarded to the callback when one is set.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;
import com.widget.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionTempBasisRateHolder2;
import so.ttq.v3.activites.plan.v2.PlanHelper;

/**
 * 基础胰岛素选择
 */
public class TempBasisSelectView extends RecordBaseSelectView
        implements TextWatcher, OnWheelChangedListener, View.OnFocusChangeListener {
    private static final String TAG = "BasisInsulinSelectView";

    public TempBasisSelectView(Context context) {
        super(context);
    }

    /**
     * Receives each change and the navigation actions; every use checks for null, so it may be
     * left unset.
     */
    private OptionTempBasisRateHolder2.Callback mCallBack;

    private WheelView unit;
    private WheelView hours;
    private WheelView minute;
    /**
     * Label strings shown beside the edit field, indexed by the zero-based unit wheel position.
     */
    private String[] units;
    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minuteAdapter;
    private ArrayWheelAdapter<String> unitAdapter;
    public EditText edit;
    private TextView unitText;

    /**
     * The unit is one-based and the time is in total minutes; a stored unit of 0 is treated as
     * unit 1 by setData.
     */
    private int defualtUnit;
    private double defualtTime;
    private double defualtValue;


    @Override
    public View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.record_tempbasisinsulin_dog, null);
    }

    @Override
    public void onViewCreated() {
        unit = (WheelView) $(R.id.id_dialog_wheelview_01);
        unit.setVisibleItems(3);
        hours = (WheelView) $(R.id.id_dialog_wheelview_02);
        hours.setVisibleItems(3);
        minute = (WheelView) $(R.id.id_dialog_wheelview_03);
        minute.setVisibleItems(3);
        edit = (EditText) $(R.id.id_dialog_edittext_01);
        unitText = (TextView) $(R.id.id_dialog_textview_01);

        // These adapters are null until initData has run, so this method depends on that order.
        hoursAdapter.setGravity(Gravity.RIGHT);
        minuteAdapter.setGravity(Gravity.LEFT);

        unit.setViewAdapter(unitAdapter);
        hours.setViewAdapter(hoursAdapter);
        minute.setViewAdapter(minuteAdapter);

        unit.addChangingListener(this);
        hours.addChangingListener(this);
        minute.addChangingListener(this);

        edit.addTextChangedListener(this);
        edit.setOnFocusChangeListener(this);

        // Applies whatever defaults were stored before the views existed.
        setData();
    }


    @Override
    public void initData() {
        super.initData();
        units = mContext.getResources().getStringArray(R.array.tempbasisinsulin_units);

        String[] unitTexts = mContext.getResources().getStringArray(R.array.tempbasisinsulin_units_text);
        unitAdapter = new ArrayWheelAdapter<String>(mContext, unitTexts);
        // 小时
        hoursAdapter = new NumericWheelAdapter(mContext, 0, 23) {

            @Override
            public CharSequence getItemText(int index) {
                // Pads single digits with a zero, so index 7 shows 07; an index outside the range
                // yields null.
                if (index >= 0 && index < getItemsCount()) {

                    int value = minValue + index;
                    if (value <= 9) {
                        return "0" + value;
                    } else {
                        return Integer.toString(value);
                    }
                }
                return null;
            }
        };
        // 分钟
        minuteAdapter = new NumericWheelAdapter(mContext, 0, 11) {

            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    // Each index is a five-minute step: index 1 becomes 5 and shows as a colon, a
                    // tab and 05, and index 11 becomes 55.
                    int value = (minValue + index) * 5;
                    if (value <= 9) {
                        return " :\t" + "0" + value;
                    } else {
                        return " :\t" + Integer.toString(value);
                    }
                }
                return null;
            }
        };

        unitAdapter.setTextColor(R.color.color_565656);
        hoursAdapter.setTextColor(R.color.color_565656);
        minuteAdapter.setTextColor(R.color.color_565656);
    }

    public void setData() {
        // A zero unit falls back to 1, and the minutes split into an hour index and a five-minute
        // index. For example, 95 minutes gives hour 1 and index 7, which is 35 minutes; a
        // remainder below five is dropped.
        int mdefualtUnit = defualtUnit == 0 ? 1 : defualtUnit;
        int mdefualtHour = (int) (this.defualtTime / 60);
        int mdefualtMinute = (int) (this.defualtTime % 60) / 5;

        // Each view is checked because this can run before onViewCreated; the stored fields are
        // applied again from there.
        if (unit != null) {
            unit.setCurrentItem(mdefualtUnit - 1);
        }
        if (hours != null) {
            hours.setCurrentItem(mdefualtHour);
        }
        if (minute != null) {
            minute.setCurrentItem(mdefualtMinute);
        }

        if (edit != null) {

            // Sets the field's input type for the zero-based unit before the text is filled in.
            EditHelper.recordEditTempInsulinInputType(edit, mdefualtUnit - 1);

            // Unit 1 shows the value truncated to an integer and other units keep the decimal
            // form, so 2.5 appears as 2 under unit 1 and 2.5 otherwise; a value of 0 leaves the
            // field empty.
            if (mdefualtUnit == 1) {
                edit.setText(0 == defualtValue ? "" : "" + (int) defualtValue);
            } else {
                edit.setText(0 == defualtValue ? "" : "" + defualtValue);
            }
            // Relies on the units array having an entry for each unit wheel position.
            unitText.setText(units[mdefualtUnit - 1]);
        }
    }

    /**
     * 设置默认数据
     */
    public void setData(int defualtUnit, double defualtValue, double defualtTime) {
        // The values are stored first so they survive until the views exist, then applied at once
        // if the views are already there.
        this.defualtUnit = defualtUnit;
        this.defualtValue = defualtValue;
        this.defualtTime = defualtTime;
        setData();
    }

    /**
     * Collects the ids of the before-meal insulin types loaded through PlanHelper, in their listed
     * order.
     */
    private List<Integer> createInsulinTypes(Context context) {
        List<InsulinTypeBean> allTypes = PlanHelper.load(context).getInsulinTypesBeforeMeal();
        List<Integer> beforeMeal = new ArrayList<Integer>();
        int size = allTypes.size();
        for (int i = 0; i < size; i++) {
            InsulinTypeBean bean = allTypes.get(i);
            beforeMeal.add(bean.id);
        }
        return beforeMeal;
    }

    @Override
    public void show() {
        super.show();
        // Focus comes first so the forced soft keyboard attaches to the value field.
        edit.requestFocus();
        ViewUtil.forceShowSoftInput(mContext, edit);
    }

    public void setCallback(OptionTempBasisRateHolder2.Callback callback) {
        this.mCallBack = callback;
    }

    @Override
    public void onPrev() {
        if (mCallBack != null) {
            mCallBack.onPrev();
        }
    }

    @Override
    public void onNext() {
        if (mCallBack != null) {
            mCallBack.onNext();
        }
    }

    @Override
    public void onClose() {
        if (mCallBack != null) {
            mCallBack.onClose();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        // A parseable number becomes the stored value and is reported. Empty text resets the value
        // to 0 and reports that. Text that does not parse keeps the old value and reports nothing.
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                double value = Double.parseDouble(edit.getText().toString().trim());
                this.defualtValue = value;
                if (mCallBack != null) {
                    // The unit is the wheel position plus one; the time is the last stored
                    // duration.
                    mCallBack.onCallback(this.unit.getCurrentItem() + 1, value, defualtTime);
                }
            } catch (NumberFormatException e) {
            }
        } else {
            this.defualtValue = 0;
            if (mCallBack != null) {
                mCallBack.onCallback(this.unit.getCurrentItem() + 1, 0, defualtTime);
            }
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // A unit change updates the label and input type, then recomputes unit and time from all
        // wheels before reporting, so the current value goes out with the new unit.
        if (wheel == this.unit) {
            this.unitText.setText(units[newValue]);

            EditHelper.recordEditTempInsulinInputType(edit, newValue);

            // 回调
            defualtUnit = this.unit.getCurrentItem() + 1;
            // Total minutes: hour index 2 and minute index 3 give 2*60 + 3*5 = 135.
            defualtTime = this.hours.getCurrentItem() * 60 + this.minute.getCurrentItem() * 5;
            if (mCallBack != null) {
                mCallBack.onCallback(defualtUnit, defualtValue, defualtTime);
            }

        } else if (wheel == this.hours || wheel == this.minute) {
            // 回调
            int hours = this.hours.getCurrentItem();
            // An hour or minute move recomputes the duration the same way and reports it with the
            // stored value unchanged.
            int minute = this.minute.getCurrentItem() * 5;
            defualtUnit = this.unit.getCurrentItem() + 1;
            defualtTime = hours * 60 + minute;
            if (mCallBack != null) {
                mCallBack.onCallback(defualtUnit, defualtValue, defualtTime);
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Places the cursor after the existing text so typing appends to it.
            edit.setSelection(edit.getText().length());
        }

    }
}
