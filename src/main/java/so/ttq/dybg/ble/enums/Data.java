/*
 * Pairs each data-byte choice with a display name, and toString shows both.
 */
package so.ttq.dybg.ble.enums;

/**
 * 请求帧里的数据字节: 开始 / 停止监测.
 * 字节值为本项目给定的取值 (START 0x01, STOP 0x00).
 */
public enum Data {
    START("开始", (byte) 0x01), STOP("停止", (byte) 0x00);

    private final String name;
    private final Byte value;

    Data(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Byte getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The Byte prints in decimal, so START gives its name followed by (1).
        return name + "(" + value + ")";
    }
}
