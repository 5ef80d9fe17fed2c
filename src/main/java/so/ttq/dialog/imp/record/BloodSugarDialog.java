/*
 * Records a blood sugar reading: a wheel selects the measure point and an edit field takes the
 * value. Measure points count from 1 against the string array, whose entry 0 never appears on the
 * wheel, so wheel position p stands for point p + 1. checkCommit stores the chosen point and value
 * and reports whether either changed, and commitSucceed passes them on. The keyboard is forced
 * open after a short delay and hidden again on dismiss.
 */
package so.ttq.dialog.imp.record;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionBloodSugarHolder;

public class BloodSugarDialog extends TTQDialogBase implements
		OptionBloodSugarHolder.Selector {

	private final boolean isInsert;
	private int defualtPoint;
	private double defualtValue;
	private WheelView points;
	private EditText edit;
	private ArrayWheelAdapter<String> pointsAdapter;
	private OptionBloodSugarHolder.Callback mCallback;

	public BloodSugarDialog(Context context, boolean isInsert) {
		super(context);
		this.isInsert = isInsert;
	}

	@Override
	protected boolean checkCommit() {
		boolean isCommit = false;

		// The old point and value are kept to test for a change after reading the new ones.
		int pt = defualtPoint;
		double vl = defualtValue;

		// Wheel position 0 is point 1, which is the array's second entry.
		defualtPoint = points.getCurrentItem() + 1;
		try {
			defualtValue = Double
					.parseDouble(edit.getText().toString().trim());
		} catch (Exception e) {
			// Any parse failure, including empty text, reads as a value of 0.
			defualtValue = 0D;
		}

		if (pt != defualtPoint || vl != defualtValue) {
			isCommit = true;
		}
		return isCommit;
	}

	@Override
	protected void commitSucceed() {
		if (null != mCallback)
			mCallback.onCallback(defualtPoint, defualtValue);
	}

	@Override
	protected void commitFailure() {
		dismiss();
	}

	@Override
	public void setDefualt(int point, double value) {
		defualtPoint = point;
		defualtValue = value;
	}

	@Override
	public void setCallback(OptionBloodSugarHolder.Callback callback) {
		mCallback = callback;
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_record_bloodsugar);
		setTitle(R.string.dialog_title_bloodsugar);

		points = (WheelView) $(R.id.id_dialog_wheelview_01);
		edit = (EditText) $(R.id.id_dialog_edittext_01);

		String[] messages = getContext().getResources().getStringArray(
				R.array.bloodsugar_measurepoint_message);
		// the first measure point is skipped on the wheel
		pointsAdapter = new ArrayWheelAdapter<String>(getContext(), messages) {
			@Override
			public int getItemsCount() {
				// One item fewer than the array, because entry 0 is hidden.
				return super.getItemsCount() - 1;
			}
			
			@Override
			public CharSequence getItemText(int index) {
				// Shifted by one, so wheel index 0 shows array entry 1.
				return super.getItemText(index + 1);
			}
		};
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		points.setViewAdapter(pointsAdapter);
		
		// Example: point 3 lands on wheel position 2.
		int currt = defualtPoint - 1;
		points.setCurrentItem(currt);
		
		// A value of 0 shows as an empty field.
		edit.setText((0D != defualtValue ? (defualtValue + "") : ""));
		EditHelper.recordEditBGInputType(edit);
		edit.setSelection(edit.getText().toString().length());
		// The keyboard is shown 50 ms later, and the runnable then removes itself from the edit's
		// queue.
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
