/*
 * Same type-and-dose dialog as the fasting one, fed by the plan's premix insulin types with no
 * fallback entry, so the wheel can be empty when the plan has none. The default from setDefualt
 * positions the wheel and fills the field; checkCommit reads both back and reports a change, which
 * leads to the callback, while commitFailure just dismisses.
 */
package so.ttq.dialog.imp.record;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionPremixInsulinHolder;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class PremixlinsulinDialog extends TTQDialogBase implements OptionPremixInsulinHolder.Selector {

    private List<Integer> list;

    private int defualtType;
    private double defualtValue;

    private OptionPremixInsulinHolder.Callback mCallback;

    private WheelView wheel;
    private EditText edit;

    private ArrayWheelAdapter<Integer> adapter;

    public PremixlinsulinDialog(Context context) {
        super(context);
        list = createInsulinTypes(context);
    }

    /**
     * Collects the IDs of the plan's premix types in order; wheel index i is the ID at position i.
     */
    private List<Integer> createInsulinTypes(Context context) {
        List<InsulinTypeBean> beans = PlanHelper.load(context).getInsulinTypesPremix();
        List<Integer> temp = new ArrayList<>();
        int len = beans.size();
        for (int i = 0; i < len; i++) {
            temp.add(beans.get(i).id);
        }
        return temp;
    }

    /**
     * Returns true only when the chosen type or parsed dose differs from the stored pair, and
     * stores the new pair either way.
     */
    @Override
    protected boolean checkCommit() {
        int oldType = defualtType;
        double oldValue = defualtValue;

        try {
            this.defualtType = list.get(wheel.getCurrentItem());
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range wheel position falls back to the first type, or keeps the old one when there is none.
            this.defualtType = list.isEmpty() ? oldType : list.get(0);
        }

        try {
            this.defualtValue = Double.parseDouble(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            this.defualtValue = 0d;
        }
        return oldType != this.defualtType || oldValue != this.defualtValue;
    }

    @Override
    protected void commitSucceed() {
        if (null != mCallback) {
            mCallback.onCallback(defualtType, defualtValue);
        }
    }

    @Override
    protected void commitFailure() {
        dismiss();
    }

    /**
     * Stored values become the baseline for checkCommit and the initial wheel and field state.
     */
    @Override
    public void setDefualt(int defualtType, double defualtValue) {
        this.defualtValue = defualtValue;
        this.defualtType = defualtType;
    }

    @Override
    public void setCallback(OptionPremixInsulinHolder.Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_record_premixinsulin);
        setTitle(R.string.dialog_title_premiinsulin);
        wheel = $(R.id.id_dialog_wheelview_01);
        edit = $(R.id.id_dialog_edittext_01);
        Integer[] array = list.toArray(new Integer[list.size()]);
        adapter = new ArrayWheelAdapter<Integer>(getContext(), array) {
            @Override
            public CharSequence getItemText(int index) {
                // Wheel text is the type name looked up by ID.
                return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        EditHelper.recordEditFastingInsulinInputType(edit);
        wheel.setViewAdapter(adapter);
        // Falls back to the first item when the default type is not offered.
        int index = list.indexOf(defualtType);
        wheel.setCurrentItem(-1 == index ? 0 : index);
        // Zero shows as an empty field; the cursor then goes to the end of any text.
        edit.setText(0d != defualtValue ? "" + defualtValue : "");
        edit.setSelection(edit.getText().length());
        // The keyboard is opened after 50 ms so the field is on screen first.
        edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.forceShowSoftInput(getContext(), edit);
                edit.removeCallbacks(this);
            }
        }, 50);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden via the field's window token before dismissing.
        ViewUtil.forceHideSoftInput(getContext(), edit.getWindowToken());
        super.dismiss();
    }
}
