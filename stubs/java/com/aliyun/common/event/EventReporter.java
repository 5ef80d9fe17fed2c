// Stand-in for the Aliyun short video SDK's (obfuscated) event reporter (com.aliyun.common.event): c sets the
// session id, d the module name.
package com.aliyun.common.event;

import java.util.Map;

public interface EventReporter {
    void c(String sessionId);

    void d(String module);

    void report(int eventId, Map<String, String> values);
}
