/*
 * Holds only a private log tag and has no methods.
 */
package so.ttq.dybg;

public class BLEUtil {

	private static final String TAG = "BLEUtil";
}
