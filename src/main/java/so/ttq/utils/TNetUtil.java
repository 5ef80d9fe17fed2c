/*
 * When NetUtil reports no connection, this shows a "网络异常" toast and returns false; otherwise it
 * returns true.
 */
package so.ttq.utils;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.utils.NetUtil;

/**
 * 网络工具类
 *
 */
public class TNetUtil {

    /**
     * 判断是否连接并弹出提示
     *
     * @param context
     * @return
     */
    public static boolean isConnectedAndNotify(final Context context) {
        if (!NetUtil.isConnected()) {
            THintUtil.t(context, "网络异常");
            return false;
        } else {
            return true;
        }
    }
}
