/*
 * Sends crop-related events through a reporter looked up from the context. The constructor hands
 * the session id and the label "crop" to that reporter. Start, finish and error each send their
 * own fixed event code.
 */
package com.aliyun.common.event;

import android.content.Context;

import java.util.HashMap;

public class CropEventTracker extends EventTracker{

    public CropEventTracker(Context context, String sessionId) {
        eventReporter = ReporterProvider.getReporter(context);
        // The lookup can yield null, and then both setup calls are skipped.
        if (eventReporter != null){
            eventReporter.c(sessionId);
            eventReporter.d("crop");
        }

    }


    public  int reportStart() {
        HashMap<String, String> eventMap = new HashMap<>();
        reportEvent(8002, eventMap);
        // Each report method here returns 0, whatever happens.
        return 0;
    }

    /**
     * 上报完成事件
     */
    public  int reportFinish(HashMap<String, String> eventMap) {
        reportEvent(8004, eventMap);
        return 0;
    }

    /**
     * 上报错误事件，附带错误码
     */
    public  int reportError(int errorCode) {
        HashMap<String, String> eventMap = new HashMap<>();
        // The code is stored as its decimal string, for example -5 becomes "-5".
        eventMap.put("errorCode", String.valueOf(errorCode));
        reportEvent(8003, eventMap);
        return 0;
    }
}
