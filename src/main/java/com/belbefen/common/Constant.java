/*
 * Central constant holders shared across the module. SP lists key names used with the preference
 * store named by SP_NAME. COMMON lists generic string keys, and REQUEST_CODE lists small integer
 * codes. All of these are compile-time constants with no behaviour.
 */
package com.belbefen.common;

public class Constant {
    /**
     * sp存储的文件名
     */
    public static final String SP_NAME = "so.ttq";

    /**
     * These values are names of entries written to persistent storage. Changing a value leaves
     * entries already stored under the old name unreadable, so edit values only with a migration.
     */
    public static final class SP{
        /**
         * 同步时间
         */
        public static final String SYN_TIME="syn_time";
        /**
         * Unlike most neighbours, this value and GUI_JI_ID_TIME end in "_1". Keep the value
         * exactly as written, because it, not the field name, is what is stored.
         */
        public static final String GUI_WEI_TAI_TIME="wei_tai_time_1";
        /**
         * 轨迹id时间
         */
        public static final String GUI_JI_ID_TIME="gui_ji_id_time_1";
        /**
         * 最后一次时间
         */
        public static final String LAST_TIME="last_time";

        public static final String WEI_TAI="wei_tai";
        /**
         * 轨迹
         */
        public static final String GUI_JI="gui_ji";

        /**
         * 上次启动app时间记录
         */
        public static final String LAST_OPEN_APP_TIME = "last_open_app_time";
        /**
         * 今日打开次数
         */
        public static final String TODAY_OPEN_APP_COUNT = "today_open_app_count";
        /**
         * 上次查询补丁时间
         */
        public static final String LAST_QUERY_PATCH_TIME = "last_query_patch_time";
        /**
         * 查询补丁次数
         */
        public static final String QUERY_PATCH_COUNT = "query_patch_count";
        /**
         * tbs内核加载状态
         */
        public static final String APP_TBS_LOAD = "app_tbs_load";
        /**
         * 未读消息数量的key前缀
         */
        public static final String UNREAD_NOTICE_MESSAGE_NUM= "unread_notice_message_num_";
    }

    /**
     * Each value is the field name in lower case, for example KEY3 is "key3". Duplicate values
     * would make two keys collide.
     */
    public static final class COMMON{
        public static final String KEY = "key";
        public static final String NEW_VERSION = "new_version";
        public static final String KEY1 = "key1";
        public static final String KEY2 = "key2";
        public static final String KEY3 = "key3";
        public static final String KEY4 = "key4";
        public static final String KEY5 = "key5";
    }
    /**
     * The codes run 1 to 5 and are all distinct, so a caller comparing an incoming code can tell
     * the five apart.
     */
    public static final class REQUEST_CODE{
        public static final int KEY_1=1;
        public static final int KEY_2=2;
        public static final int KEY_3=3;
        public static final int KEY_4=4;
        public static final int KEY_5=5;
    }

}
