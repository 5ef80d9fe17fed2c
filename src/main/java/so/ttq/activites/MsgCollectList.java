/*
 * Shows a message-collection screen and, on creation, starts a background task that requests
 * collected items with fixed arguments. The task logs the raw response content when the request
 * succeeds. It holds the activity only through a WeakReference, and it is cancelled when the
 * activity is destroyed.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import so.ttq.R;
import so.ttq.protocol.iprivate.get.GetTypeCollectProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**消息收藏列表**/
public class MsgCollectList extends AppActivity {

    public static void into(Context cxt){
        Intent i = new Intent();
        i.setClass(cxt, MsgCollectList.class);
        cxt.startActivity(i);
    }

    private MyAsyncTask asyncTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_collect_list);

        ActionBarUtils.initToolbarAndSetTitleText(this, "消息收藏");

        asyncTask = new MyAsyncTask(this);
        // Each onCreate runs the task on a new cached thread pool; 1L arrives in doInBackground as
        // params[0] and is cast to Long there.
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool(), 1L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the worker thread, but doInBackground never checks
        // isCancelled.
        asyncTask.cancel(true);

    }

    private class MyAsyncTask extends AsyncTask{
        WeakReference<Context> weakReference;

        public MyAsyncTask(Context cxt){
            weakReference = new WeakReference<>(cxt);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Returns early when the activity has already been collected.
            if(weakReference == null || weakReference.get() == null)
                return null;

            GetTypeCollectProtocol protocol = new GetTypeCollectProtocol(weakReference.get(),
                    8L, (Long)params[0]);

            if(protocol.submit()){
                LogManager.e(protocol.getResponse().content());

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }
    }
}
