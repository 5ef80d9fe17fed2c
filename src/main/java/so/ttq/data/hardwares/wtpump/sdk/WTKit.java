package so.ttq.data.hardwares.wtpump.sdk;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public final class WTKit {
    /**
     * 运算精度
     */
    static final int SCALE = 4;

    /**
     * step 转速度(*0.00625)
     *
     * @param step 步数
     */
    public static float getSpeed(int step) {
        // BigDecimal keeps the product exact before the float cast; e.g. 160 steps gives 1.0.
        return BigDecimal.valueOf(step).multiply(BigDecimal.valueOf(0.00625D)).floatValue();
    }

    /**
     * 获取注射量
     *
     * @param speed  速度
     * @param second 秒数
     * @return 药量
     */
    public static float getValue(float speed, long second) {
        // Seconds become hours to 7 significant digits; e.g. speed 1.5 for 1800 s gives 0.75.
        BigDecimal hour = BigDecimal.valueOf(second).divide(BigDecimal.valueOf(3600L), MathContext.DECIMAL32);
        return BigDecimal.valueOf(speed).multiply(hour).setScale(SCALE, RoundingMode.HALF_UP).floatValue();
    }
}
