/*
 * Display contract for a record's blood sugar: a color resource id, the value text and the measure
 * point text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordBloodSugarInfo extends Info {

    int colorResId();

    String valueText();

    String measurePointText();
}
