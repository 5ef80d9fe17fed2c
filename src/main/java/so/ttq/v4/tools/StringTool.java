package so.ttq.v4.tools;

import android.text.TextUtils;

public class StringTool {
    /**
     * Null, empty or non-positive counts as empty; non-numeric text throws NumberFormatException.
     */
    public static boolean isEmptyValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return Double.parseDouble(value) <= 0;
    }

    /**
     * Raises the value to at least targetValue, formatted as a double: 5 gives "5.0". Text that
     * is no number yet, such as a lone ".", counts as empty.
     */
    public static String isLessThanTargetValue(String value, double targetValue) {
        try {
            if (TextUtils.isEmpty(value) || Double.parseDouble(value) < targetValue) {
                return String.valueOf(targetValue);
            }
        } catch (NumberFormatException e) {
            return String.valueOf(targetValue);
        }
        return value;
    }

    /**
     * Caps the value at targetValue; null or empty comes back unchanged.
     */
    public static String isGreaterThanTargetValue(String value, double targetValue) {
        if (TextUtils.isEmpty(value) || !(Double.parseDouble(value) > targetValue)) {
            return value;
        }
        return String.valueOf(targetValue);
    }
}
