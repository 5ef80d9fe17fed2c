/*
 * Settings view holding the lock switch and the change-password item. It hands both interactions
 * to the presenter. It shows the switch state and the item's visibility as the presenter derives
 * them from the stored status.
 */
package so.ttq.v3.activites.gesture.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import so.ttq.R;
import so.ttq.v3.activites.gesture.alterpassword.GestureAlterActivity;
import so.ttq.v3.app.mvp.MvpFragment;

public class GestureLockSettingsFragment extends MvpFragment<GestureLockSettingsContarct.Presenter> implements GestureLockSettingsContarct.View,CompoundButton.OnCheckedChangeListener,View.OnClickListener{

	private SwitchCompat mSwitchButton;
	private View mAlterPassword;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.v3_fragment_gesturelock_settings,null);
		mSwitchButton=(SwitchCompat) v.findViewById(R.id.v3_gesturelock_settings_switchbutton);
		mAlterPassword=v.findViewById(R.id.v3_gesturelock_settings_item_alterpassword);
		mSwitchButton.setOnCheckedChangeListener(this);
		mAlterPassword.setOnClickListener(this);
		return v;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// This also fires when showToggle changes the switch. The presenter's write then redraws
		// with the same value, and setChecked with an unchanged value fires no further callback,
		// which ends the loop.
		getPresenter().disposeOpenGestureLock();
	}

	@Override
	public void showAlterPassword(boolean open) {
		if(open){
			mAlterPassword.setVisibility(View.VISIBLE);
			mAlterPassword.setEnabled(true);
		}else{
			// GONE and disabled together hide the item and stop it taking clicks while the lock is
			// off.
			mAlterPassword.setVisibility(View.GONE);
			mAlterPassword.setEnabled(false);
		}
	}

	@Override
	public void showToggle(boolean open){
		mSwitchButton.setChecked(open);
	}
	
	@Override
	public boolean getToggle() {
		// Read by the presenter to learn the state the user just chose.
		return mSwitchButton.isChecked();
	}
	
	@Override
	public void intoAlterGestureLockPassword() {
		GestureAlterActivity.into(getActivity());
	}

	@Override
	public void onClick(View v) {
		getPresenter().disposeIntoAlterGestureLockPassword();
	}
}
