/*
 * Accepts an SMS code of at least four characters; null or empty fails.
 */
package so.ttq.v3.checker;

import android.text.TextUtils;

public class SmsCodeChecker {
    public static boolean checkLength(String smsCode) {
        return !TextUtils.isEmpty(smsCode) && smsCode.length() >= 4;
    }




}
