/*
 * Picks a body weight in kilograms from a numeric wheel that runs from 3 to 150, and reports it
 * through the callback when it has changed. The height-named fields hold this weight. Weight and
 * wheel position differ by the adapter's minimum value: onActionEvent subtracts it to place the
 * default, and checkCommit adds it back to read the choice.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.WeightHolder;

public class WeightDialog extends TTQDialogBase implements WeightHolder.Selector {

	private WheelView height;
	private NumericWheelAdapter heightAdapter;
	private int defualtHeight;
	private WeightHolder.Selector.Callback mCallback;

	public WeightDialog(Context context) {
		super(context);
	}

	@Override
	public void setDefualt(int height) {
		defualtHeight = height;
	}

	@Override
	public void setCallback(WeightHolder.Selector.Callback callback) {
		mCallback = callback;
	}

	@Override
	protected boolean checkCommit() {
		// Example: position 67 plus a minimum of 3 gives 70 kg.
		int weight = height.getCurrentItem() + heightAdapter.getMinValue();
		boolean isCommit = defualtHeight != weight;
		// The field is updated before returning so that commitSucceed passes the new weight.
		defualtHeight = weight;
		return isCommit;
	}

	@Override
	protected void commitSucceed() {
		if (null != mCallback) mCallback.onCallback(defualtHeight);
	}

	@Override
	protected void commitFailure() {
		dismiss();
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_basisinfo_height);
		setTitle(R.string.dialog_title_weight);

		height = (WheelView) $(R.id.id_dialog_wheelview_01);

		// Each item's label is its number followed by a space and the kg unit string.
		heightAdapter = new NumericWheelAdapter(getContext(), 3, 150) {
			@Override
			public CharSequence getItemText(int index) {
				return super.getItemText(index) + " "
						+ getContext().getString(R.string.unit_kg); 
			}
		}; 
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		height.setViewAdapter(heightAdapter);
		// Example: a default of 70 lands on position 67.
		int n = defualtHeight - heightAdapter.getMinValue();
		height.setCurrentItem(n);
	}
}
