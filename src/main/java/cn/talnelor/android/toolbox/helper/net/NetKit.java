/*
 * Static helpers that read the active network from ConnectivityManager. getNetState sorts it into
 * NONE, WIFI or MOBILE through NetworkInfo. isConnected and isAvailable look up the NetworkInfo of
 * the current active Network and pass it to the null-tolerant check methods.
 */
package cn.talnelor.android.toolbox.helper.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetKit {

    private NetKit() {
    }

    public static NetState getNetState(Context context) {
        //获取连接管理器对象
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        NetState result;
        // No active network, or one that is not yet connected, counts as NONE.
        if (networkInfo == null || !networkInfo.isConnected()) {
            result = NetState.NONE;
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                result = NetState.WIFI;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                result= NetState.MOBILE;
            }else{
                // Other connected transports, such as Ethernet, VPN or Bluetooth, also end up as
                // NONE.
                result=NetState.NONE;
            }

        }
        return result;
    }

    /**
     * 判断网络是否有连接
     */
    public static boolean isConnected(Context context) {
        return checkConnected(getActiveNetworkInfoCompat(context));
    }


    /**
     * 判断网络是否可以访问
     */
    public static boolean isAvailable(Context context) {
        return checkAvailable(getActiveNetworkInfoCompat(context));
    }

    public static boolean checkConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean checkAvailable(NetworkInfo networkInfo) {
        // Available means that a connection is possible, which can be true while isConnected is
        // still false.
        return networkInfo != null && networkInfo.isAvailable();

    }


    public static NetworkInfo getActiveNetworkInfoCompat(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23 (M) or later.
        return connectivityManager.getNetworkInfo(connectivityManager.getActiveNetwork());
    }

}
