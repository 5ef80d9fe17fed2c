/*
 * Photo record type; adds no fields or methods to PhotoEntry.
 */
package so.ttq.domain.bean.record;

import so.ttq.domain.entry.PhotoEntry;

public class RecordPhotoBean extends PhotoEntry {
}
