/*
 * Runs a once-per-second countdown on a bound button, keeping the button disabled until the count
 * reaches zero, and carries the remaining seconds across pause and resume through
 * SharedPreferences. The fragment is its own Runnable, posted on the button's handler. onPause
 * saves the count with a timestamp; onResume subtracts the whole seconds that have passed and
 * restarts if any time remains. bindSmsButton must be called before onResume or any countdown,
 * since every step dereferences the button.
 */
package so.ttq.v3.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import so.ttq.R;

/**
 * <strong>用途：</strong>
 * <p>
 * 获取短信验证码按钮的倒计时，倒计时信息保存在本地SharedPreferences中
 */
public abstract class BasisGetSmsFragment extends V3BasisFragment implements Runnable{
    /**
     * 默认的SharedPreferences的file name
     */
    final static String DEFUALT_FILE_NAME = "Countdown:defualt.file";
    final static String SP_KEY_COUNTDOWN_COUNT = "Countdown.count";
    final static String SP_KEY_HISTORY_TIME = "Countdown.history";
    /**
     * 验证码对话框默认的tag
     */
    final static String DIALOG_TAG_VERIFICATION = "ttq.so.android.verification";
    /**
     * 短信最大间隔
     */
    final static int DEFUALT_MAX_COUNTDOWN = 60;
    private TextView mGetSmsButton;
    /**
     * Seconds still to wait, shared by the tick runnable and the save and load steps.
     */
    private int mCountdown;

    protected final void bindSmsButton(TextView btn_get_sms) {
        mGetSmsButton = btn_get_sms;
    }

    public final void showCountdown(String count) {
        mGetSmsButton.setText(count);
    }

    /**
     * <strong>用途：</strong>
     * 执行倒计时程序
     * <p>
     * 开始倒计时
     */
    public final void executeCountdown() {
        executeCountdown(DEFUALT_MAX_COUNTDOWN);
    }

    /**
     * <strong>用途：</strong>
     * 执行倒计时程序，指定一个时间。
     *
     *  @param total 总时间
     */
    protected final void executeCountdown(int total) {
        mCountdown = total;
        mGetSmsButton.setEnabled(false);//设置按钮不可点击状态
        //开始倒计时
        showCountdown(getString(R.string.text_register_account_get_sms_count, mCountdown));
        // The first tick runs one second later, so a total of 60 shows 60 at once and drops to 59
        // after the first tick.
        mGetSmsButton.postDelayed(this, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void run() {
        try {
            // Dropping any other queued post of this runnable first means that a restart from
            // onResume while a tick is pending still leaves only one chain of ticks running.
            mGetSmsButton.removeCallbacks(this);
            // Pre-decrement: starting from 60, the 60th tick brings the count to 0, which restores
            // the get-code text and enables the button.
            if (--mCountdown > 0) {
                showCountdown(getString(R.string.text_register_account_get_sms_count, mCountdown));
                mGetSmsButton.postDelayed(this, 1000);
            } else {
                showCountdown(getString(R.string.text_register_account_get_sms_code));
                mGetSmsButton.setEnabled(true);
            }
        } catch (IllegalStateException e) {
            //Fragment 可能已与 Activity 分离，getString 会抛出异常
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCountdownInfoFromLocal();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveCountdownInfoToLocal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGetSmsButton.removeCallbacks(this);
    }

    /**
     * 保存倒计时信息到本地，即缓存
     */
    protected void saveCountdownInfoToLocal() {
        saveCountdownInfoToLocal(DEFUALT_FILE_NAME);
    }

    protected void loadCountdownInfoFromLocal() {
        loadCountdownInfoFromLocal(DEFUALT_FILE_NAME);
    }

    /**
     * <strong>用途：</strong>
     * 保存倒计时信息到本地，即缓存
     *
     *  @param fileName SharedPreferences的文件名称
     */
    protected final void saveCountdownInfoToLocal(String fileName) {
        // commit writes synchronously, so the count and time are stored before the fragment leaves
        // the foreground.
        long currentTimeMillis = System.currentTimeMillis();
        getContext()
                .getApplicationContext()
                .getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit()
                .putInt(SP_KEY_COUNTDOWN_COUNT, mCountdown)
                .putLong(SP_KEY_HISTORY_TIME, currentTimeMillis)
                .commit();
    }

    /**
     * <strong>用途：</strong>
     * 加载倒计时信息从本地，即缓存
     *
     *  @param fileName SharedPreferences的文件名称
     */
    protected final void loadCountdownInfoFromLocal(String fileName) {
        SharedPreferences sharedPreferences =
                getContext().getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        long history = sharedPreferences.getLong(SP_KEY_HISTORY_TIME, 0);
        long currentTimeMillis = System.currentTimeMillis();
        //时间倒退(不正常保存)
        boolean isBackInTime = history > currentTimeMillis;
        if (isBackInTime) {
            mCountdown = 0;
        } else {
            // With no saved data both defaults are 0, so the result is 0 and no countdown starts.
            int countdown = sharedPreferences.getInt(SP_KEY_COUNTDOWN_COUNT, 0);//上次剩余的秒数
            // Integer division rounds the gap down. A saved count of 45 with 12.7 seconds gone
            // gives 12 and a new count of 33; after 70 seconds, max clamps 45 minus 70 to 0.
            int time = (int) ((currentTimeMillis - history) / 1000);//间隔的时间秒

            mCountdown = Math.max(0, countdown - time);
        }
        //倒计时没有结束则继续
        if (mCountdown > 0) executeCountdown(mCountdown);
    }

    protected final void showVerificationCodeDialog(String account, int smsType) {
    }

}
