/*
 * Checks connectivity through NetUtil and, when disconnected, shows the network-error string as a
 * toast before returning false.
 */
package so.ttq.v3.utils;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.utils.NetUtil;

import so.ttq.R;
import so.ttq.utils.ToastUtils;

public class CheckUtil {
    public static boolean checkIsNet(Context context) {
        boolean isNet = NetUtil.isConnected();
        if (!isNet) {
            ToastUtils.show(context.getString(R.string.text_status_net_error));
        }
        return isNet;
    }
}
