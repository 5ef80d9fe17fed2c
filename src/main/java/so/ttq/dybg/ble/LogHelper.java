/*
 * Collects timestamped log lines in an in-memory buffer and uploads it through SetDyLogProtocol on
 * a worker thread. Construction pulls any log left in the local file into the buffer and empties
 * the file. e() appends and triggers upload(), which sends at most once per timeT across all
 * instances, since lastUploadTime is static. After each attempt the worker posts a Handler message
 * that retries until the buffer is empty, and save() moves the buffer back to the file and stops
 * those retries.
 */
package so.ttq.dybg.ble;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.IOUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.iprivate.post.SetDyLogProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * 日志上传工具，
 */
public class LogHelper implements Handler.Callback {
    private static final String TAG = "LogHelper";

    public static final String FileName1 = Environment.getExternalStorageDirectory() + "/ttq/log.txt";
    public volatile boolean isUpload = false;
    public static long lastUploadTime = 0;
    public static long timeT = 10 * 1000;

    Handler mHandler;
    String allLog;
    Context mContext;
    boolean hasLocalLog = true;

    public LogHelper(Context mContext) {
        this.mContext = mContext;
        File file = new File(FileName1);

        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The file is emptied right after reading, so until the next upload succeeds or save()
        // runs, the old log exists only in memory.
        allLog = IOUtil.readString(file);

        IOUtil.writeString(file, "", false);
        hasLocalLog = false;
        // Handler(this) binds to the constructing thread's Looper, so the constructor must run on
        // a Looper thread.
        mHandler = new Handler(this);
    }

    public static JSONObject getJsonObject(String log) {
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(log)) {
            return null;
        }
        jsonObject = new JSONObject();
        try {
            jsonObject.put("content", log);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void e(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }

        log = TDateUtil.longformatType1_03(System.currentTimeMillis()) + " " + log + "\r\n";

        allLog += log;

        // Above 2 MiB of characters (2,097,152), the whole buffer, including unsent lines, is
        // replaced by one marker line.
        if (allLog.length() > 1024 * 1024 * 2) {
            allLog = "too much log\r\n";
        }
        upload();
    }

    private static LogHelper sLogHelper;

    /**
     * Static form for callers that keep no helper of their own (THserviceV3): one helper per
     * process, made on the first call, which must run on a thread with a Looper.
     */
    public static synchronized void e(Context context, String log) {
        if (sLogHelper == null) {
            sLogHelper = new LogHelper(context.getApplicationContext());
        }
        sLogHelper.e(log);
    }

    public synchronized void upload() {
        isUpload = true;

        long l = System.currentTimeMillis();
        // Throttled calls just return; the pending retry message or a later e() sends the buffer
        // instead.
        if ((l - lastUploadTime < timeT)) {
            return;
        }

        int len = allLog.length();
        // Snapshot of what is being sent, so a success removes only these characters and keeps
        // lines added meanwhile.
        final String sent = allLog;
        String log;
        // Drops the trailing CRLF of the last entry, e.g. "t a\r\n" becomes "t a".
        if (len > 2) {
            log = allLog.substring(0, len - 2);
        } else {
            log = allLog;
        }

        JSONObject jsonObject = getJsonObject(log);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);

        if (jsonObject == null) {
            isUpload = false;
            return;
        }

        lastUploadTime = System.currentTimeMillis();

        final SetDyLogProtocol protocol = new SetDyLogProtocol(jsonArray.toString());
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    if (appDataParcel.isSucceed()) {
                        synchronized (LogHelper.this) {
                            // If the buffer was cut by the size cap or by save() meanwhile, it no
                            // longer starts with the snapshot and nothing is removed.
                            if (allLog.startsWith(sent)) {
                                allLog = allLog.substring(sent.length());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posted whether or not the upload worked, so failures are retried 13 s later by
                // handleMessage.
                mHandler.sendEmptyMessageDelayed(1, timeT + 3 * 1000);
                isUpload = false;
            }
        });

    }

    public synchronized void save() {
        File file = new File(FileName1);
        IOUtil.writeString(file, allLog, true);
        allLog = "";
        hasLocalLog = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (TextUtils.isEmpty(allLog)) {
            mHandler.removeCallbacksAndMessages(null);
        } else {
            upload();
        }

        return true;
    }
}
