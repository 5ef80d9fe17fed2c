// Stand-in for the Aliyun RTC SDK's obfuscated org.webrtc.ali.i: a(Runnable) runs a task on the main thread.
package org.webrtc.ali;

import android.os.Handler;
import android.os.Looper;

public class i {

    private static Handler handler;

    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (i.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }
}
