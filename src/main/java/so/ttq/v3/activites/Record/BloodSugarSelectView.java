/*
 * Lets the user pick a blood sugar measurement point on one wheel and type the reading in an
 * EditText. For after-meal points, a second wheel picks an after-meal type. Each change from
 * either wheel or the text field updates point, value or afterMealType and is reported through
 * OptionBloodSugarHolder2.CallBack as (point, value, type), where type is 0 except for points 2, 4
 * and 6. initData must build both adapters before onViewCreated binds them, and setData(point,
 * value, afterMealType) then pushes the stored state into the views. point2pos and pos2point
 * translate between measurement points and wheel positions.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionBloodSugarHolder2;

public class BloodSugarSelectView extends RecordBaseSelectView implements OnWheelChangedListener, TextWatcher {

    private static final String TAG = "BloodSugarSelectView";

     public RecordBean mRecordBean;

    private int point;
    private double value;
    /**
     * Row index on the after-meal wheel, used only for points 2, 4 and 6.
     */
    private int afterMealType;
     public EditText et;

    private ArrayWheelAdapter<String> pointsAdapter;
    private ArrayWheelAdapter<String> afterMealAdapter;
    private WheelView wheel;
    private WheelView wheel1;
    private OptionBloodSugarHolder2.CallBack mCallBack;


    public BloodSugarSelectView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.record_bloodsugar_dog, null);
    }

    @Override
    public void onViewCreated() {
        wheel = (WheelView) $(R.id.wheel);
        wheel1 = (WheelView) $(R.id.wheel1);
        et = (EditText) $(R.id.et);
        EditHelper.recordEditBGInputType(et);
        et.requestFocus();
        et.addTextChangedListener(this);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(pointsAdapter);
        wheel.addChangingListener(this);
        wheel1.setVisibleItems(3);
        wheel1.setViewAdapter(afterMealAdapter);
        wheel1.addChangingListener(this);
        // Both listeners are attached before this call, so setting the text runs afterTextChanged
        // and may report the restored reading to the callback.
        setData();
    }

    @Override
    public void initData() {
        super.initData();
        String[] arr = getContext().getResources().getStringArray(R.array.bloodsugar_measurepoint_message);
        // Row labels are picked from the string array by point number, so position 0 shows entry 8
        // and positions 1 to 7 show entries 1 to 7. The count is one less than the array length,
        // e.g. 10 entries give 9 rows.
        pointsAdapter = new ArrayWheelAdapter<String>(getContext(), arr) {
            @Override
            public CharSequence getItemText(int index) {
                return super.getItemText(pos2point(index));
            }

            @Override
            public int getItemsCount() {
                return super.getItemsCount() - 1;
            }
        };
        afterMealAdapter = new ArrayWheelAdapter<String>(getContext(), getContext().getResources().getStringArray(R.array.aftermeal_message));
        pointsAdapter.setTextColor(R.color.color_565656);
        afterMealAdapter.setTextColor(R.color.color_565656);
    }


    public void setData() {
        if (wheel != null) {
            wheel.setCurrentItem(point2pos(point));
        }
        if (wheel1 != null) {
            // An out-of-range type, such as -1 or 4, becomes 0 before the wheel is moved.
            if (afterMealType < 0 || afterMealType > 3) {
                afterMealType = 0;
            }
            wheel1.setCurrentItem(afterMealType);
        }
        if (et != null) {
            et.setText(0 != value ? ("" + value) : "");
            et.setSelection(et.getText().toString().length());
        }
    }

    public void setData(int point, double value, int afterMealType) {
        this.point = point;
        this.value = value;
        this.afterMealType = afterMealType;
        setData();
    }

    @Override
    public void show() {
        super.show();
        LogManager.e("RecordItemFocused::bloodsugarnsetlectview showTools");
        et.requestFocus();
        ViewUtil.forceShowSoftInput(mContext, et);

    }


    @Override
    public void onPrev() {
        if (mCallBack != null) {
            mCallBack.onPre();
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

    public void setCallback(OptionBloodSugarHolder2.CallBack callback) {
        this.mCallBack = callback;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == this.wheel) {
            this.point = pos2point(newValue);
            // Points 2, 4 and 6 use the after-meal wheel, so it is shown only for them, and
            // INVISIBLE keeps its space in the layout.
            if (point == 2 || point == 4 || point == 6) {
                wheel1.setVisibility(View.VISIBLE);
            } else {
                wheel1.setVisibility(View.INVISIBLE);
            }
        } else if (wheel == this.wheel1) {
            LogManager.e("aftermeal=" + newValue);
            // Selecting an after-meal row only updates afterMealType, and the point stays as it
            // was.
            afterMealType = newValue;
        }
        // type stays 0 unless the current point is 2, 4 or 6, the same rule getAfterMealType
        // applies.
        if (mCallBack != null) {
            int type = 0;
            if (point == 2 || point == 4 || point == 6) {
                type = afterMealType;
            }
            mCallBack.onCallBack(point, value, type);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            String str = s.toString();
            // The point is read from the wheel's current position rather than the stored field,
            // e.g. position 0 reports point 8.
            int point = pos2point(wheel.getCurrentItem());
            // An empty field resets the reading to 0 and still reports it.
            if (TextUtils.isEmpty(str)) {
                this.value = 0;
                if (mCallBack != null) {
                    mCallBack.onCallBack(point, 0, getAfterMealType(point));
                }
            } else {
                // Text that Double.valueOf rejects, such as a lone ".", keeps the previous value
                // and sends nothing.
                try {
                    this.value = Double.valueOf(str);
                    if (mCallBack != null) {
                        mCallBack.onCallBack(point, value, getAfterMealType(point));
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    public int getAfterMealType(int point) {
        if (point == 2 || point == 4 || point == 6) {
            return afterMealType;
        }
        return 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    // Wheel position 0 shows point 8 and position 8 shows point 9; points 1-7 keep their position.
    public int point2pos(int point) {
        // Points outside 1 to 9 fall back to position 0, which shows point 8.
        if (point > 0 && point < 8) {
            return point;
        } else if (point == 8) {
            return 0;
        } else if (point == 9) {
            return 8;
        }
        return 0;
    }

    /**
     * Inverse of point2pos, and positions outside 0 to 8 give 0.
     */
    public int pos2point(int pos) {
        if (pos == 0) {
            return 8;
        } else if (pos > 0 && pos < 8) {
            return pos;
        } else if (pos == 8) {
            return 9;
        }
        return 0;
    }
}
