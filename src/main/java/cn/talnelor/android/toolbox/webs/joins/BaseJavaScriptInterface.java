/*
 * Base for objects exposed to page scripts: each subclass supplies the name it is registered
 * under, and gets the context returned by ContextKits.getApplicationContext, fixed at
 * construction.
 */
package cn.talnelor.android.toolbox.webs.joins;

import android.content.Context;

import cn.talnelor.android.toolbox.kits.ContextKits;

public abstract class BaseJavaScriptInterface {
    private final Context application;

    public BaseJavaScriptInterface(Context context) {
        application = ContextKits.getApplicationContext(context);
    }

    //name of this interface on the javascript side
    public abstract String getJoinName();

    public final Context getApplicationContext() {
        return application;
    }
}
