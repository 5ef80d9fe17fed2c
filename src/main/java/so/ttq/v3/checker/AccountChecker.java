/*
 * Validates account input. An account passes only when it is non-empty and exactly 11 characters
 * long. On failure, check also shows the account-length error through the given hint.
 */
package so.ttq.v3.checker;

import android.text.TextUtils;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.app.support.OftenHintSupport;

public final class AccountChecker {
    private AccountChecker() {
    }

    public static boolean checkLength(String account) {
        return !TextUtils.isEmpty(account) && account.length() == 11;
    }

    public static boolean check(OftenHintSupport hint, String text) {
        if (!checkLength(text)) {
            hint.defaultHint(AppAgentX.getApplication().getString(R.string.v3_account_length_error));
            return false;
        }
        return true;
    }
}
