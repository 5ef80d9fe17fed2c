// Stand-in for the Aliyun short video SDK's ReporterProvider (com.aliyun.common.event): usage analytics are
// not sent, so there is no reporter.
package com.aliyun.common.event;

import android.content.Context;

public class ReporterProvider {

    public static EventReporter getReporter(Context context) {
        return null;
    }
}
