/*
 * Supplies the day id column name shared by the day-keyed statistics tables.
 */
package so.ttq.db.contract;

public interface DateLineColumns {

	public static final String _DID = "_dayId";
}
