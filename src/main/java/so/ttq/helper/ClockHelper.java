/*
 * Counts down once per second on an AsyncTask and reports each remaining value to a listener.
 * start() executes the task, doInBackground publishes the counts, and the listener gets update()
 * and then end() on the UI thread. After cancel(), both callbacks are suppressed. An AsyncTask can
 * be executed only once, so each instance supports a single countdown.
 */
package so.ttq.helper;

import android.os.AsyncTask;
import android.os.SystemClock;

public interface ClockHelper{

    public void start();

    public void cancel();

    public interface OnClockCallbackListener{
        public void update(int count);
        public void end();
    }



    class ClockHelperImp extends AsyncTask<Void,Integer,Void> implements ClockHelper{

        private int count;
        private OnClockCallbackListener mOnClockCallbackListener;

        protected ClockHelperImp(int count,OnClockCallbackListener mOnClockCallbackListener){
            this.count=count;
            this.mOnClockCallbackListener=mOnClockCallbackListener;
        }

        public static ClockHelper create(int count,OnClockCallbackListener mOnClockCallbackListener){
            return new ClockHelperImp(count,mOnClockCallbackListener);
        }


        @Override
        public synchronized void start() {
            this.execute();
        }

        @Override
        public void cancel() {
            // Passing true interrupts the worker thread, but SystemClock.sleep ignores interrupts,
            // so the loop sees the cancellation only after the current one-second sleep ends.
            super.cancel(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            int limit = count;
            // The loop runs count+1 times and publishes count down to 0. For count 3 it publishes
            // 3, 2, 1, 0 with a one-second sleep after each, about four seconds in all.
            for (int i = 0; i <= limit; i++) {
                publishProgress(count - i);// 对界面进行更新
                SystemClock.sleep(1000);
                if(isCancelled()){
                    break;
                }
            }
            // Runs after the loop as well, so a full run delivers update(0) twice, once from the
            // last pass and once from here.
            publishProgress(0);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress published before a cancellation can still be delivered afterwards; this
            // check drops it.
            if(isCancelled()){
                return;
            }
            if(null!= mOnClockCallbackListener){
                mOnClockCallbackListener.update(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            // Once the task is cancelled, the listener's end() is not called.
            if(isCancelled()){
                return;
            }
            if(null!= mOnClockCallbackListener){
                mOnClockCallbackListener.end();
            }
        }
    }
}
