/*
 * Gson targets for pump SDK JSON: a reply is first read as Type to match its type string against
 * the two constants, then read again as Data with Info or Record content.
 */
package so.ttq.data.hardwares.wtpump.sdk;

/**
 * 描述: Json 解析
 */
class WTContract {
    public static final String TYPE_WT_DEVICE_INFO = "WTDeviceInfo";
    public static final String TYPE_WT_HISTORY = "WTHistory";

    static class Type {
        String type;
    }

    static class Data<T> extends Type {
        T content;
    }

    static class Info {
        int capacity;
        int endian;
    }

    static class Record {
        String event;
        int index;
        int drug;
        int bolusRate;
        String dateTime;
        int battery;
        int basalRate;
    }
}
