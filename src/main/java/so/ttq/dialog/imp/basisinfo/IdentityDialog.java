/*
 * Shows a wheel of eight identity labels, preselects one of them from a bit-flag value, and on
 * commit turns the chosen wheel position back into a single identity bit. setDefualt works out the
 * wheel position, and onActionEvent applies it to the wheel that onCreateView built. checkCommit
 * stores the chosen bit in defualtIdentity and reports whether it differs from the old value, and
 * commitSucceed passes that stored bit to the callback.
 */
package so.ttq.dialog.imp.basisinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.v3.activites.accountmssage.IdentitySelector;

public class IdentityDialog extends TTQDialogBase implements IdentitySelector {

	private WheelView identity;
	private ArrayWheelAdapter<Integer> identityAdapter;
	private int defualtIdentity;
	private IdentitySelector.Callback mCallback;
	/**
	 * Wheel position taken from the default; it stays 0 (the first item, bit 1) when none of the
	 * tested bits is set, for example for identity 0 or 1.
	 */
	private int defualtIndex;

	public IdentityDialog(Context context) {
		super(context);
	}

	@Override
	public void setDefualt(int identity) {
		defualtIdentity = identity;
		// the highest-priority identity bit decides the preselected wheel item
		if ((identity & 0x400) != 0) {
			// Example: identity 0x404 has both 0x400 and 4 set, and 0x400 is tested first, so
			// index 7 is chosen.
			defualtIndex = 7;
		} else if ((identity & 0x100) != 0) {
			defualtIndex = 6;
		} else if ((identity & 8) != 0) {
			defualtIndex = 5;
		} else if ((identity & 0x200) != 0) {
			defualtIndex = 4;
		} else if ((identity & 4) != 0) {
			defualtIndex = 3;
		} else if ((identity & 0x20) != 0) {
			defualtIndex = 2;
		} else if ((identity & 2) != 0) {
			defualtIndex = 1;
		}
	}

	@Override
	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	@Override
	protected boolean checkCommit() {
		// identity bit for each wheel item, in wheel order
		Integer[] identitys = new Integer[]{
			1, //
			2, //
			32, //
			4, //
			512, //
			8, //
			256, //
			1024, //
		};
		// Each position maps to exactly one bit, so a default holding several bits never equals
		// the pick: a default of 6 preselects position 3, which reads back as 4, so the method
		// returns true even if the wheel was not moved.
		int newIdentity = identitys[identity.getCurrentItem()];
		boolean isCommit = defualtIdentity != newIdentity;
		// The field is overwritten before returning so that commitSucceed reports the new bit.
		defualtIdentity = newIdentity;
		return isCommit;
	}

	@Override
	protected void commitSucceed() {
		if (null != mCallback) mCallback.onCallback(defualtIdentity);
	}

	@Override
	protected void commitFailure() {
		dismiss();
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_basisinfo_height);
		setTitle(R.string.dialog_title_identity);

		identity = (WheelView) $(R.id.id_dialog_wheelview_01);
		
		Integer[] messages01 = { //
				R.string.identity_message_01,//
				R.string.identity_message_02,//
				R.string.identity_message_03,//
				R.string.identity_message_04,//
				R.string.identity_message_05,//
				R.string.identity_message_06,//
				R.string.identity_message_07,//
				R.string.identity_message_08, //
			};
		identityAdapter = new ArrayWheelAdapter<Integer>(getContext(),
				messages01) {
			@Override
			public CharSequence getItemText(int index) {
				return getContext().getString(items[index]);
			}
		};
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		identity.setViewAdapter(identityAdapter);
		identity.setCurrentItem(defualtIndex);
	}
}
