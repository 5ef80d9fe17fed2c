/*
 * Display contract giving the text of a measure setting item.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface BasisSettingMeasureInfo extends Info {
    String text();
}
