/*
 * Display contract for a record's drug, giving its type and amount as text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordDrugInfo extends Info {

    String drugType();

    String drugCount();
}
