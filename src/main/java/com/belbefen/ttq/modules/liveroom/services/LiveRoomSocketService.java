/*
 * Bound service that keeps one OkHttp WebSocket open to the URL given through linkTo and hands
 * each text frame to the bound SocketRule on the main thread. The socket is reopened when the URL
 * changes, when a network state other than NONE is reported, and after a failure, with at most
 * five retries until a connection opens again. An open socket starts a thread that sends "ping"
 * every 30 seconds, and closing or failing stops it. Callers bind, take the instance from
 * LocalBinder, call bindRule, then linkTo.
 */
package com.belbefen.ttq.modules.liveroom.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.talnelor.android.toolbox.helper.net.LiveNetStateManager;
import cn.talnelor.android.toolbox.helper.net.NetKit;
import cn.talnelor.android.toolbox.helper.net.NetState;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import so.ttq.v3.protocol.AppHttpProtocol;

public class LiveRoomSocketService extends Service implements LiveNetStateManager.OnNetStateChangedListener, PingThread.OnPingChangedListener {
    static final String TAG = "LiveRoomSocketService";
    /**
     * Failure retries stop once this many have been started since the last successful open; a
     * network state report can still reconnect.
     */
    private static final int MAX_RETRY_ERROR_COUNT = 5;
    private LiveNetStateManager liveNetStateManager;

    private PingThread pingThread;
    private WebSocket socketConnection;
    private InnerWebSocketCallbackImpl innerWebSocketCallbackImpl;

    private String currentSocketUrl;

    private Handler uiHandler;

    private SocketRule socketRule;
    /**
     * Reset in internalOnSocketOpened; e.g. five failed retries in a row push it to 5, and the
     * sixth failure starts no retry.
     */
    private AtomicInteger errorRetryCount = new AtomicInteger(0);

    @Override
    public void onCreate() {
        super.onCreate();
        uiHandler = new Handler(Looper.getMainLooper());

        innerWebSocketCallbackImpl = new InnerWebSocketCallbackImpl();
        liveNetStateManager = new LiveNetStateManager(this);
        liveNetStateManager.registerOnNetStateChangedListener(this);
        liveNetStateManager.activated();

        Log.d(TAG, "onCreate() called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the URL first makes any network report still arriving a no-op in
        // internalStartCollect, so nothing reopens during teardown.
        currentSocketUrl = null;
        liveNetStateManager.unregisterOnNetStateChangedListener(this);
        liveNetStateManager.unativated();
        internalStopCollect();
        Log.d(TAG, "onDestroy() called");
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Each bind gets a new LocalBinder, whose getService returns this instance directly, so it
        // is only usable from the same process.
        return new LocalBinder();
    }

    @Override
    public void onNetStateChanged(NetState state) {
        // internalStartCollect does nothing without a URL or while a socket exists, so repeated
        // reports of the same state open at most one socket.
        if (NetState.NONE != state) {
            internalStartCollect();
        }
    }

    @Override
    public void onPingChanged(int ping) {
        internalPing(ping);
    }

    /**
     * Synchronized with internalStopCollect and the callback checks so the socket field is read
     * and replaced by one thread at a time; newWebSocket returns at once and the open completes
     * later through innerWebSocketCallbackImpl.
     */
    private synchronized void internalStartCollect() {
        if (TextUtils.isEmpty(currentSocketUrl)) {
            return;
        }

        if (socketConnection != null) {
            return;
        }

        Request request = new Request.Builder().url(currentSocketUrl)
                .build();
        socketConnection = AppHttpProtocol.getClient().newWebSocket(request, innerWebSocketCallbackImpl);
    }

    private synchronized void internalStopCollect() {
        WebSocket socketConnection = this.socketConnection;
        if (socketConnection == null) return;

        socketConnection.cancel();
        this.socketConnection = null;
    }

    private void internalDisposeMsgs(final String txt) {
        Log.d(TAG, "internalDisposeMsgs() called with: text = [" + txt + "]");
        if (socketRule != null) {
            // Socket callbacks arrive on OkHttp threads, so the rule's work is posted to the main
            // thread.
            uiHandler.post(() -> socketRule.process(txt));
        }
    }

    private void internalPing(int ping) {
        // Runs on the ping thread; the field is read once so a concurrent stop cannot null it
        // between the check and the send.
        WebSocket socketConnection = this.socketConnection;
        if (socketConnection != null) {
            // send returns false when OkHttp will not queue the frame, for example after the
            // socket has closed or been cancelled; that is handled as a socket error.
            boolean result = socketConnection.send("ping");
            if (!result) {
                internalSocketError();
                Log.d(TAG, "Ping \u5931\u8d25: ping = [" + ping + "]");
            }
        }
    }

    private void internalStopPingLoop() {
        if (pingThread != null) {
            // Clearing the listener first means a loop pass already past its stop check delivers
            // no further ping.
            pingThread.setOnPingChangedListener(null);
            pingThread.stopLoop();
            pingThread = null;
        }
    }

    private void internalStartPingLoop() {
        if (pingThread == null) {
            pingThread = new PingThread();
            // 30 * 1000 ms is 30 seconds between pings; the first ping goes out as soon as the
            // thread starts.
            pingThread.setPingSpaceTime(30 * 1000);
            pingThread.setOnPingChangedListener(this);
            pingThread.start();
        }
    }

    private void internalOnSocketOpened() {
        internalStartPingLoop();
        // A successful open restores the full retry budget.
        errorRetryCount.set(0);
    }

    private void internalOnSocketStoped() {
        internalStopPingLoop();
    }

    private void internalSocketError() {
        internalStopPingLoop();
        internalStopCollect();
        final int i = errorRetryCount.get();
        if (i < MAX_RETRY_ERROR_COUNT) {
            if (NetState.NONE != NetKit.getNetState(this)) {
                internalStartCollect();
                // The counter grows only when a retry actually starts, so failures while the
                // network is down do not use up the budget.
                Log.d(TAG, "\u9519\u8bef\u91cd\u8bd5\u6b21\u6570=" + errorRetryCount.incrementAndGet());
            }
        }
    }


    public final void linkTo(String newRequestUrl) {
        // The same URL, including null twice, is a no-op, so calling linkTo again does not reopen
        // a dropped socket.
        if (Objects.equals(this.currentSocketUrl, newRequestUrl)) {
            return;
        }
        if (TextUtils.isEmpty(newRequestUrl)) {
            currentSocketUrl = null;
            internalStopCollect();
            return;
        }

        currentSocketUrl = newRequestUrl;
        // The old socket must be dropped first, because internalStartCollect refuses to start
        // while one exists.
        internalStopCollect();
        internalStartCollect();
    }

    public void bindRule(SocketRule socketRule) {
        this.socketRule = socketRule;
    }

    public class LocalBinder extends Binder {
        public final LiveRoomSocketService getService() {
            return LiveRoomSocketService.this;
        }
    }

    private class InnerWebSocketCallbackImpl extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            internalOnSocketOpened();
            Log.d(TAG, "onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            internalDisposeMsgs(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are ignored.
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // The ping loop stops here, and the current socket is released and cleared so a
            // network change or linkTo can open a new connection.
            internalOnSocketStoped();
            synchronized (LiveRoomSocketService.this) {
                // Only the current socket is cleared, so a late callback from a socket already
                // replaced by linkTo cannot drop the new one.
                if (webSocket == socketConnection) {
                    internalStopCollect();
                }
            }
            Log.d(TAG, "onClosing() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            synchronized (LiveRoomSocketService.this) {
                // A replaced socket's failure is ignored for the same reason, so it neither
                // retries nor counts against the budget.
                if (webSocket == socketConnection) {
                    internalSocketError();
                }
            }
            Log.d(TAG, "onFailure() called with: webSocket = [" + webSocket + "], t = [" + t + "], response = [" + response + "]");
        }

    }


    public interface SocketRule {
        void process(String text);
    }

}
