/*
 * Validates password length against an inclusive 6 to 16 character range; check shows the
 * password-length error through the hint and returns false when it fails.
 */
package so.ttq.v3.checker;

import android.text.TextUtils;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.app.support.OftenHintSupport;

public final class PasswordChecker {
    static final int LENGTH_MIN = 6;
    static final int LENGTH_MAX = 16;

    private PasswordChecker() {
    }

    /**
     * Null or empty fails first; otherwise, for example, 6 and 16 characters pass while 5 and 17
     * fail.
     */
    public static boolean checkLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            final int length = text.length();
            return length >= LENGTH_MIN && length <= LENGTH_MAX;
        }
    }

    public static boolean check(OftenHintSupport hint, String text) {
        if (!checkLength(text)) {
            hint.defaultHint(AppAgentX.getApplication().getString(R.string.v3_password_length_error));
            return false;
        } else
            return true;
    }
}
