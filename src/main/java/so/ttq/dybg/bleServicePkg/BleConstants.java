/*
 * Shared constants for the BLE service: REQEUST_ command codes, KEY_ string keys, CODE_ task codes
 * and STATUS_ connection states. All are compile-time values with no behavior.
 */
package so.ttq.dybg.bleServicePkg;

public class BleConstants {

    private static final String TAG = "BleConstants";
    /**
     * Command codes share the high byte 0x01 and number the commands 1 to 9 in the low byte; for
     * example, REQEUST_VOLT is 0x0108 = 264. A new command must not reuse a value.
     */
    public static final int REQEUST_AUTH = 0x0101;//认证
    public static final int REQEUST_VERSION = 0x0102;//版本
    public static final int REQEUST_COUNT = 0x0103;//数量
    public static final int REQEUST_STATUS = 0x0104;//状态
    public static final int REQEUST_STARTMONITOR = 0x0105;//开始监测
    public static final int REQEUST_STOPMONITOR = 0x0106;//结束监测
    public static final int REQEUST_DATASFROMINDEX = 0x0107;//获取数据
    public static final int REQEUST_VOLT = 0x0108;//电量
    public static final int REQEUST_DISCONN = 0x0109;//断开


    public final static String KEY_RECEIVE_DATA="receive_data";
    public final static String KEY_REQUEST_DATA="request_data";

    public final static String KEY_LAST_SCAN_TIME="last_scan_time";
    public final static String KEY_LAST_CONNECT="last_connect_time";
    public final static String KEY_LAST_COUNT_TIME="last_get_count_time";

    public final static String KEY_LAST_DISCONNECT="last_disconnect_time";

    public final static String KEY_LAST_TRIM_TIME="last_trim_time";

    public final static String KEY_CONNECT_ADDRESS="connect_address";

    public final static String KEY_NEED_LIVE="need_keep_live";

    public final static String KEY_CONNECT_STATUS="connect_status";

    /**
     * Task codes run from 1 to 12 without gaps. The hex and decimal spellings continue one
     * sequence, so CODE_DEVICE_FOUND at 0X0009 is followed by 10.
     */
    public static final int CODE_CONNECT=0X0001;
    public static final int CODE_DISCONN=0X0002;
    public static final int CODE_CLOSE=0X0003;
    public static final int CODE_REFRESH_CACHE=0X0004;
    public static final int CODE_FIND_CHARACTER=0X0005;
    public static final int CODE_NOTIFY_CHARACTER=0X0006;
    public static final int CODE_WRITE_CHARACTER=0X0007;
    public static final int CODE_EXIT=0X0008;
    public static final int CODE_DEVICE_FOUND=0X0009;
    public static final int CODE_CONNECT_STATUS=10;
    public static final int CODE_CHARACTER_FOUND=11;
    public static final int CODE_RECEIVE_DATA=12;


    /**
     * -1 lies outside the 0 to 3 range of the real states, so it can mark a state not yet known.
     */
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_DEVICE_DISCONNECTED = 0;
    public static final int STATUS_DEVICE_CONNECTING = 1;
    public static final int STATUS_DEVICE_CONNECTED = 2;
    public static final int STATUS_DEVICE_DISCONNECTING = 3;



}
