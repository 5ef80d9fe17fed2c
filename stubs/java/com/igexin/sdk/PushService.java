// Stand-in for the Getui push class com.igexin.sdk.PushService: the service that keeps the push connection.
// No push server here, so it holds no connection and does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
