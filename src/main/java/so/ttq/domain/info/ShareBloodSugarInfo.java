/*
 * Display contract for a shared blood sugar item. The fasting insulin value is a CharSequence, so
 * it can carry styled text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface ShareBloodSugarInfo extends Info {

    CharSequence fastingInsulinValue();

    int color();

    String bloodSugarValue();

    String measurePoint();

    String time();
}
