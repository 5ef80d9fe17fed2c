/*
 * Static check of whether ConnectivityManager reports an active network that is connected; the
 * class cannot be instantiated.
 */
package cn.pelnovia.talnelor.android.libs.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public final class NetUtil {

    private NetUtil() {
        throw new UndefinedConstructorException("undefinde constructor");
    }

    /**
     * 网络状态是否已经连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as not connected.
        return (networkInfo != null && networkInfo.isConnected());
    }

}
