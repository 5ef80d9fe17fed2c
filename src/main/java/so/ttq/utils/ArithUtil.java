/*
 * Adds, subtracts and divides doubles through BigDecimal, so results avoid binary rounding errors.
 */
package so.ttq.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算 (金额, 比例)
 *
 */
public abstract class ArithUtil {

    /**
     * 除法不尽时默认保留的小数位数
     */
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // Double.toString gives the short decimal form, so add(0.1, 0.2) returns 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * v1 / v2, 保留 scale 位小数, 四舍五入
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up, so div(2, 3, 2) gives 0.67. A v2 of 0 makes BigDecimal.divide throw
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
