/*
 * Builds one-line, "|||"-separated network-error records and appends them to log files under
 * external storage. Each getNetErrorLog overload gathers its fields from a different request type.
 * Each one also fetches the public IP through a blocking HTTP call in getNetIp, then asks
 * getFileName which file to write to. getFileName reuses any existing file in the log folder below
 * 200 KB. getNetworkConnection and getNetWorkClass reduce the connection state to one of the
 * NETWORK_* codes, and only the first overload uses them. Both paths share the static filePath,
 * which is set once when the class loads.
 */
package so.ttq.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import cn.pelnovia.talnelor.t.tools.http.Head;
import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ProtocolLogUtil {
    /**
     * Directory for the log files, set in the static initializer from the external storage root.
     * It is public and non-final, so other code can reassign it before logging.
     */
    public static String filePath;
    /**
     * Codes written into the network field of a record. 0 covers no connection, transports that
     * are neither wifi nor mobile, and mobile types not listed below.
     */
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2_G = 2;
    public static final int NETWORK_CLASS_3_G = 3;
    public static final int NETWORK_CLASS_4_G = 4;
    public static final int NETWORK_WIFI = 1;

    static {
        filePath = Environment.getExternalStorageDirectory() + "/ttq/netLog/";
    }

    private static int getNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        int netType = ProtocolLogUtil.NETWORK_CLASS_UNKNOWN;

        // A missing active network, or one that is not yet connected, is logged as 0 without
        // probing further.
        if (null == info || !info.isConnected()) return netType;

        int type = info.getType();

        if (type == ConnectivityManager.TYPE_WIFI) {
            netType = ProtocolLogUtil.NETWORK_WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Mobile connections get their generation from TelephonyManager. Any other transport
            // type stays at 0.
            netType = getNetWorkClass(context);
        }
        return netType;
    }


    /**
     * Get the mobile network class.
     *
     * @param context Context
     * @return 2：2G
     * 3：3G
     * 4：4G
     * 0：未知
     */
    private static int getNetWorkClass(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Any network type not listed here, such as TD-SCDMA or types added in newer platform
        // levels, falls to the default and is logged as unknown.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3_G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }

    // 获取Ip 地址
    private static String getNetIp() {
        // Reads the whole response body of this public service over plain HTTP on the calling
        // thread and returns it untrimmed. It returns null if the request throws, and "" when the
        // body is empty.
        final String getIpUrl = "http://ip.chinaz.com/getip.aspx";
        HttpURLConnection urlConnection = null;
        String ipStr = null;
        try {
            URL url = new URL(getIpUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            ipStr = readInStream(in);
            if (!ipStr.isEmpty()) {
                return ipStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            urlConnection.disconnect(); // 关闭连接
        }
        return ipStr;
    }

    /**
     * 字节流转化字符串.
     *
     * @param inputStream 输入流
     * @return 字符字符串
     */

    private static String readInStream(InputStream inputStream) {
        // The "\\A" delimiter (start of input) can never match after position 0, so next() returns
        // the entire stream as one token. An empty stream has no token and yields "".
        java.util.Scanner scanner = new java.util.Scanner(inputStream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    // 记录网络错误日志
    public static void getNetErrorLog(Context context, RequestEdit.Request request,
                                      long timeStamp, int i) {
        // The user agent is the value of the first header in the list, so the request must carry
        // it in that position.
        String userAgent = ((Head) request.headList().get(0)).vlaue();
        String method = "";
        List<Parameter.TextParameter> list = request.textParameters();
        // If several "method" parameters exist, the last one wins. With none, the field stays
        // empty.
        for (Parameter.TextParameter textParameter : list) {
            if (textParameter.key().equals("method")) {
                method = textParameter.value();
            }
        }
        // Record layout is timestamp, network code, the caller's i, method, IP, user agent. For
        // example: "42|||1|||500|||login|||<ip>|||<agent>".
        String log = timeStamp + "|||" + getNetworkConnection(context) + "|||" + i + "|||" +
                method + "|||" + getNetIp() + "|||" + userAgent;
        TFileUtil.writeTxtToFile(log, filePath,
                getFileName(filePath, timeStamp));
    }

    /**
     * Variant for OkHttp requests that takes its fields from the URL query string and the response
     * rather than a parameter list.
     */
    public static void getNetErrorLog(Request request, Response response) {
        long timeStamp = 0;
        int i = 0;
        String method = "";
        String userAgent = request.header("user-agent");
        // Splitting on "&" yields "key=value" pieces. The first piece still carries the path and
        // "?", so a key sitting first in the query is not matched by startsWith.
        String[] spts = request.url().toString().split("&");
        try {
            for (String str : spts) {
                if (str.startsWith("method")) {
                    // Unlike the other overload, this keeps the whole "method=..." piece, key
                    // included.
                    method = str;
                }
                if (str.startsWith("timestamp")) {
                    String[] tsS = str.split("=");
                    timeStamp = Long.valueOf(tsS[1]);
                }
            }
            if (response != null) {
                i = response.code();
            }
            // This re-read through queryParameter overrides the value taken from the split. If it
            // throws (missing or non-numeric), the empty catch keeps whatever was parsed before. A
            // null response leaves the status at 0.
            timeStamp = Long.valueOf(request.url().queryParameter("timestamp"));
        } catch (Exception e) {
        }

        // The network field is left empty here, which gives six bars between the timestamp and the
        // status.
        String log = timeStamp + "||||||" + i + "|||" +
                method + "|||" + getNetIp() + "|||" + userAgent;
        TFileUtil.writeTxtToFile(log, filePath,
                getFileName(filePath, timeStamp));
    }

    /**
     * Returns the name of the first file, in the order TFileUtil.getFiles lists them, whose size
     * is under 204800 bytes; files whose size lookup throws are skipped. If the folder is missing,
     * is empty, or holds only larger files, a new "AD_" name is built from timesStamp multiplied
     * by 1000.
     */
    private static String getFileName(String path, long timesStamp) {
        File[] files = TFileUtil.getFiles(path);
        if (files != null && files.length != 0) {
            for (File file : files) {
                try {
                    long size = TFileUtil.getFileSize(file);
                    if (size < 1024 * 200) {
                        return file.getName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "AD_" + TDateUtil.formatType0302ToString(timesStamp * 1000) + ".log";
        }
        return "AD_" + TDateUtil.formatType0302ToString(timesStamp * 1000) + ".log";
    }
}
