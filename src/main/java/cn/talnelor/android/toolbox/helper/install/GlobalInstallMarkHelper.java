/*
 * Keeps one process-wide InstallMarkHelper in static state and caches the first mark it yields.
 * Until setHelper has been called, get and reset return whatever is cached, which starts out as
 * null.
 */
package cn.talnelor.android.toolbox.helper.install;

/**
 * 全局安装标识帮助类，通过该类可以获得全局唯一的安装标识
 *
 */
public class GlobalInstallMarkHelper {
    private static InstallMarkHelper sHelper;
    private static String sCacheMark;

    public static void setHelper(InstallMarkHelper helper) {
        sHelper = helper;
    }

    public static String get() {
        // Once a mark is cached, get no longer asks the helper, even after setHelper installs
        // another one.
        if (sCacheMark == null && sHelper != null) {
            sCacheMark = sHelper.get();
        }
        return sCacheMark;
    }

    public static String reset() {
        if (sHelper != null) sCacheMark = sHelper.reset();
        return sCacheMark;
    }
}
