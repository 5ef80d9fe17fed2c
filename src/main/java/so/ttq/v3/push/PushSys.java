/*
 * Holds the push client id in a static cache and starts the push SDK. CALLBACK initializes the SDK
 * whenever an activity is created, cid reads the cache or else asks the SDK, and bindCid hands a
 * new id to PushDisposeService.
 */
package so.ttq.v3.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;

import so.ttq.AppAgentX;

public class PushSys {

    /**
     * The last cid known to the app. Empty means it has not been saved yet.
     * PushDisposeService writes it after the server accepts a cid.
     */
    static String cacheCID = "";
    private static boolean isInit;
    public static final Application.ActivityLifecycleCallbacks CALLBACK = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Runs for every created activity; the other callbacks do nothing.
            initialize();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void initialize() {
        PushManager.getInstance().initialize(AppAgentX.getApplication());
    }

    /**
     * cid 获取用户的个推唯一标识。
     * @return cid 字符串
     */
    public static String cid() {
        // With an empty cache the SDK is asked directly and its answer is returned but not cached,
        // so this lookup repeats on each call until the service stores a cid; a null answer
        // becomes "".
        if (TextUtils.isEmpty(cacheCID)) {
            initialize();
            String fetched = PushManager.getInstance().getClientid(AppAgentX.getApplication());
            return TextUtils.isEmpty(fetched) ? "" : fetched;
        }
        return TextUtils.isEmpty(cacheCID) ? "" : cacheCID;
    }

    /**
     * 绑定cid
     */
    public static void bindCid(final String cid) {
        // Only a cid that differs from the cache is sent; with the empty starting cache every call
        // sends, and a null cid passes as well.
        if (TextUtils.isEmpty(cacheCID) || !cacheCID.equals(cid)) {
            PushDisposeService.saveCid(cid);
        }
    }
}
