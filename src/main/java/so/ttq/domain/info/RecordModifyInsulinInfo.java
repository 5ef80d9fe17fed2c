/*
 * Display contract for modified insulin, giving its type and value as text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordModifyInsulinInfo extends Info {

    String modifyInsulinType();

    String modifyInsulinValue();
}
