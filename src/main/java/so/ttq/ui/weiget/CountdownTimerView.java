/*
 * Shows a live HH:mm:ss countdown to a wall-clock target, using a CountDownTimer that ticks every
 * second. start replaces any running timer, so only the newest timer's finish takes effect. One
 * second after reaching zero it shows the not-open text in gray and writes false to the
 * isMonitorAlarmOn preference.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TSPUtil;

public class CountdownTimerView extends TextView{
    private long mTarget;
    private MyCount mCount;
    private Context mContext;


    public CountdownTimerView(Context context) {
        this(context, null);
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


      public void start(long targetMills){
          if (mCount!= null){
              mCount.cancel();
              mCount = null;
          }
          // The duration is the target minus the current time, so a target already in the past
          // finishes at once.
          mCount = new MyCount(targetMills-System.currentTimeMillis(),1000);
          mTarget = targetMills;
          mCount.start();
      }

      public void stop(){
          if (mCount!=null){
              // Cancelling stops both the ticks and the finish callback, and the text keeps its
              // last shown value.
              mCount.cancel();
          }
      }





    class MyCount extends CountDownTimer{


        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setText("00:00:00");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the delayed update if start has since replaced this timer, so a
                    // finished old countdown cannot overwrite a newer one.
                    if (mCount != MyCount.this) return;
                    setText(mContext.getResources().getString(R.string.alarmsetting_not_open));
                    setTextColor(mContext.getResources().getColor(R.color.fout_color_gray));
                    TSPUtil.getDpref("Owner").setPrefBoolean("isMonitorAlarmOn", false);
                }
            },1000);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            setText(TDateUtil.parseToHHmmss(millisUntilFinished));
        }
    }






}
