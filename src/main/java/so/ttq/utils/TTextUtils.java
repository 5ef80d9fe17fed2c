/*
 * Checks strings against ASCII letter-and-digit patterns: exactly four characters, or one or more
 * of any length.
 */
package so.ttq.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text
 *
 */
public class TTextUtils {

    // 是否为4位字母或数字
    public static boolean isLetterDigit(String str) {
        String regex = "^[a-zA-Z0-9]{4}$";
        return str.matches(regex);
    }

    /**
     * Digits pass as well as letters. The empty string fails because of the +, and null throws
     * NullPointerException.
     */
    public static boolean isLetter(String txt){
        String regexStr ="^[a-zA-Z0-9]+$";
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(txt);

        return matcher.matches();//根据给定正则表达式校验字符串
    }
	
}
