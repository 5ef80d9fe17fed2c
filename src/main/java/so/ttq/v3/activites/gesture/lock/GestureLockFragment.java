/*
 * Lock-screen view that inflates the gesture pad and hands each gesture check, success, failure
 * and the forget-password click to the presenter. It then carries out the presenter's display and
 * navigation orders. The failure path ends in a reset dialog aimed back at this fragment. A
 * confirmed result from that dialog re-enters the presenter through onActivityResult.
 */
package so.ttq.v3.activites.gesture.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;
import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.dialog.dialogfragment.DefualtAlertDialogFragment;
import so.ttq.v3.ui.widget.gesture.GestureLockView;

public class GestureLockFragment extends MvpFragment<GestureLockContarct.Presenter> implements GestureLockContarct.View,GestureLockView.OnGestureLockCallback,View.OnClickListener{

	/**
	 * Request code the reset dialog is targeted with, and the code passed to back when leaving for
	 * login; the presenter's unlock path passes the same value, 1.
	 */
	static final int REQUEST_CODE_RESET=1;
	
	private View mHint;
	private GestureLockView mGestureLockView;
	private TextView mErrorTextView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.v3_fragment_gesturelock_lock,null);
		mHint=(View) V.$(v,R.id.v3_gesturelock_lock_hint);
		mGestureLockView=(GestureLockView) V.$(v,R.id.v3_gesturelock_lock_gesturelockview);
		mErrorTextView=(TextView) V.$(v,R.id.v3_gesturelock_lock_error_hint);
		v.findViewById(R.id.v3_gesturelock_lock_forgetpassword).setOnClickListener(this);
		mGestureLockView.setOnGestureLockCallback(this);
		return v;
	}

	@Override
	public void onTouching() {
	}

	@Override
	public void onSucceed(String password) {
		// Gesture callbacks do nothing while no presenter is bound to this fragment.
		if(getPresenter()!=null)getPresenter().disposeUnLock();
	}

	@Override
	public void onFailure(int failure) {
		if(getPresenter()!=null)getPresenter().disposeFailure();
	}

	@Override
	public void showHint(boolean show){
		if(show){
			mHint.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift when
			// the hint appears.
			mHint.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public boolean onCheck(String password) {
		// Without a presenter every pattern is reported as not matching.
		if(getPresenter()!=null)return getPresenter().checkPassword(password);
		return false;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.v3_gesturelock_lock_forgetpassword){
			getPresenter().disposeIntoForgetpassword();
		}
	}

	@Override
	public void showErrorHint(String text,int color) {
		mErrorTextView.setTextColor(color);
		// Concatenating with an empty string means a null text is shown as the literal word null.
		mErrorTextView.setText(""+text);
	}

	@Override
	public void intoLogin() {

		// Asks the main screen to exit to login, then leaves this screen with the reset request
		// code.
		BottomNavigationMainActivity.exitToLogin(getContext());
		back(REQUEST_CODE_RESET);
	}

	@Override
	public void showResetDialog() {
		// The dialog reads its title, message and button label from these keys.
		Bundle data=new Bundle();
		data.putString("DefualtAlertDialogFragment.Data:Title",getString(R.string.v3_gesturelock_unlock_failure_dialog_title));
		data.putString("DefualtAlertDialogFragment.Data:Content",getString(R.string.v3_gesturelock_unlock_failure_dialog_content));
		data.putString("DefualtAlertDialogFragment.Data:Finish",getString(R.string.v3_dialog_button_confirm));

		DialogFragment df=(DialogFragment)DialogFragment.instantiate(getActivity(), DefualtAlertDialogFragment.class.getCanonicalName(),data);
		// Targeting this fragment with REQUEST_CODE_RESET means a result the dialog reports comes
		// back to onActivityResult below under that code.
		df.setTargetFragment(this,REQUEST_CODE_RESET);
		DialogUtil.safeShow(getFragmentManager(),df);
	}

	@Override
	public void startErrorAnimation() {
		// Shake effect: the text slides right by up to a tenth of its own width and back, and
		// CycleInterpolator(3) makes three such swings within the 500 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.1f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(500);
		CycleInterpolator cycleInterpolator = new CycleInterpolator(3);
		translateAnimation.setInterpolator(cycleInterpolator);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		mErrorTextView.startAnimation(translateAnimation);
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK under REQUEST_CODE_RESET, the confirmation from the reset dialog,
		// triggers the reset; every other result is ignored.
		if(resultCode==Activity.RESULT_OK&&requestCode==REQUEST_CODE_RESET){
			getPresenter().disposeReset();
		}
	}

}
