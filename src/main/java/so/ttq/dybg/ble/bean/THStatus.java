/*
 * Holds eight status flags in an array indexed by bit number.
 */
package so.ttq.dybg.ble.bean;

import java.io.Serializable;

/**
 * 设备日志里一个字节的状态位, bit0 (最低位) 到 bit7
 */
public class THStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Index i holds bit i.
     */
    private final boolean[] bits;

    public THStatus(boolean bit0, boolean bit1, boolean bit2, boolean bit3,
                    boolean bit4, boolean bit5, boolean bit6, boolean bit7) {
        bits = new boolean[]{bit0, bit1, bit2, bit3, bit4, bit5, bit6, bit7};
    }

    /**
     * 第 index 位 (0 到 7) 是否为 1
     */
    public boolean isSet(int index) {
        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return bits[index];
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("THStatus{");
        // Prints bit7 first, so a status with only bit0 set gives THStatus{00000001}.
        for (int i = bits.length - 1; i >= 0; i--) {
            sb.append(bits[i] ? '1' : '0');
        }
        return sb.append('}').toString();
    }
}
