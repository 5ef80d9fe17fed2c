package so.ttq.utils;

/**
 * 位标记 工具类
 *
 */
public abstract class BitUtil {

    /**
     * flags 是否含有 bit 的全部位
     */
    public static boolean isContains(int flags, int bit) {
        return (flags & bit) == bit;
    }

    /**
     * 1 << n 形式的标记转回 n (最低位的位置); 没有标记时为 0
     */
    public static int getFastIndex(int flag) {
        if (flag == 0) {
            return 0;
        }
        return Integer.numberOfTrailingZeros(flag);
    }
}
