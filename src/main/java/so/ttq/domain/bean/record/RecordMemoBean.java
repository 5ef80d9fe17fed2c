/*
 * Memo record type; adds no fields or methods to MemoEntry.
 */
package so.ttq.domain.bean.record;

import so.ttq.domain.entry.MemoEntry;

public class RecordMemoBean  extends MemoEntry{

}
