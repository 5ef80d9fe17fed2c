/*
 * Keeps a static reference to the running Application, set in onCreate, for code without a
 * Context.
 */
package so.ttq;

import android.app.Application;

class AbstractApplication extends Application {
    static Application mApplication;

    static Application getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }
}
