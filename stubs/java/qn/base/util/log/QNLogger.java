// Stand-in for the QN BLE scale SDK class qn.base.util.log.QNLogger: the SDK's log, written to the Android log.
package qn.base.util.log;

import android.util.Log;

public class QNLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
