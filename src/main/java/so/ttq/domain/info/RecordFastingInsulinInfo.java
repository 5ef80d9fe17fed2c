/*
 * Display contract for fasting insulin, giving its value and type as text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordFastingInsulinInfo extends Info {

    String fastingInsulinValue();

    String fastingInsulinType();
}
