// Stand-in for the Aliyun short video SDK's EventTracker (com.aliyun.common.event): passes events to the reporter, if any.
package com.aliyun.common.event;

import java.util.HashMap;

public abstract class EventTracker {

    protected EventReporter eventReporter;

    protected void reportEvent(int eventId, HashMap<String, String> values) {
        if (eventReporter != null) {
            eventReporter.report(eventId, values);
        }
    }
}
