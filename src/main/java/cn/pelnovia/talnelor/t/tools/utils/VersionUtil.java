package cn.pelnovia.talnelor.t.tools.utils;

import android.os.Build;

public abstract class VersionUtil {

    /**
     * 是否为过去版本 </br>
     * 例如 API14则input 14
     */
    public static boolean under(int input) {
        return Build.VERSION.SDK_INT > input;
    }

    /**
     * 是否为未来版本 </br>
     * 例如 API14则input 14
     */
    public static boolean low(int input) {
        return Build.VERSION.SDK_INT < input;
    }

}
