/*
 * Keeps the settings screen in step with the stored lock status. Switch changes are written to
 * preferences. A preference listener redraws the view whenever the status key changes, including
 * after this presenter's own writes.
 */
package so.ttq.v3.activites.gesture.settings;

import android.content.SharedPreferences;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.app.mvp.MvpPresenter;

class GestureLockSettingsPresenterImp extends MvpPresenter implements GestureLockSettingsContarct.Presenter{
	private final GestureLockSettingsContarct.View mView;
	private final SharedPreferences mSharedPreferences;
	/**
	 * Held in a field because SharedPreferences keeps registered listeners only weakly, so a
	 * listener without another reference could be garbage-collected.
	 */
	private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener=new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			if("GestureLock.Status".equals(key)){
				displayGestureLock();
			}
		}
	};
	
	GestureLockSettingsPresenterImp(GestureLockSettingsContarct.View v,SharedPreferences sharedPreferences){
		this.mView=v;
		this.mSharedPreferences=sharedPreferences;
		v.setPresenter(this);
		sharedPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	}

	@Override
	protected void onOnce() {
		super.onOnce();
		displayGestureLock();
	}
	
	private void displayGestureLock(){
		final int status=GestureLockConfig.Tools.getStatus(mSharedPreferences);
		// One test on the status decides both the switch position and whether the change-password
		// item is shown.
		final boolean openGesturelock= Bit.contains(status,1);
		mView.showAlterPassword(openGesturelock);
		mView.showToggle(openGesturelock);
	}
	
	@Override
	public void disposeIntoAlterGestureLockPassword() {
		mView.intoAlterGestureLockPassword();
	}

	@Override
	public void disposeOpenGestureLock() {
		boolean open=mView.getToggle();
		final int open_status=open?1:0;
		// Replaces the whole status with 1 or 0; the commit fires the listener, which redraws the
		// view from the new value.
		mSharedPreferences.edit().putInt("GestureLock.Status",open_status).commit();
	}

	@Override
	public void destroy() {
		super.destroy();
		// Unregistering here stops the preferences from calling into a view that is gone.
		mSharedPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	}
}
