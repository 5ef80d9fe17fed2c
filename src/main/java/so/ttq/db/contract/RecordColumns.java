/*
 * Holds the shared column name for a record id.
 */
package so.ttq.db.contract;

public interface RecordColumns {

	public static final String COLUMN_NAME_RID = "_recordId";
}
