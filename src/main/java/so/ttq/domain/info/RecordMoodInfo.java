/*
 * Display contract for a mood record, given as two icon indexes.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordMoodInfo extends Info {

    int icon1Index();

    int icon2Index();
}
