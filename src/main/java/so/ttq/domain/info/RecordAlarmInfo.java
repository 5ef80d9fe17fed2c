/*
 * Display contract supplying the text shown for a record's alarm.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordAlarmInfo extends Info {

    String text();
}
