/*
 * Names a delete-flag column and the two values stored in it, 1 and 0.
 */
package so.ttq.db.contract;

public interface DeleteColumns {

	public static final String IS_DELETE = "_isDelete";
	public static final int YES = 1;
	public static final int NO = 0;
}
