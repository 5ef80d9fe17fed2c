/*
 * Keeps one OkHttp websocket to the lecture push endpoint open while the service runs, and
 * rebroadcasts each text frame inside the app. onStartCommand sets up three things, each only
 * once: a HeartReceiver for the heartbeat actions, a repeating inexact alarm that fires
 * ACTION_HEARTBEAT, and the connection. On each heartbeat the receiver reconnects if
 * webSocketConnection is null (failures and closeWebsocket set it so); otherwise it sends a
 * numbered ping. That field is shared by the listener callbacks, the receiver and the service.
 * onDestroy closes the socket, cancels the alarm and unregisters the receiver.
 */
package so.ttq.v3.activites.voicelessons.websocket;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import so.ttq.v3.protocol.AppHttpProtocol;

public class WebSocketService extends Service {
    private static final String TAG = "WebSocketService";
    private Context applicationContext;
    /**
     * Null when no socket exists or the last one failed. A null here makes the next heartbeat or
     * start broadcast reconnect.
     */
    private WebSocket webSocketConnection;
    /**
     * Null means no heartbeat alarm is scheduled, so initPendingIntent will create one.
     */
    private PendingIntent mPendingIntent;
    private HeartReceiver heartReceiver;

    private boolean isExitApp = false;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (applicationContext == null) {
            // Must be set before initPendingIntent, which uses it to reach the alarm service.
            applicationContext = getApplicationContext();
        }
        // onStartCommand runs on every start. Each step below is guarded, so repeated starts do
        // not add a second receiver, a second alarm or a second socket.
        initBroadcastReceiver();
        initPendingIntent();
        if (webSocketConnection == null) {
            webSocketConnect();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void initBroadcastReceiver() {
        if (heartReceiver != null) {
            return;
        }
        heartReceiver = new HeartReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ACTION_START_HEART);
        filter.addAction(Const.ACTION_HEARTBEAT);
        filter.addAction(Const.ACTION_STOP_HEART);
        // On S and newer the receiver is registered as not exported, so only broadcasts from
        // inside this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(heartReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(heartReceiver, filter);
        }
    }

    private void initPendingIntent() {
        if (mPendingIntent == null) {
            AlarmManager mAlarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
            Intent heartBeatIntent = new Intent(Const.ACTION_HEARTBEAT);
            // FLAG_IMMUTABLE is chosen on S and newer, where a mutability flag has to be given.
            mPendingIntent = PendingIntent.getBroadcast(applicationContext, 0, heartBeatIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            // The first heartbeat comes HEARTBEAT_INTERVAL after now and then repeats, e.g. at
            // about 5 s, 10 s and 15 s of elapsed time. The alarm is inexact, so the system may
            // shift these times, and ELAPSED_REALTIME does not wake a sleeping device.
            mAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + Const.HEARTBEAT_INTERVAL, Const.HEARTBEAT_INTERVAL, mPendingIntent);
        }
    }

    public void closeWebsocket(boolean isExit) {
        this.isExitApp = isExit;
        if (webSocketConnection != null) {
            // cancel drops the socket at once, with no close handshake. Clearing the field lets
            // the next heartbeat or start broadcast reconnect while the alarm is still running.
            webSocketConnection.cancel();
            webSocketConnection = null;
        }
    }

    /**
     * Stores the new socket before it opens. Callers check for null first, so an existing socket
     * is not replaced.
     */
    public void webSocketConnect() {
        // build connection
        WebSocketListener webSocketListener = new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {//连接成功
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {//收到消息
                super.onMessage(webSocket, text);
                LogManager.e(TAG, "payload:" + text);
                //可以将消息分发出去
                Intent intent = new Intent("Message_Receiver_Action");
                // setPackage keeps the broadcast inside this app. Receivers match the
                // Message_Receiver_Action action and read the raw text from the msg extra.
                intent.setPackage(WebSocketService.this.getPackageName());
                intent.putExtra("msg", text);
                WebSocketService.this.sendBroadcast(intent);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // Binary frames are only logged and are not forwarded.
                LogManager.e(TAG, "payload:" + bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {//即将关闭
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogManager.e(TAG, "Throwable:" + t.getMessage());
                // Clear the field only if it still points to this failed socket, so a late failure
                // from an old socket cannot drop a newer connection.
                if (webSocketConnection == webSocket) {
                    webSocketConnection = null;
                }
            }
        };
        //创建webSocket
        Request request = new Request.Builder().url(Const.WebsocketHost).build();
        // Uses the shared client from AppHttpProtocol. newWebSocket connects asynchronously and
        // reports the result through the listener.
        OkHttpClient okHttpClient = AppHttpProtocol.getClient();
        webSocketConnection = okHttpClient.newWebSocket(request, webSocketListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing false marks the close as not an app exit.
        closeWebsocket(false);
        if (mPendingIntent != null) {//取消定时
            AlarmManager mAlarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.cancel(mPendingIntent);
            mPendingIntent = null;
        }
        if (heartReceiver != null) {
            // The receiver was registered only once in onStartCommand, so it is unregistered once
            // here.
            unregisterReceiver(heartReceiver);
        }
    }

    /**
     * 广播接收
     */
    public class HeartReceiver extends BroadcastReceiver {
        /**
         * Ping sequence number. Each ping uses the current value and then increments it: ping:0,
         * ping:1, and so on.
         */
        private int count;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Const.ACTION_START_HEART.equals(action)) {
                LogManager.e(TAG, "ACTION_START_HEART");
                // Reconnects only when no socket exists. The call to initPendingIntent after it
                // then reschedules the alarm if a stop broadcast had cleared it.
                if (webSocketConnection == null) {
                    LogManager.e(TAG, "onReceive webSocketConnect initPendingIntent");
                    if (webSocketConnection != null) {
                        try {
                            webSocketConnection.cancel();
                        } catch (IllegalStateException e) {
                        }
                    }
                    webSocketConnect();
                }
                initPendingIntent();
            } else if (Const.ACTION_HEARTBEAT.equals(action)) {
                LogManager.e(TAG, "Heartbeat");
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // Without an available network there is no connect attempt and no ping; the alarm
                // keeps firing and the check runs again next time.
                if (netInfo != null && netInfo.isAvailable()) {// 网络连接

                    if (webSocketConnection == null) {
                        LogManager.e(TAG, "心跳检测 swocket ,心跳");
                        if (webSocketConnection != null) {
                            webSocketConnection.cancel();
                        }
                        webSocketConnect();
                    } else {
                        LogManager.e(TAG, "心跳开始");
                        if (webSocketConnection != null) {
                            webSocketConnection.send("ping:" + (count++));
                        }
                    }
                } else {
                    LogManager.e(TAG, "心跳检测 网络已断开");
                }
            } else if (Const.ACTION_STOP_HEART.equals(action)) {
                LogManager.e(TAG, "Stop heart");
                try {
                    AlarmManager mAlarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
                    // Only the alarm is cancelled; the socket stays open. Clearing mPendingIntent
                    // lets a later start broadcast schedule a new alarm.
                    mAlarmManager.cancel(mPendingIntent);
                } catch (Exception ex) {
                }
                mPendingIntent = null;
            }
        }
    }
}
