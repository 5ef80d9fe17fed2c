/*
 * A drug entry type that adds nothing of its own.
 */
package so.ttq.domain.bean.record;

import so.ttq.domain.entry.DrugEntry;

public class RecordDrugBean extends DrugEntry {

}
