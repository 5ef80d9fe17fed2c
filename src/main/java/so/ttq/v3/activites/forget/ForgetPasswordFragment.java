/*
 * Step one of the reset: reads area code, phone number and SMS code, and asks a LoginViewModel to
 * send the code and to check the reset. Observers set up on attach react to those two results by
 * starting the countdown or by asking the host for step two. The next button follows enableNext's
 * length checks, and the click handler checks again before any request. Account and code are saved
 * and put back across recreation.
 */
package so.ttq.v3.activites.forget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import so.ttq.R;
import so.ttq.dialog.imp.AreaCodeDialog;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.ui.weiget.SlidingBlockVerifyDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.base.fragment.BasisGetSmsFragment;
import so.ttq.viewmodel.LoginViewModel;
import so.ttqv2.utils.LanguageUtil;

public class ForgetPasswordFragment extends BasisGetSmsFragment implements ForgetPasswordContarct.StepView1, View.OnClickListener, Runnable {
	
	static final String TAG_ACCOUNT = ForgetPasswordFragment.class.getCanonicalName() + ".Account";
	static final String TAG_SMS_CODE = ForgetPasswordFragment.class.getCanonicalName() + ".SmsCode";
	private ForgetPasswordContarct.Presenter mPresenter;
	private OnForgetCallback mCallback;
	private TextView areaCodeText;
	private AreaCodeDialog areaCodeDialog;
	private TextView next;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host activity is expected to implement OnForgetCallback; a failed cast is only
			// printed and leaves mCallback null.
			mCallback = (OnForgetCallback) context;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		// A new model is created on each attach and observed with this fragment as the lifecycle
		// owner.
		viewModel = new LoginViewModel();
		// True means the code was sent and starts the countdown; false does nothing here.
		viewModel.getSendYzm().observe(this,aBoolean -> {
			if (aBoolean){
				executeCountdown();
			}
		});
		// True means the account and code were accepted, and moves on to the set-password step.
		viewModel.getForgetPassword().observe(this,aBoolean -> {
			if (aBoolean){
				intoSetPassword();
			}
		});
	}

	@Override
	public void setPresenter(ForgetPasswordContarct.Presenter presenter) {
		mPresenter = presenter;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// start runs on every resume, so setPresenter must have been called before the fragment
		// first resumes.
		mPresenter.start();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the presenter's step-one state and drops both references, so nothing here
		// reaches the presenter or host afterwards.
		mPresenter.release1();
		mPresenter = null;
		mCallback = null;
	}
	
	@Override
	public void showAccount(String account) {
		mAccountEdit.setText(account);
	}
	
	@Override
	public void showSmsCode(String smsCode) {
		mSmsCodeEdit.setText(smsCode);
	}
	
	@Override
	public void showWaitDialog() {
		showOftenDialog("OftenDialog:Wait");
	}
	
	@Override
	public void dismissWaitDialog() {
		dismissOftenDialog("OftenDialog:Wait");
	}
	
	@Override
	public void showToast(String hinMessage) {
		defaultHint(hinMessage);
	}
	
	@Override
	public String getAreaCode() {
		return areaCodeText.getText().toString().trim();
	}
	
	@Override
	public String getAccount() {
		return mAccountEdit.getText().trim();
	}
	
	@Override
	public String getSmsCode() {
		return mSmsCodeEdit.getText().trim();
	}
	
	@Override
	public void intoSetPassword() {
		mCallback.intoSetPassword();
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Both fields are assigned in onCreateView and read by every getter and by both length checks.
	 */
	private CustomEdit mAccountEdit;
	private CustomEdit mSmsCodeEdit;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.v3_fragment_forget_password, null);
		Space statusBarHeightPlace = layout.findViewById(R.id.status_bar_height_place);
		ViewGroup.LayoutParams layoutParams = statusBarHeightPlace.getLayoutParams();
		// The spacer takes the status bar height because the activity lets the layout reach under
		// the status bar.
		layoutParams.height = DeminUtils.getStatusBarHeight(getContext());
		statusBarHeightPlace.setLayoutParams(layoutParams);
		mAccountEdit = layout.findViewById(R.id.id_forget_password_account_edit);
		mSmsCodeEdit = layout.findViewById(R.id.id_forget_password_sms_code_edit);
		mAccountEdit.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
			@Override
			public void onTextChange(CharSequence s, int start, int before, int count) {
				enableNext();
			}
		});
		mSmsCodeEdit.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
			@Override
			public void onTextChange(CharSequence s, int start, int before, int count) {
				enableNext();
			}
		});
		TextView smsCodeClick = layout.findViewById(R.id.id_forget_password_sms_code_click);
		bindSmsButton(smsCodeClick);
		smsCodeClick.setOnClickListener(this);
		next = layout.findViewById(R.id.id_forget_password_next);
		next.setOnClickListener(this);
		layout.findViewById(R.id.tv_back).setOnClickListener(this);
		ImageView titleView = layout.findViewById(R.id.title_view);
		// The title image has a separate Traditional Chinese version; every other language gets
		// the default one.
		if (LanguageUtil.INSTANCE.isTraditionalChinese()){
			titleView.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.img_modify_pwd_title_hk));
		}else {
			titleView.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.img_modify_pwd_title));
		}
		return layout;
	}

	// +86 numbers need 11 digits and the SMS code at least 4 before "next" is enabled
	private void enableNext() {
		// The area code is compared as exact text, and other codes have no length rule here.
		// Picking a new code re-runs this check, as does an edit.
		if (areaCodeText.getText().toString().equals("+86")&&mAccountEdit.getText().length()<11){
			next.setEnabled(false);
			return;
		}
		if (mSmsCodeEdit.getText().length()<4){
			next.setEnabled(false);
			return;
		}
		// Example: with +86, an 11-digit account and code 1234 reach this line; with +852, a
		// 3-character account and code 1234 also do, while code 123 is stopped just above.
		next.setEnabled(true);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		EditHelper.accountInputType(mAccountEdit.getEditText());
		EditHelper.smsCodeInputType(mSmsCodeEdit.getEditText());
		// areaCodeText is set here, not in onCreateView, so enableNext and getAreaCode rely on
		// this having run.
		areaCodeText = view.findViewById(R.id.id_textview_03);
		areaCodeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is built on the first tap and reused for later taps.
				if (areaCodeDialog == null) {
					areaCodeDialog = new AreaCodeDialog(getActivity());
					areaCodeDialog.setCallBack(new AreaCodeDialog.CallBack() {
						@Override
						public void back(String code) {
							areaCodeText.setText(code);
							enableNext();
						}
					});
				}
				areaCodeDialog.show();
			}
		});
		// The step-one title is set through the host each time this view is created, including
		// when Back returns from step two.
		mCallback.setTitleText(R.string.text_forget_password_title_01);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The values are stored trimmed, since they go through getAccount and getSmsCode.
		outState.putString(TAG_ACCOUNT, getAccount());
		outState.putString(TAG_SMS_CODE, getSmsCode());
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Runs after the superclass has put back view state, so these values overwrite what the
		// edit views restored; a missing key gives an empty string.
		if (savedInstanceState != null) {
			String account = savedInstanceState.getString(TAG_ACCOUNT, "");
			String smsCode = savedInstanceState.getString(TAG_SMS_CODE, "");
			showAccount(account);
			showSmsCode(smsCode);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_forget_password_next) {
			// The button alone is not enough: checkAccount requires 11 characters for a +86
			// number, and it is checked again here before the request.
			if (checkAccount() && checkSmsCode()) {
				// A successful reply arrives through the forget-password observer set up in
				// onAttach, not here.
				viewModel.forgetPassword(getAreaCode(), getAccount(), getSmsCode());
			}
		} else if (v.getId() == R.id.id_forget_password_sms_code_click) {
			// Only the account is checked before requesting a code, and the slider check must pass
			// before sendYzm runs; the result comes back through the send observer.
			if (checkAccount()) {
				new SlidingBlockVerifyDialog(getContext())
						.setCallback(verifyState -> {
							if (verifyState) {
								viewModel.sendYzm(getAreaCode(),getAccount(), 4);
							}
							return null;
						})
						.show();
			}
		}else if (v.getId() == R.id.tv_back) {
			back(1);
		}
	}
	
	@Override
	public void showVerificationCodeDialog() {
	}

	/**
	 * Only emptiness is checked here; the four-character minimum exists only in enableNext.
	 */
	boolean checkSmsCode() {
		if(TextUtils.isEmpty(getSmsCode())) {
			ToastUtils.show(getText(R.string.text_register_account_error_hint_04));
			return false;
		}
		return true;
	}

	/**
	 * Empty input and a +86 number under 11 characters show the same hint.
	 */
	boolean checkAccount() {
		String account = getAccount();
		if(TextUtils.isEmpty(account)) {
			ToastUtils.show(getText(R.string.please_enter_the_correct_mobile_phone_number));
			return false;
		}
		// Example: +86 with 1380013800 (10 characters) fails, while the same number with +852
		// passes.
		if ("+86".equals(getAreaCode()) && account.length()<11){
			ToastUtils.show(getText(R.string.please_enter_the_correct_mobile_phone_number));
			return false;
		}
		return true;
	}

	/**
	 * Created in onAttach and used by both click paths; its two results are observed there.
	 */
	private LoginViewModel viewModel;
}
