package aliyun.video;

import android.content.Context;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import so.ttq.AppAgentX;

/**
 * Shared video settings. Durations are in milliseconds. The two stored limits live in one
 * preferences file keyed by this class.
 */
public class IConstant {

    // ============================== config params ==============================
    //Frame rate
    public static final int FRAME_RATE = 25;
    //Number of gop key frames in video encoding
    public static final int GOP = 5;

    public static final int RESOLUTION_360P = 0;
    public static final int RESOLUTION_480P = 1;
    public static final int RESOLUTION_540P = 2;
    public static final int RESOLUTION_720P = 3;
    /**
     * Index into the RESOLUTION_* values. Kit.resolution turns it into a pixel size, which is 360
     * here.
     */
    public static final int RESOLUTION = RESOLUTION_360P;

    // bit rate value
    public static final int BIT_RATE = 0;
    //Minimum recording and editing durations
    public static final int STORAGE_MIN_DURATION = 5 * 1000;
    //Maximum recording and editing duration
    public static final int STORAGE_MAX_DURATION = 3600 * 1000;

    //min recording time,unit ms
    public static final int RECORD_MIN_DURATION = 5 * 1000;
    //default max recording time, unit ms
    private static final int RECORD_MAX_DURATION = 15 * 1000;

    //Record mode, click to record
    public static final int RECORD_MODE_TOUCH = 0;
    //Record mode, press to record
    public static final int RECORD_MODE_PRESS = 1;
    //Auto-record mode
    public static final int RECORD_MODE_AUTO = 2;

    //ratio mode 3:4
    public static final int RATIO_MODE_3_4 = 0;
    //Ratio mode 1:1
    public static final int RATIO_MODE_1_1 = 1;
    //Ratio mode 9:16
    public static final int RATIO_MODE_9_16 = 2;

    //min crop duration
    public static final int CROP_MIN_DURATION = 5000;
    //default max crop duration
    private static final int CROP_MAX_DURATION = 15000;

    /**
     * Returns CROP_MAX_DURATION (15000 ms) until a value has been stored. UploadAuthTask stores
     * cut_time * 1000.
     */
    public static int maxCropTime() {
        return SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), IConstant.class)
                .getInt("maxCropTime", CROP_MAX_DURATION);
    }

    /**
     * apply() writes to disk in the background.
     */
    public static void putMaxCropTime(int value) {
        SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), IConstant.class)
                .edit().putInt("maxCropTime", value).apply();
    }

    /**
     * Unlike the other accessors, this reads through the given context rather than the
     * application. The default is 15000 ms.
     */
    public static int maxRecordTime(Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, IConstant.class)
                .getInt("maxRecordTime", RECORD_MAX_DURATION);
    }

    public static void putMaxRecordTime(int value) {
        SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), IConstant.class)
                .edit().putInt("maxRecordTime", value).apply();
    }

    public static final class Kit {
        /**
         * Maps a RESOLUTION_* index to its pixel size, so RESOLUTION_540P gives 540. Any other
         * value gives 0.
         */
        public static short resolution(int resolution) {
            switch (resolution) {
                case RESOLUTION_360P:
                    return 360;
                case RESOLUTION_480P:
                    return 480;
                case RESOLUTION_540P:
                    return 540;
                case RESOLUTION_720P:
                    return 720;
                default:
                    return 0;
            }
        }
    }
}
