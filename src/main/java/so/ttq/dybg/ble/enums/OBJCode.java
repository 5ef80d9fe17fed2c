/*
 * Object codes naming what a command reads or sets, each a label plus the one-byte value written
 * second in a RequestBean frame. valueOf(Byte) maps a received byte back to a constant, and
 * ResponseBean.setRequestCode compares these constants with ==.
 */
package so.ttq.dybg.ble.enums;

public enum OBJCode {
    /**
     * Values run from 0x01 to 0x15, with 0x03 and 0x0a unused; GETVOLTAGE (0x11) is declared last,
     * out of numeric order.
     */
    VOLTAGE("极化电压配置项", (byte) 0x01), RECORD("日志", (byte) 0x02), NDFI(
            "N Data From Index", (byte) 0x04), ADFI("All Data From Index",
            (byte) 0x05), AC("All data Count", (byte) 0x06), AD("All Data",
            (byte) 0x07), MONITOR("监测状态", (byte) 0x08), ADVINTV("广播间隔",
            (byte) 0x09), AUTHO("授权", (byte) 0x0b), PW("密码", (byte) 0x0c), CLEINTV(
            "采集间隔", (byte) 0x0d), CLENUM("生成P 值的样本个数", (byte) 0x0e), NAME(
            "名字", (byte) 0x0f), MAXNUM("最大采集样本个数", (byte) 0x10), CON_DIS(
            "断开连接", (byte) 0x12), SN("SN", (byte) 0x13), VERSION("VERSION",
            (byte) 0x14), CLET_ID("CLET_ID", (byte) 0x15), GETVOLTAGE("获取电压",
            (byte) 0x11);

    private String name;
    private Byte value;

    private OBJCode(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so setValue changes the byte every later frame
     * uses, while valueOf(Byte) keeps its own fixed table.
     */
    public void setValue(Byte value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String). The switch unboxes code, so a null argument throws
     * NullPointerException. A byte with no constant, such as 0x03, returns null. For example, 0x13
     * returns SN.
     */
    public static OBJCode valueOf(Byte code) {
        switch (code) {
            case 0x01:
                return VOLTAGE;

            case 0x02:
                return RECORD;

            case 0x04:
                return NDFI;

            case 0x05:
                return ADFI;

            case 0x06:
                return AC;

            case 0x07:
                return AD;

            case 0x08:
                return MONITOR;

            case 0x09:
                return ADVINTV;

            case 0x0b:
                return AUTHO;

            case 0x0c:
                return PW;

            case 0x0d:
                return CLEINTV;

            case 0x0e:
                return CLENUM;

            case 0x0f:

                return NAME;

            case 0x10:
                return MAXNUM;

            case 0x12:
                return CON_DIS;

            case 0x13:
                return SN;

            case 0x14:
                return VERSION;

            case 0x15:
                return CLET_ID;

            case 0x11:
                return GETVOLTAGE;

            default:
                return null;
        }
    }

}
