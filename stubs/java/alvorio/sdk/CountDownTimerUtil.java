// Stand-in for the urine-strip analysis SDK, not served here; see the class comment.
package alvorio.sdk;

import android.os.CountDownTimer;

/** Stand-in for the urine-strip SDK's CountDownTimerUtil (vendor code, not served): a countdown with ticks. */
public abstract class CountDownTimerUtil extends CountDownTimer {
    public CountDownTimerUtil(long millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
