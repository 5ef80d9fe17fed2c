package so.ttq.utils;

import java.math.BigInteger;

/**
 * 进制 转换 工具类
 *
 */
public abstract class AryUtil {

    /**
     * radix 进制 (如 36 进制的 0-9a-z) 的文字转十进制数
     */
    public static BigInteger toDecimal(String number, int radix) {
        return new BigInteger(number.toLowerCase(), radix);
    }
}
