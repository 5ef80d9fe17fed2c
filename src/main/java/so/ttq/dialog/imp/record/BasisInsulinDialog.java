/*
 * Records a basal insulin entry: a wheel chooses an insulin type id from the plan's before-meal
 * types, and an edit field takes the dose. The id list is loaded once in the constructor. It backs
 * the wheel adapter, whose labels come from the insulin type database, and the lookups in
 * checkCommit and onActionEvent. checkCommit reads the type and dose into the default fields and
 * reports whether either changed, and commitSucceed then passes both to the callback. The soft
 * keyboard is forced open shortly after setup and hidden again in dismiss.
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
import so.ttq.holder.from.OptionBasisInsulinHolder;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class BasisInsulinDialog extends TTQDialogBase implements
		OptionBasisInsulinHolder.Selector {

	private int defualtType;
	private double defualtValue;

	private WheelView wheel;
	private EditText edit;
	private ArrayWheelAdapter<Integer> adapter;
	private OptionBasisInsulinHolder.Callback mCallback;
	/**
	 * Insulin type ids in wheel order; wheel index i stands for list.get(i).
	 */
	private List<Integer> list;

	public BasisInsulinDialog(Context context) {
		super(context);
		list = createInsulinTypes(context);
	}

	/**
	 * Copies only the id of each before-meal type and keeps their order; an empty plan list gives
	 * an empty wheel.
	 */
	private List<Integer> createInsulinTypes(Context context) {
		ArrayList<InsulinTypeBean> insulinTypes = PlanHelper.load(context).getInsulinTypesBeforeMeal();
		List<Integer> ins = new ArrayList<Integer>();
		int size = insulinTypes.size();
		for(int i = 0; i < size; i++) {
			InsulinTypeBean bean = insulinTypes.get(i);
			ins.add(bean.id);
		}
		return ins;
	}
	
	@Override
	protected boolean checkCommit() {
		boolean isCommit = false;
		// The old values are kept so the change test below can compare them with the new ones.
		int tp = defualtType;
		double vl = defualtValue;

		try {
			// 获取的时候有可能拿到数组越界
			defualtType = list.get(wheel.getCurrentItem());
		} catch (IndexOutOfBoundsException e) {
			// An out-of-range wheel position selects the first type in the list, or keeps the old
			// type when the list is empty.
			defualtType = list.isEmpty() ? tp : list.get(0);
		}

		try {
			String trim = edit.getText().toString().trim();
			defualtValue = Double.parseDouble(trim);
		} catch (NumberFormatException e) {
			defualtValue = 0D;
		}

		// A change in either the type or the dose is enough; for example, the same type with a
		// dose going from 4.0 to 6.0 commits.
		if (tp != defualtType || vl != defualtValue) {
			isCommit = true;
		}
		return isCommit;
	}

	@Override
	protected void commitSucceed() {
		if (null != mCallback)
			mCallback.onCallback(defualtType, defualtValue);
	}

	@Override
	protected void commitFailure() {
		dismiss();
	}

	@Override
	public void setDefualt(int type, double value) {
		defualtValue = value;
		defualtType = type;
	}

	@Override
	public void setCallback(OptionBasisInsulinHolder.Callback callback) {
		mCallback = callback;
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_record_basisinsulin);
		setTitle(R.string.dialog_title_basisinsulin);

		wheel = (WheelView) $(R.id.id_dialog_wheelview_01);

		edit = (EditText) $(R.id.id_dialog_edittext_01);
		Integer[] items = list.toArray(new Integer[list.size()]);
		// The adapter holds ids, and each label is looked up by id when the item is drawn.
		adapter = new ArrayWheelAdapter<Integer>(getContext(), items) {
			@Override
			public CharSequence getItemText(int index) {
				return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
			}
		};
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		EditHelper.recordEditInsulinInputType(edit);
		wheel.setViewAdapter(adapter);
		
		int i = list.indexOf(defualtType);
		// A default type that is not in the list falls back to the first wheel item.
		i = (-1 == i ? 0 : i);
		wheel.setCurrentItem(i);
		
		// A zero dose shows as an empty field rather than 0.0; other values use Java's double
		// text, for example 8.0.
		edit.setText((0D != defualtValue ? (defualtValue + "") : ""));
		edit.setSelection(edit.getText().length());
		
		// The keyboard is forced open 50 ms later rather than at once, and the runnable then
		// removes itself from the view's queue.
		edit.postDelayed(new Runnable() {
			public void run() {
				ViewUtil.forceShowSoftInput(getContext(), edit);
				edit.removeCallbacks(this);
			}
		}, 50L);
	}

	@Override
	public void dismiss() {
		// The keyboard is hidden through the edit's window token before the base dismiss runs.
		ViewUtil.forceHideSoftInput(getContext(), edit.getWindowToken());
		super.dismiss();
	};
}
