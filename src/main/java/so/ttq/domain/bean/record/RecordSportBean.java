/*
 * Sport record type; adds no fields or methods to SportEntry.
 */
package so.ttq.domain.bean.record;

import so.ttq.domain.entry.SportEntry;

public class RecordSportBean extends SportEntry {
}
