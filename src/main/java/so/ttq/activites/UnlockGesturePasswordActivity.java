/*
 * Shows a gesture lock screen and checks each finished pattern with
 * BaseApplication.getLockPatternUtils(). Drawing events come through
 * mChooseNewLockPatternListener. A wrong pattern of four or more cells counts toward a limit of
 * five, shown in the header. The fifth starts a logout that clears the stored lock and exits to
 * login, and also a 30 second lockout of the view. mHandler and the view's own queue time the 2
 * second pattern clear and the lockout, and onDestroy stops the lockout and its timer.
 */
package so.ttq.activites;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseApplication;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.protocol.iprivate.get.GetLogoutProtocol;
import so.ttq.ui.LockPatternView;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 描述: 手势解锁界面 *
 */

public class UnlockGesturePasswordActivity extends BaseSwipeActivity{
	private SharedPreferences sharedPreferences;
	/**
	 * One Editor made in createViews, shared by the forget-pattern and out-of-attempts logout
	 * tasks.
	 */
	private SharedPreferences.Editor edit;
	private LockPatternView mLockPatternView;
	/**
	 * Counts only wrong patterns of four or more cells and is reset only when the lockout
	 * countdown finishes, so it keeps rising until then.
	 */
	private int mFailedPatternAttemptsSinceLastTimeout = 0;
	private CountDownTimer mCountdownTimer = null;
	private Toast mToast;
	private Animation mShakeAnim;
	private TextView mHeadTextView;
	private TextView gesturepwd_unlock_forget;
	private ImageView gesturepwd_unlock_face;
	private TextView gesturepwd_unlock_failtip;

	
	private Handler mHandler = new Handler();
	/**
	 * Posted 2 seconds after a wrong pattern to wipe it from the view, and cancelled when a new
	 * pattern starts or the pattern is cleared.
	 */
	private Runnable mClearPatternRunnable = new Runnable() {
	    public void run() {
	        mLockPatternView.clearPattern();
	    }
	};
	
    /**
     * Reuses one Toast, so a new message replaces the text of the showing toast instead of
     * queueing another.
     */
    private void showToast(CharSequence message) {
        if (null !=  mToast) {
            mToast.setText(message);
        } else {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }

        mToast.show();
    }
	@Override
	protected void createViews(Bundle savedInstanceState) {

		sharedPreferences = BaseApplication.getApplication().getSharedPreferences("passwordpowerswitch",MODE_PRIVATE);
		edit = sharedPreferences.edit();


		setSwipeBackEnable(false);
		setContentView(R.layout.gesturepassword_unlock);
		mLockPatternView = (LockPatternView) this.findViewById(R.id.gesturepwd_unlock_lockview);
		mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
		mLockPatternView.setTactileFeedbackEnabled(true);
		mHeadTextView = (TextView)findViewById(R.id.gesturepwd_unlock_text);
		mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);


		gesturepwd_unlock_forget= $(R.id.gesturepwd_unlock_forget);
		gesturepwd_unlock_face = $(R.id.gesturepwd_unlock_face);
		gesturepwd_unlock_failtip= $(R.id.gesturepwd_unlock_failtip);
	}

	@Override
	protected void initEvents(Bundle savedInstanceState) {
		SSTDeployHelper deployHelper = Config.User.createMemberHelper();
		try {
			// "error" is the fallback when no icon is stored, and any exception is ignored,
			// leaving the face view as the layout set it.
			String icon = deployHelper.get("icon", "error");
			GlideHelper.displaySpecial(mContext, icon, gesturepwd_unlock_face);
		} catch (Exception e) {
		}
		gesturepwd_unlock_forget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the same sequence as running out of attempts: it sets isSetGesture true and
				// tag 1, commits, submits logout, clears the lock and exits to login.
				ThreadUtil.execute(new Runnable() {
					@Override
					public void run() {
						edit.putBoolean("isSetGesture",true);
						edit.putInt("tag",1);
						edit.commit();
						// 登出
						new GetLogoutProtocol(mContext).submit();
						// 清除手势锁数据
						BaseApplication.getLockPatternUtils().clearLock();
						// 重新登录
						BottomNavigationMainActivity.exitToLogin(mContext);
					}
				});

			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back moves the whole task to the background instead of finishing this screen, and the
		// key is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(true);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	protected void onDestroy()
	{
		super.onDestroy();
		mHandler.removeCallbacks(attemptLockout);
		if (mCountdownTimer != null)
			mCountdownTimer.cancel();
	};


	protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener()
	{
		public void onPatternStart()
		{
			// Cancels a pending clear so it cannot wipe the pattern now being drawn.
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
			patternInProgress();
		}

		public void onPatternCleared()
		{
			mLockPatternView.removeCallbacks(mClearPatternRunnable);
		}

		public void onPatternCellAdded(List<LockPatternView.Cell> pattern)
		{
		}

		private void patternInProgress()
		{
		}

		public void onPatternDetected(List<LockPatternView.Cell> pattern)
		{
			if (pattern != null)
			{
				// On success the counter is not reset; Festival.optionInto is called, then this
				// screen closes.
				if (BaseApplication.getLockPatternUtils().checkPattern(pattern))
				{
					mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
					Festival.optionInto(UnlockGesturePasswordActivity.this);
					showToast("解锁成功");
					finish();
				}
				else
				{
					mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
					// Shorter patterns only show a toast and do not count.
					if (pattern.size() >= 4)
					{
						mFailedPatternAttemptsSinceLastTimeout++;
						// Example: the third failure gives 5 - 3 = 2 tries left, and the fifth
						// gives 0, which starts logout and still shows the header. Later failures
						// make retry negative and leave the header as it was.
						int retry = 5 - mFailedPatternAttemptsSinceLastTimeout;
						if (retry >= 0){
							if (retry == 0)
							{
								// 错误次数用尽：登出并清除手势锁
								ThreadUtil.execute(new Runnable() {
									@Override
									public void run() {
										edit.putBoolean("isSetGesture",true);
										edit.putInt("tag",1);
										edit.commit();
										// 登出
										new GetLogoutProtocol(mContext).submit();
										// 清除手势锁数据
										BaseApplication.getLockPatternUtils().clearLock();
										// 重新登录
										BottomNavigationMainActivity.exitToLogin(mContext);
									}
								});
							}
								mHeadTextView.setText("密码错误，还可以再输入" + retry + "次");
							mHeadTextView.setTextColor(Color.RED);
							mHeadTextView.startAnimation(mShakeAnim);
							gesturepwd_unlock_failtip.setVisibility(View.VISIBLE);
						}
					}
                    else
					{
						showToast("输入长度不够，请重试");
					}
					// From five failures on, the 2 second delay leads into attemptLockout instead
					// of the plain clear.
					if (mFailedPatternAttemptsSinceLastTimeout >= 5)
					{
						mHandler.postDelayed(attemptLockout, 2000);
					}
					else
					{
						mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
					}
				}
			}
		}
	};

	/**
	 * Clears and disables the view, then counts down about 30 seconds in 1 second ticks before
	 * enabling it again.
	 */
	Runnable attemptLockout = new Runnable()
	{
		@Override
		public void run() {
			mLockPatternView.clearPattern();
			mLockPatternView.setEnabled(false);
			mCountdownTimer = new CountDownTimer(30001L, 1000)
			{
				@Override
				public void onTick(long millisUntilFinished) {
					// The first tick arrives with about 30000 ms left, giving 30 - 1 = 29. At 0 or
					// below the header returns to the white drawing prompt.
					int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
					if (secondsRemaining > 0) {
						mHeadTextView.setText(secondsRemaining + " 秒后重试");
					} else {
						mHeadTextView.setText("请绘制手势密码");
                        mHeadTextView.setTextColor(Color.WHITE);
					}
				}
				@Override
				public void onFinish() {
					mLockPatternView.setEnabled(true);
					// Only here does the counter reset, so the next failure again leaves 4 tries.
					mFailedPatternAttemptsSinceLastTimeout = 0;
				}
			}.start();
		}
	};
}
