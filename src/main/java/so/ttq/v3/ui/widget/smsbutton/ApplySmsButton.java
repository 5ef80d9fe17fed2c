/*
 * Turns a button into a once-per-second countdown. startCountdown or loadStatus enter
 * continueCountdown, which marks the run, notifies the listener and hands off to executeCountdown.
 * That step and the posted Runnable then alternate: each tick decrements mCountdown and reposts
 * itself through postDelayed until the value drops below zero. The bind methods set the limit,
 * texts, listener and preference file, and are ignored while a run is active, so call them before
 * starting. saveStatus stores the remaining count with a timestamp and halts the run; loadStatus
 * reads them back and resumes with the elapsed seconds subtracted.
 */
package so.ttq.v3.ui.widget.smsbutton;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

public class ApplySmsButton extends AppCompatButton {

    /**
     * 默认倒计时状态信息文件名
     */
    static final String DEFUALT_STATUS_FILE_NAME = "applySmsButton.defualtCountdonwInfo";

    /**
     * Preference keys under which saveStatus writes the save time in milliseconds and the
     * remaining count, read back by loadStatus.
     */
    static final String HISTORY_TIME = "countdown.HistoryTime";
    static final String HISTORY_COUNTDOWN_COUNT = "countdown.HistoryCount";

    /**
     * 默认最大倒计时数值
     **/
    static final int DEFUALT_COUNTDOWN_MAX = 60;
    /**
     * 也可以设置为自由设置
     ***/
    private int mMaxCountDown = 60;
    /**
     * 记录当前倒计时数值
     **/
    private int mCountdown;

    /**
     * 记录当前是否处于倒计时状态
     **/
    private boolean isRunning = false;

    /**
     * 表示当前是否取消了倒计时
     **/
    private boolean isCancal = false;

    /**
     * 保存倒计时状态的文件名
     **/
    private String statusFileName = DEFUALT_STATUS_FILE_NAME;

    /**
     * String resource ids for the running and finished texts; the running string gets the current
     * count as its single format argument. Left at zero when never bound, which makes the lookup
     * throw and leaves the text unchanged.
     */
    private int countdowningRes;
    private int countdownReadyRes;

    private OnCountdownStatusChangeListener mOnCountdownStatusChangeListener;

    /**
     * Each tick decrements first, then redraws or finishes in executeCountdown; removing pending
     * copies before executeCountdown reposts keeps ticks from piling up.
     */
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            mCountdown--;

            if (isCancal)
                return;

            // 让倒计时继续执行
            ApplySmsButton.this.removeCallbacks(mCountdownRunnable);
            executeCountdown();
        }
    };

    public ApplySmsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ApplySmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplySmsButton(Context context) {
        super(context);
    }

    /**
     * 绑定倒计时状态监听
     **/
    public final void bindOnCountdownStatusChangeListener(OnCountdownStatusChangeListener onCountdownStatusChangeListener) {
        // Each bind method ignores its argument while isRunning is true, so settings change only
        // between runs.
        if (!isRunning)
            mOnCountdownStatusChangeListener = onCountdownStatusChangeListener;
    }

    /**
     * 绑定倒计时最大值
     **/
    public final void bindCountdownMax(int maxCountDown) {
        if (!isRunning)
            this.mMaxCountDown = maxCountDown;
    }

    /**
     * 绑定倒计时进行中提示文字
     **/
    public final void bindCountdowningRes(int countdowningRes) {
        if (!isRunning)
            this.countdowningRes = countdowningRes;
    }

    /**
     * 绑定倒计时完成提示文字
     **/
    public final void bindCountdownReadyRes(int countdownReadyRes) {
        if (!isRunning)
            this.countdownReadyRes = countdownReadyRes;
    }

    /**
     * 设置获取倒计时状态文件名
     *
     * @param statusFileName 文件全名（不包含路径）
     ***/
    public final void bindCountdownStatusFileName(String statusFileName) {
        if (!isRunning)
            this.statusFileName = statusFileName;
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        continueCountdown(mMaxCountDown);
    }

    /**
     * 带入参数继续之前的状态开始倒计时
     *
     * @param countdown 倒计时
     **/
    private final void continueCountdown(int countdown) {
        // A start while already running is ignored, which keeps a single tick chain.
        if (!isRunning) {
            isRunning = true;

            // 通知开始倒计时了
            if (null != mOnCountdownStatusChangeListener)
                mOnCountdownStatusChangeListener.onStartCountdown();

            // Clamps to the maximum: with a maximum of 60, a resumed value of 90 starts at 60.
            // Values below zero pass through and end the run on the first executeCountdown.
            mCountdown = countdown > mMaxCountDown ? mMaxCountDown : countdown;
            executeCountdown();
        }
    }

    /**
     * 开始执行倒计时
     */
    private void executeCountdown() {
        L.d("ApplySmsButton", "run countdown...");

        // Zero is still shown as a tick, so starting at 60 displays 60 down to 0, and the end is
        // reported about 61 seconds after start, once the Runnable takes the count to -1.
        if (mCountdown >= 0) {
            // 更改按钮状态 并提示用户
            showCountdowningInfo();

            // 当前还未倒计时结束
            postDelayed(mCountdownRunnable, 1000); // 1s 后继续

        } else {
            // isRunning is cleared only after the listener and the ready text, so a listener
            // calling startCountdown from onEndCountdown is ignored.
            if (mOnCountdownStatusChangeListener != null)
                mOnCountdownStatusChangeListener.onEndCountdown();

            // 还原按钮状态
            showCountdownreadyInfo();

            // 标记倒计时结束
            isRunning = false;
        }
    }

    /**
     * 显示倒计时完成的提示信息
     */
    private void showCountdownreadyInfo() {
        // Failures such as an unset resource id are caught and printed, leaving the current text
        // in place.
        try {
            setText(getResources().getString(countdownReadyRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示进行中的提示信息
     */
    private void showCountdowningInfo() {
        try {
            setText(getResources().getString(countdowningRes, mCountdown));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 在该View从window中分离时回调

        // 如果有开启定时器则关闭
        removeCallbacks(mCountdownRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resumes a countdown whose tick was dropped on detachment.
        if (isRunning) {
            // Removing first keeps a surviving queued tick from running alongside the new one.
            removeCallbacks(mCountdownRunnable);
            postDelayed(mCountdownRunnable, 1000);
        }
    }

    /**
     * 加载状态
     **/
    public void loadStatus() {
        SharedPreferences settings = SharedPreferencesUtil.getSharedPreferences(getContext(),
                statusFileName, 0);
        // Without saved state both values default to zero, so the resumed count is negative: the
        // listener sees start and end at once and the ready text is shown.
        long lastTime = settings.getLong(HISTORY_TIME, 0l);
        int lastCount = settings.getInt(HISTORY_COUNTDOWN_COUNT, 0);
        long time = System.currentTimeMillis();

        // Remaining equals the saved count minus whole seconds since saving: 40 saved 15.7 seconds
        // ago resumes at 25.
        continueCountdown(lastCount - (int) ((time - lastTime) / 1000));
    }

    /***
     * 保存状态
     **/
    public void saveStatus() {
        // Only a running countdown is saved; otherwise earlier saved values stay as they were.
        if (isRunning) {
            SharedPreferences settings = SharedPreferencesUtil.getSharedPreferences(getContext(),
                    statusFileName, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(HISTORY_COUNTDOWN_COUNT, mCountdown);
            editor.putLong(HISTORY_TIME, System.currentTimeMillis());

            // commit writes synchronously before the run is stopped. Stopping clears isRunning
            // without calling onEndCountdown or restoring the ready text, so the view keeps
            // showing the last count.
            editor.commit();

            // 停止倒计时
            removeCallbacks(mCountdownRunnable);
            isRunning = false;
        }
    }
}
