/*
 * Contract for the reset flow: a presenter bound to two step views, a model that reports each
 * request through a success or failure callback, and the actions each step's screen offers. Step
 * one gathers area code, account and SMS code and runs the resend countdown; step two reads the
 * two password entries, checks them and quits when done. The presenter's next and requestSmsCode
 * are marked deprecated.
 */
package so.ttq.v3.activites.forget;

public interface ForgetPasswordContarct {
	
	interface Presenter {
		
		void start();
		
		@Deprecated
		void next();
		
		@Deprecated
		void requestSmsCode();
		
		void bindView1(ForgetPasswordContarct.StepView1 view1);
		
		void bindView2(ForgetPasswordContarct.StepView2 view2);
		
		void release1();
		
		void release2();

		void submit();
	}
	
	interface Moled {
		
		void next(String areaCode, String account, String smsCode, Moled.OnMoledCallback moledCallback);
		
		void requestSmsCode(String areaCode, String account, Moled.OnMoledCallback moledCallback);
		
		void submit(String password, Moled.OnMoledCallback moledCallback);
		
		void release1();
		
		void release2();
		
		/**
		 * Success may carry a result object; failure carries only the hint id and message.
		 */
		interface OnMoledCallback {
			
			void onSucceed(int hintId, String hintMessage, Object data);
			
			void onFailure(int hintId, String hintMessage);
		}
	}

	interface StepView1 {

		void setPresenter(ForgetPasswordContarct.Presenter presenter);

		void showAccount(String account);

		void showSmsCode(String smsCode);

		void showCountdown(String time);
		
		void showWaitDialog();
		
		void dismissWaitDialog();
		
		void showToast(String hinMessage);

		void executeCountdown();

		String getAreaCode();
		
		String getAccount();
		
		String getSmsCode();
		
		void intoSetPassword();

		void showVerificationCodeDialog();
	}
	
	interface StepView2 {
		
		void setPresenter(ForgetPasswordContarct.Presenter presenter);
		
		void showWaitDialog();
		
		void dismissWaitDialog();
		
		void showToast(String hinMessage);
		
		String getPassword();
		
		void showPassword(String password);
		
		String getPasswordToo();
		
		void showPasswordToo(String passwordToo);
		
		boolean checkPassword();
		
		void quit();

	}
	
}
