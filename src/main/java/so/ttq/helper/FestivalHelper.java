/*
 * Fetches a festival promotion on a background thread when the device is online. start() clears
 * the stored festival data and launches the thread. run() submits GetFestivalProtocol and, if the
 * returned bean's date window contains the current time, saves it to Config.Festival and calls
 * Festival.into. check() only reads what Config.Festival holds. Because the stored data is cleared
 * before the fetch, a failed or out-of-window fetch leaves nothing saved.
 */
package so.ttq.helper;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.utils.NetUtil;

import so.ttq.Config;
import so.ttq.activites.Festival;
import so.ttq.domain.bean.other.FestivalBean;
import so.ttq.protocol.ipublic.get.GetFestivalProtocol;

public interface FestivalHelper {

    void start();

    class FestivalHelperImp extends Thread implements FestivalHelper {

        private final Context context;
        public final static String EFFECTIVE_DATE = "endTime";
        public final static String IMAGES = "images";
        public final static String TIMEOUT = "timeOut";

        private FestivalHelperImp(Context context) {
            this.context = context;
        }

        public static FestivalHelper newInstance(Context context) {
            return new FestivalHelperImp(context);
        }

        @Override
        public void run() {
            GetFestivalProtocol protocol = new GetFestivalProtocol(context);
            // The request is submitted on this worker thread, not on the thread that called
            // start().
            if (protocol.submit()) {
                FestivalBean fb = (FestivalBean) protocol.getData();
                long time = System.currentTimeMillis();
                // 仅在有效期内保存并展示
                if (fb != null && time <= fb.endTime && time >= fb.startDate) {
                    Config.Festival.saveBean(fb);
                    Festival.into(context);
                }
            }
        }

        @Override
        public synchronized void start() {
            // When offline, the stored data is kept and the thread is never started. Calling
            // start() again after the thread has started throws IllegalThreadStateException, as
            // with any Thread.
            if (NetUtil.isConnected()) {
                Config.Festival.clear();//清空有效期
                super.start();
            }
        }

        public static boolean check() {
            return Config.Festival.check();
        }
    }
}
