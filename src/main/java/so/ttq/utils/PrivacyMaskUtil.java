/*
 * Masks part of a phone number's digits with '*' while every non-digit character stays in place.
 * maskMobile collects digit positions, findLocalStart skips a recognised country code, and
 * isMainlandMobile chooses between a fixed block and a centred half; fewer than 5 digits, or fewer
 * than 5 local digits, leave the input unchanged.
 */
package so.ttq.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyMaskUtil {
    private PrivacyMaskUtil() {
    }

    /**
     * Masks digits in a mobile number while preserving common display format,
     * for example keeping both ends and masking the middle digits.
     */
    public static String maskMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i))) {
                indexes.add(i);
            }
        }
        if (indexes.size() < 5) {
            return phone;
        }

        StringBuilder digitsBuilder = new StringBuilder();
        for (int i = 0; i < indexes.size(); i++) {
            digitsBuilder.append(phone.charAt(indexes.get(i)));
        }
        String digits = digitsBuilder.toString();
        int localStart = findLocalStart(digits);
        int localLength = digits.length() - localStart;
        if (localLength < 5) {
            return phone;
        }

        int maskStart;
        int maskCount;
        // An 11-digit local number starting with 1 hides local digits 3 to 6: "+86 138-1234-5678"
        // becomes "+86 138-****-5678".
        if (isMainlandMobile(digits, localStart, localLength)) {
            maskStart = 3;
            maskCount = 4;
        } else {
            // Otherwise half the local digits, centred: 8 digits hide indexes 2 to 5, so "852 9123
            // 4567" becomes "852 91** **67".
            maskCount = Math.max(1, localLength / 2);
            maskStart = (localLength - maskCount) / 2;
        }

        char[] masked = phone.toCharArray();
        int begin = localStart + maskStart;
        int end = Math.min(begin + maskCount, localStart + localLength);
        for (int i = begin; i < end; i++) {
            masked[indexes.get(i)] = '*';
        }
        return new String(masked);
    }

    private static int findLocalStart(String digits) {
        // A prefix counts as a country code only with the matching total length: 13 digits
        // starting 86, 11 starting 852 or 853, or 12 starting 886.
        if (digits.startsWith("86") && digits.length() == 13) {
            return 2;
        }
        if ((digits.startsWith("852") || digits.startsWith("853")) && digits.length() == 11) {
            return 3;
        }
        if (digits.startsWith("886") && digits.length() == 12) {
            return 3;
        }
        return 0;
    }

    private static boolean isMainlandMobile(String digits, int localStart, int localLength) {
        return localLength == 11 && digits.charAt(localStart) == '1';
    }
}
