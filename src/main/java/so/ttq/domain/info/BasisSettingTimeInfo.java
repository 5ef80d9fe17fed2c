/*
 * Display contract giving a formatted string for a time setting item.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface BasisSettingTimeInfo extends Info {
    String format();
}
