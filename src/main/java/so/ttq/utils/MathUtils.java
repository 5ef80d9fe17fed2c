package so.ttq.utils;

/**
 * 数值 工具类
 *
 */
public abstract class MathUtils {

    /**
     * 按 scale 取整保留小数, 如 scale 为 100 时保留两位: 5.5556 -> 5.56
     */
    public static float formart(float value, int scale) {
        return Math.round(value * scale) / (float) scale;
    }
}
