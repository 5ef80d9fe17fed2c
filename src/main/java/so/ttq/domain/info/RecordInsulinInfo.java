/*
 * Display contract for insulin shown as a top text and a bottom text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface RecordInsulinInfo extends Info {

    String insulinTop();

    String insulinBottom();
}
