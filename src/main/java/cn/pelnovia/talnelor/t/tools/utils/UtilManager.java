/*
 * Sets and clears, from one Application, the shared state of ContextUtil, ResourcesUtil,
 * HandlerUtil and AssetUtil. init must precede any use of those helpers.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import android.app.Application;

public abstract class UtilManager {

    public static void init(Application app) {
        ContextUtil.init(app);
        ResourcesUtil.init(app.getResources());
        HandlerUtil.init();
        AssetUtil.init(app.getAssets());
    }

    public static void release() {
        ContextUtil.release();
        HandlerUtil.release();
        ResourcesUtil.release();
        AssetUtil.release();
    }
}
