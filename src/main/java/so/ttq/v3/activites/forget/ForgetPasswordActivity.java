/*
 * Hosts the two-step password reset, opened for a result with REQUEST_CODE. One presenter serves
 * both steps: step one (area code, account, SMS code) is placed on start, and step two (new
 * password) replaces it when step one calls intoSetPassword through OnForgetCallback. Both steps
 * fill the whole content area, and the step titles are set through setTitleText.
 */
package so.ttq.v3.activites.forget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class ForgetPasswordActivity extends AppActivity implements OnForgetCallback {
	
	public static final String RESULT = ForgetPasswordActivity.class.getCanonicalName() + ".Result";
	public static final int REQUEST_CODE = 2;
	
	static final String TAG_CONTENT_STEP_01 = ForgetPasswordActivity.class.getCanonicalName() + ".Content.Step_01";
	static final String TAG_CONTENT_STEP_02 = ForgetPasswordActivity.class.getCanonicalName() + ".Content.Step_02";
	private ForgetPasswordContarct.Presenter mPresenter;
	private TextView mTitle;

	public static void into(Activity activity){
		Intent intent = new Intent(activity, ForgetPasswordActivity.class);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the layout extend under the status bar; the step-one fragment fills that strip with
		// a spacer of status bar height.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.v3_activity_forget_password);
		mTitle = findViewById(R.id.id_appbar_title);

		mPresenter = new ForgetPasswordPresenterImp();
		// The presenter is created anew with the activity, so the restored fragments are bound to
		// it; step two is found only if it had been reached before recreation.
		if (savedInstanceState != null) {
			Fragment fragment01 = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_STEP_01);
			mPresenter.bindView1((ForgetPasswordContarct.StepView1) fragment01);
			Fragment fragment02 = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_STEP_02);
			if (fragment02 != null) {
				mPresenter.bindView2((ForgetPasswordContarct.StepView2) fragment02);
			}
		} else {
			Fragment fragment01 = Fragment.instantiate(this, ForgetPasswordFragment.class.getCanonicalName());
			mPresenter.bindView1((ForgetPasswordContarct.StepView1) fragment01);
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment01, TAG_CONTENT_STEP_01).commit();
		}
	}
	
	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation closes the whole activity from either step instead of popping step two.
		finish();
		return true;
	}

	@Override
	public Toolbar setTitleText(int stringId) {
		return super.setTitleText(stringId);
	}

	@Override
	public void intoSetPassword() {
		Fragment fragment02 = Fragment.instantiate(
				this, ForgetSetPasswordFragment.class.getCanonicalName());
		mPresenter.bindView2((ForgetPasswordContarct.StepView2) fragment02);
		// Put on the back stack so Back pops step two and shows step one again instead of leaving
		// the activity.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment02, TAG_CONTENT_STEP_02).addToBackStack(null).commit();
	}
}
