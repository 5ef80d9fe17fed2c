/*
 * Lets the user pick a basal insulin type on a wheel and type a dose in an EditText. Each change
 * to either is reported through the OptionBasisInsulinHolder2.CallBack given to setCallback.
 * initData fills the list of type ids and builds the wheel adapter, and onViewCreated then binds
 * the views to that adapter, so initData must run first. setData(type, value) stores the pair and
 * pushes it into whichever views exist. The text watcher and wheel listener write edits back into
 * value and type and forward them, while the prev, next and close hooks pass straight to the
 * callback.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionBasisInsulinHolder2;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class BasisInsulinSelectView extends RecordBaseSelectView implements TextWatcher, OnWheelChangedListener {

    private static final String TAG = "BasisInsulinSelectView";
    private int type;
    /**
     * Dose shown in the EditText, where 0 means no dose and is shown as an empty field.
     */
    private double value;

    private WheelView wheel;
    public EditText et;
    private ArrayWheelAdapter<Integer> adapter;
    private OptionBasisInsulinHolder2.CallBack mCallBack;

    public BasisInsulinSelectView(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.record_insulin_dog, null);
    }

    @Override
    public void onViewCreated() {
        et = (EditText) $(R.id.et);
        et.setHint(R.string.edit_basisinsulin);
        wheel = (WheelView) $(R.id.wheel);
        et.setHint(getContext().getString(R.string.edit_basisinsulin));
        et.addTextChangedListener(this);
        et.requestFocus();
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(3);
        EditHelper.recordEditFastingInsulinInputType(et);
        // The text watcher is already attached, so setting the text here runs afterTextChanged and
        // reports the restored dose if a callback is set. The wheel listener is added only
        // afterwards, so positioning the wheel here cannot reach onChanged.
        setData();
        wheel.addChangingListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        list = new ArrayList<Integer>();
        list.add(21);
        if (this.list.size() == 0) {
            THintUtil.t("请先设置基础胰岛素类型");
        }
        Integer[] arr = list.toArray(new Integer[list.size()]);
        // The wheel's items are type ids, and this adapter turns each id into its label.
        adapter = new ArrayWheelAdapter<Integer>(getContext(), arr) {
            @Override
            public CharSequence getItemText(int index) {
                // items holds the ids from arr, and the label is looked up through
                // TTQDBInsulinTypeEgine each time a row is drawn.
                return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
            }
        };
        adapter.setTextColor(R.color.color_565656);
    }


    private List<Integer> list = new ArrayList<>();

    public void setData() {
        if (list.size() == 0)
            return;
        // A type that is not in the list gives index -1, and the wheel falls back to the first
        // entry, e.g. list [21] with type 0 selects position 0.
        int index = list.indexOf(type);
        if (wheel != null)
            wheel.setCurrentItem(-1 == index ? 0 : index);
        if (et != null) {
            // A dose of 12.5 shows as "12.5" and 12 shows as "12.0", and the cursor is then put at
            // the end of the text.
            et.setText(0 != value ? ("" + value) : "");
            et.setSelection(et.getText().length());
        }
    }

    public void setData(int type, double value) {
        this.type = type;
        this.value = value;
        setData();
    }

    /**
     * Collects the ids of PlanHelper's before-meal insulin types, skipping null entries, and a
     * null list gives an empty result.
     */
    private List<Integer> createInsulinTypes(Context context) {
        ArrayList<InsulinTypeBean> list = PlanHelper.load(context).getInsulinTypesBeforeMeal();
        List<Integer> arr = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (list.get(i) != null)
                    arr.add(list.get(i).id);
            }
        }
        return arr;
    }

    @Override
    public void show() {
        super.show();
        et.requestFocus();
        // The keyboard is forced open so the dose can be typed right away.
        ViewUtil.forceShowSoftInput(mContext, et);
    }

    public void setCallback(OptionBasisInsulinHolder2.CallBack callback) {
        this.mCallBack = callback;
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            String str = s.toString();
            // The dose is reported with the type under the wheel's current position, not the
            // stored type field, and a position past the end of the list sends nothing.
            int pos = wheel.getCurrentItem();
            if (pos >= list.size()) {
                return;
            }
            // Clearing the field resets the dose to 0 and still reports it.
            if (TextUtils.isEmpty(str)) {
                this.value = 0;
                if (mCallBack != null) {
                    mCallBack.onCallBack(list.get(pos),  0);
                }
            } else {
                try {
                    this.value = Double.valueOf(str);
                    if (mCallBack != null) {
                        mCallBack.onCallBack(list.get(pos),value);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is a wheel position, so it is turned into a type id before it is reported with
        // the current dose.
        this.type = list.get(newValue);
        if (mCallBack != null) {
            mCallBack.onCallBack(type, value);
        }
    }
}
