/*
 * Static helpers that format numbers, classify paths and pull numbers out of strings; none keeps
 * state of its own. Doubles are rounded or cut through DecimalFormat or BigDecimal, and paths are
 * told apart first by an http or https prefix, then by probing the file system.
 */
package so.ttq.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataFormatUtils {

    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_NET = 1;
    public static final int TYPE_OTHER = 2;

    /**
     * A positive dign builds a pattern such as "0.00", so 3.14159 with 2 gives "3.14"; zero
     * truncates, so 3.9 gives "3"; a negative dign drops to a multiple of 10^|dign|, so 1234.5
     * with -2 gives "1200" and 50 with -2 gives an empty string.
     */
    public static String saveGivenFraction(double d, int dign) {
        final StringBuffer buffer = new StringBuffer("0.");
        if (dign > 0) {
            for (int i = 0; i < dign; i++) {
                buffer.append("0");
            }
            return new DecimalFormat(buffer.toString()).format(d);
        } else if (dign == 0) {
            return "" + (int) d;
        } else {
            if (d / Math.pow(10, Math.abs(dign)) < 1) {
                return "";
            }
            return "" + ((int) d / (int) Math.pow(10, Math.abs(dign))) * ((int) Math.pow(10, Math.abs(dign)));
        }
    }

    /**
     * BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so 1.25 with one
     * digit gives 1.3.
     */
    public static double saveGiveFraction(double d, int idigits) {
        return new BigDecimal(d).setScale(idigits, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * ROUND_DOWN cuts toward zero, so 1.25 gives 1.2 and -1.25 gives -1.2.
     */
    public static double saveGiveFraction1(double d, int idigits) {
        return new BigDecimal(d).setScale(idigits, BigDecimal.ROUND_DOWN).doubleValue();
    }


    public static String saveGiveFractionDigit(double d, int idigits) {
        return new BigDecimal(d).setScale(idigits, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String stripTrailingZeros(String value) {
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Prefixing "0" and keeping the last two characters turns 7 into "07", 12 into "12" and 123
     * into "23".
     */
    public static String saveGivenLength(int Orginnum) {
        String dest = "0" + Orginnum;
        return dest.substring(dest.length() - 2);
    }

    public static String saveGivenLength(String Orgin) {
        String dest = "0" + Orgin;
        return dest.substring(dest.length() - 2);
    }


    /**
     * Unlike getPathType, an empty path throws here; a missing path is probed by creating and then
     * deleting the file, and counts as local unless creation throws.
     */
    public static boolean isLocalPath(String path) {
        if (TextUtils.isEmpty(path))
            throw new IllegalArgumentException("路径不能为空");
        if (path.startsWith("http:") || path.startsWith("https:")) {
            return false;
        } else {
            File file = new File(path);
            if (file.exists()) {
                return true;
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                file.delete();
                return true;
            }
        }
    }

    /**
     * @return 网络地址 本地地址 异常路径 https 开头的，自动认为: http
     */
    public static int getPathType(String path) {
        if (TextUtils.isEmpty(path))
            return TYPE_OTHER;
        if (path.startsWith("http:") || path.startsWith("https:")) {
            return TYPE_NET;
        } else {
            File file = new File(path);
            if (file.exists()) {
                return TYPE_LOCAL;
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return TYPE_OTHER;
                }
                file.delete();
                return TYPE_LOCAL;
            }

        }
    }

    /**
     * split drops trailing empty pieces, so "a/b/" gives "b" and "/" gives an empty string.
     */
    public static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            String[] splitPath = path.split("/");
            if (splitPath.length > 0) {
                return splitPath[splitPath.length - 1];
            }
        }
        return "";
    }
    /**
     * The pattern needs at least two integer digits, so "cost -12.5" gives "-12.5" while "3.5"
     * alone gives an empty string.
     */
    public static String getDecimals(String originStr) {
        String regEx = "\\-?[0-9]\\d+(\\.\\d+)?";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(originStr);
        if (mat.find()) {
            return mat.group(0);
        } else {
            return "";
        }
    }

    /**
     * The cast binds before the mask, so the low 32 bits are kept with the sign bit cleared: -1L
     * gives 2147483647 and 4294967297L gives 1.
     */
    public static int long2int(long value) {
        return (int) value & 0x7FFFFFFF;
    }
}
