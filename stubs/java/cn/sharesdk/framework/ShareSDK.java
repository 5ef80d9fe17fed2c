// Stand-in for the ShareSDK class cn.sharesdk.framework.ShareSDK: sign-in and share through other apps.
// Not rebuilt: initialising sets up nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
