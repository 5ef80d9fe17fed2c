/*
 * Maps each operation code to a display name and a byte, with a lookup from a received byte back
 * to the enum.
 */
package so.ttq.dybg.ble.enums;

/**
 * 操作码: 每个请求帧的第一个字节, 设备在回应里原样带回.
 * 字节值为本项目给定的取值 (GET 0x01, SET 0x02).
 */
public enum OPCode {
    GET("读取", (byte) 0x01), SET("设置", (byte) 0x02);

    private final String name;
    private final Byte value;

    OPCode(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * 由收到的字节找回操作码; 不认识的字节为 null
     */
    public static OPCode valueOf(Byte code) {
        // Overloads the generated valueOf(String) and compares byte values, so a received 0x02
        // finds SET, while null or any unknown byte gives null.
        if (code == null) {
            return null;
        }
        for (OPCode opCode : values()) {
            if (opCode.value.byteValue() == code.byteValue()) {
                return opCode;
            }
        }
        return null;
    }
}
