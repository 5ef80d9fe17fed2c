/*
 * Lets the user pick one of three labour levels on a wheel, where wheel position n stands for the
 * value 1 << n. When the wheel is shown, BitUtil.getFastIndex turns the stored default into a
 * wheel position. checkCommit turns the chosen position back into a value, stores it and reports
 * whether it changed, and commitSucceed then hands the stored value to the callback.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.holder.imp.LabourHolder;
import so.ttq.utils.BitUtil;

public class LabourDialog extends TTQDialogBase implements LabourHolder.Selector {

	private WheelView labour;
	private ArrayWheelAdapter<Integer> labourAdapter;
	private int defualtlabour;
	private LabourHolder.Selector.Callback mCallback;

	public LabourDialog(Context context) {
		super(context);
	}

	@Override
	public void setDefualt(int height) {
		defualtlabour = height;
	}

	@Override
	public void setCallback(LabourHolder.Selector.Callback callback) {
		mCallback = callback;
	}

	@Override
	protected boolean checkCommit() {
		// The three positions give 1, 2 and 4; for example, position 2 gives 1 << 2 = 4.
		int labourType = 1 << labour.getCurrentItem();
		boolean isCommit = defualtlabour != labourType;
		// The stored value is replaced before returning so that commitSucceed sends the new
		// choice.
		defualtlabour = labourType;
		return isCommit;
	}

	@Override
	protected void commitSucceed() {
		if (null != mCallback) mCallback.onCallback(defualtlabour);
	}

	@Override
	protected void commitFailure() {
		dismiss();
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_basisinfo_height);
		setTitle(R.string.dialog_title_labour);

		labour = (WheelView) $(R.id.id_dialog_wheelview_01);
		
		// Three labels, so wheel positions run from 0 to 2.
		Integer[] messages01 = { //
				R.string.labour_message_01, //
				R.string.labour_message_02,//
				R.string.labour_message_04, //
			};
		labourAdapter = new ArrayWheelAdapter<Integer>(getContext(), messages01) {
			@Override
			public CharSequence getItemText(int index) {
				return getContext().getString(items[index]);
			}
		};
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		labour.setViewAdapter(labourAdapter);
		// The stored default becomes the start position here, and checkCommit maps a position back
		// with 1 << n.
		int n = BitUtil.getFastIndex(defualtlabour);
		labour.setCurrentItem(n);
	}
}
