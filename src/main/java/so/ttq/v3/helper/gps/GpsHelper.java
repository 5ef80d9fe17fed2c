package so.ttq.v3.helper.gps;

import android.text.TextUtils;

/**
 * 位置显示
 */
public final class GpsHelper {

    private GpsHelper() {
    }

    /**
     * The location text of a member's page: the address when the member shows the location
     * (loctionSet 1) and has one, else "". The position itself is not shown.
     */
    public static String buildString(String address, double lat, double lng, int loctionSet) {
        if (loctionSet != 1 || TextUtils.isEmpty(address)) {
            return "";
        }
        return address;
    }
}
