/*
 * Application subclass that stores itself in a static field, so getInstance returns null until
 * onCreate runs.
 */
package com.zenlator.app_sdk;

import android.app.Application;

public class ApplicationPDA extends Application {
    private static ApplicationPDA instance;

    public static ApplicationPDA getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
