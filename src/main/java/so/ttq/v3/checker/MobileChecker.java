/*
 * Accepts any non-empty mobile string; no length bound is applied.
 */
package so.ttq.v3.checker;

import android.text.TextUtils;

public class MobileChecker {



    public static boolean checkLength(String mobile) {
        return !TextUtils.isEmpty(mobile);


    }
}
