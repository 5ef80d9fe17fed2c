package so.ttq.tv3.step.util;

/**
 * Countdown used by the FM screens as a repeating poll: counts down millisInFuture, calling onTick every
 * countDownInterval and onFinish at the end. The platform timer does the timing on the main looper.
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
