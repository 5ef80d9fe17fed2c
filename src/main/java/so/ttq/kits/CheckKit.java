/*
 * Null checks that log the given message at debug level when the object is null, returning the
 * result as a boolean.
 */
package so.ttq.kits;

import android.util.Log;

public class CheckKit {
	private static final String TAG = "CheckKit";

	public static boolean notNull(Object object, String nullMsg) {
		return !isNull(object, nullMsg);
	}

	public static boolean isNull(Object object, String nullMsg) {
		if (object == null) {
			Log.d(TAG, nullMsg);
			return true;
		}
		return false;
	}
}
