package so.ttq.manager.gps;

import android.content.Context;

/**
 * 定位一次并回调所在城市; 定位由 {@link AndroidGpsManager} 完成 (需登录状态与定位权限, 否则不回调或回调空结果).
 * 回调有两种形式, 使用者实现需要的那一种.
 */
public class GpsManager {

    /**
     * locateType: 没有定位结果
     */
    public static final int LOCATE_TYPE_NONE = 0;
    /**
     * locateType: 系统定位得到的结果
     */
    public static final int LOCATE_TYPE_GPS = 1;

    public interface Callback {
        /**
         * @param city     城市名, 没有结果时为 ""
         * @param cityCode 城市编码, 系统定位不给出, 为 ""
         */
        default void onCallback(int locateType, double latitude, double longitude, String city, String cityCode) {
        }

        /**
         * @param cityName 城市名, 没有结果时为 null
         * @param address  详细地址 (区 + 地名)
         */
        default void onCallback(double lat, double lot, String cityName, String address) {
        }
    }

    private final Context mContext;
    private Callback mCallback;

    public GpsManager(Context context) {
        mContext = context;
    }

    public GpsManager setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void start() {
        new AndroidGpsManager(mContext).setCallback((lat, lot, province, cityName, district, address) -> {
            if (mCallback == null) {
                return;
            }
            boolean located = cityName != null && !cityName.isEmpty();
            mCallback.onCallback(located ? LOCATE_TYPE_GPS : LOCATE_TYPE_NONE, lat, lot,
                    cityName == null ? "" : cityName, "");
            String detail = (district == null ? "" : district) + (address == null ? "" : address);
            mCallback.onCallback(lat, lot, located ? cityName : null, detail);
        }).start(false);
    }
}
