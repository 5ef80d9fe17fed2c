/*
 * Helpers for int bit flags: combining, testing and clearing masks, visiting the members of a mask
 * that are set, and printing a mask in binary in groups of four.
 */
package cn.talnelor.java.toolbox.kits;

/**
 * 位运算相关
 *
 */

public final class BitKit {
    private BitKit() {

    }

    /**
     * Calls back once for each value in bitValue that is wholly set in control, in array order.
     * For control=0b101 and bitValue {1, 2, 4}, the callback gets 1 and then 4. A null callback
     * returns at once.
     */
    public static void traversalExecute(int control, int[] bitValue, OnBitCallback callback) {
        if (callback == null) {
            return;
        }
        for (int bit : bitValue) {
            if (contains(control, bit)) {
                callback.onBitCallback(bit);
            }
        }
    }

    public static String toString32(int flags) {
        return toString(flags, 32);
    }

    public static String toString64(int flags) {
        return toString(flags, 64);
    }

    /**
     * Bits are appended lowest first, and the builder is reversed at the end so the highest bit
     * prints first. Positions from 32 up always print 0. For flags=5 and len=8, the builder holds
     * "1010 - 0000", which reverses to "0000 - 0101".
     */
    public static String toString(int flags,int len){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            if (i != 0 && i % 4 == 0) {
                builder.append(" - ");
            }
            if(i < 32 && contains(flags, 1 << i)){
                builder.append(1);
            }else{
                builder.append(0);
            }
        }
        return builder.reverse().toString();
    }

    /**
     * @param flags       当前标记
     * @param targetFlags 要添加的标记，可以是组合的标记
     * @return 添加之后的新的标记
     */
    public static int add(int flags, int targetFlags) {
        return flags | targetFlags;
    }

    /**
     * @param control 设置的标记
     * @param target  被判断的标记
     * @return true是当前标记的一部分
     */
    public static boolean contains(int control, int target) {
        // True only when every bit of target is set in control, so a target of 0 always gives
        // true.
        return target == (control & target);
    }

    /**
     * @param control 当前标记
     * @param target  要移除的标记，可以是组合的标记
     * @return 移除之后的新的标记 flags
     */
    public static int remove(int control, int target) {
        // Clears every bit that is set in target and leaves all other bits as they were.
        return control & (~target);
    }

    public interface OnBitCallback {
        void onBitCallback(int bitValue);
    }
}
