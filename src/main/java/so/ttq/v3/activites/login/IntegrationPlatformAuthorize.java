/*
 * Defines third-party platform login, where a caller asks for a platform by flag and receives
 * nickname, icon and open id through a callback. Util turns a platform flag into the number used
 * in the app's own protocol.
 */
package so.ttq.v3.activites.login;

import android.app.Activity;

public interface IntegrationPlatformAuthorize {
    int SUPPORT_QQ = 0x00000001;
    /**
     * Shifting 1 left by one gives 2, so each platform owns a distinct bit.
     */
    int SUPPORT_WECHAT = SUPPORT_QQ << 1;


    void authorize(Activity activity, int supportPlatformType, IntegrationPlatformAuthorize.Callback callback);

    interface Callback {
        void onComplete(IntegrationPlatformAuthorize.DataList dataList);

        void onError(Throwable throwable);

        void onCancel();
    }


    interface DataList {

        String getNickName();

        String getIcon();

        Object getOpenId();

    }


    class Util {

        /**
         * Matches exact flag values only: SUPPORT_QQ (1) gives 2, SUPPORT_WECHAT (2) gives 1, and
         * any other input, including the combined value 3, falls through and returns 0.
         */
        public static int toProtocolType(int rountPlatformType) {
            int platformType = 0;
            switch (rountPlatformType) {
                case IntegrationPlatformAuthorize.SUPPORT_QQ:
                    platformType = 2;
                    break;
                case IntegrationPlatformAuthorize.SUPPORT_WECHAT:
                    platformType = 1;
                    break;
            }
            return platformType;
        }


    }
}
