// Stand-in for the Getui push class com.igexin.sdk.PushManager.
// Push is a service that is not rebuilt: nothing registers with a push server, so there is no client id and no
// message is ever delivered.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** The id the push server gave this device; null, as none is registered. */
    public String getClientid(Context context) {
        return null;
    }

    public void stopService(Context context) {
    }
}
