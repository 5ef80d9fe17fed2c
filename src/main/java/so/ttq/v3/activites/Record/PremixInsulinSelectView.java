/*
 * Lets the user pick a premix insulin type on a wheel and type a dose, reporting each change to
 * the holder callback as a type id and dose pair. On the first attach the base class runs
 * initData, which loads the premix type ids and builds the wheel adapter, and then onViewCreated,
 * which binds the widgets and applies the stored type and dose through setData. setData(int,
 * double) may be called before attach; it then only stores the pair until the widgets exist.
 * Previous, next and close presses go to the same callback.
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
import so.ttq.holder.from.OptionModifyInsulinHolder2;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;

/**
 * 预混胰岛素选择器
 */
public class PremixInsulinSelectView extends RecordBaseSelectView implements TextWatcher, OnWheelChangedListener {
    private static final String TAG = "ModifyInsulinSelectView";

    private WheelView wheel;
    public EditText et;

    private ArrayWheelAdapter<Integer> adapter;
    /**
     * Premix type ids in wheel order, so a wheel index is also an index into this list; it starts
     * empty so the size checks in the listeners hold before initData fills it.
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * Id of the selected type, not a wheel position; setData maps it to a position.
     */
    private int type;
    /**
     * Dose shown in et; 0 stands for no entry and is shown as empty text.
     */
    private double value;
    private OptionModifyInsulinHolder2.CallBack mCallBack;

    public PremixInsulinSelectView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.record_insulin_dog, null);
        return v;
    }

    @Override
    public void onViewCreated() {
        et = $(R.id.et);
        et.setHint(R.string.edit_premixinsulin);
        EditHelper.recordEditFastingInsulinInputType(et);
        wheel = $(R.id.wheel);
        // The text listener is added before setData, so the setText inside it triggers
        // afterTextChanged and reports the restored pair.
        et.addTextChangedListener(this);
        et.requestFocus();
        // adapter was built in initData, which the base class runs before onViewCreated.
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(3);
        setData();
        // Added after setData, so the initial wheel positioning does not reach onChanged.
        wheel.addChangingListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        list = createInsulinTypes(mContext);
        // With no premix types the user sees a hint and the wheel stays empty; the listeners then
        // return early, since every index is at least the size 0.
        if (list.size() == 0)
            THintUtil.t("请先设置预混胰岛素类型！");

        Integer[] arrayTypes = list.toArray(new Integer[list.size()]);
        // The wheel holds ids; getItemText asks the insulin type engine for each row's display
        // text by id.
        adapter = new ArrayWheelAdapter<Integer>(getContext(), arrayTypes) {
            @Override
            public CharSequence getItemText(int index) {
                return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
            }
        };
    }

    public void setData() {
        // indexOf boxes type and compares by value; an id missing from the list falls back to row
        // 0.
        int index = list.indexOf(type);
        // The null checks let setData(int, double) run before onViewCreated; the values are
        // applied when onViewCreated calls setData again.
        if (wheel != null)
            wheel.setCurrentItem(-1 == index ? 0 : index);

        if (et != null) {
            // Example: value 2.5 shows "2.5" and value 4 shows "4.0", since the double is
            // concatenated; the cursor then moves to the end.
            et.setText(0 != value ? value + "" : "");
            et.setSelection(et.getText().toString().length());
        }
    }

    public void setData(int type, double value) {
        this.type = type;
        this.value = value;
        setData();
    }

    private List<Integer> createInsulinTypes(Context context) {
        List<InsulinTypeBean> types = PlanHelper.load(context).getInsulinTypesPremix();
        List<Integer> data = new ArrayList<>();
        for (int i = 0, len = types.size(); i < len; i++)
            data.add(types.get(i).id);

        return data;
    }

    @Override
    public void show() {
        super.show();
        // Focuses the dose field and forces the keyboard open each time the panel is shown.
        et.requestFocus();
        ViewUtil.forceShowSoftInput(mContext, et);
    }

    @Override
    public void onPrev() {
        if (null != mCallBack)
            mCallBack.onPre();
    }

    @Override
    public void onNext() {
        if (null != mCallBack)
            mCallBack.onNext();
    }

    @Override
    public void onClose() {
        if (null != mCallBack)
            mCallBack.onClose();
    }

    public void setCallback(OptionModifyInsulinHolder2.CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (null == s)
            return;
        String newVal = s.toString();
        // The type comes from the wheel position rather than the type field; the bounds check
        // covers an empty list.
        int index = wheel.getCurrentItem();
        if (index >= list.size())
            return;

        // Clearing the field resets value to 0 and reports dose 0.
        if (TextUtils.isEmpty(newVal)) {
            value = 0;
            if (null != mCallBack)
                mCallBack.onCallBack(list.get(index), 0);

        } else {
            try {
                // Text that does not parse, such as a lone ".", leaves value unchanged and reports
                // nothing.
                value = Double.valueOf(newVal);
                if (null != mCallBack)
                    mCallBack.onCallBack(list.get(index), value);
            } catch (NumberFormatException e) {

            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (newValue >= list.size())
            return;

        // Reports the new type with the dose kept in value, so the entered dose survives a type
        // change.
        type = list.get(newValue);
        if (null != mCallBack)
            mCallBack.onCallBack(type, value);
    }
}
