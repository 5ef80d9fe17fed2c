/*
 * Reports whether the active network is connected, using ContextUtil's Context, so
 * UtilManager.init must run first. No active network yields false.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetUtil {

    public static boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) ContextUtil.getContext().getSystemService
                (Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
