/*
 * Wraps an OkHttp WebSocket to a fixed URL and turns its callbacks into named events. connect
 * opens the socket through the shared RequestClient client and installs an inner listener. That
 * listener forwards each callback, with its arguments in order, into one EventDispatcher. The on*
 * methods register typed lambdas that cast those arguments back, and off and offAll remove them.
 * Listeners survive disconnect and reconnect because the dispatcher lives as long as this object.
 * Both disconnect variants detach the inner listener before stopping the socket.
 */
package so.ttqv2.net.websocket

import androidx.annotation.StringDef
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import so.ttqv2.net.RequestClient

/**
 * des:
 *  connect()                                                连接WebSocket server
 *
 *  disconnect()                                             断开WebSocket server
 *
 *  off(@Event event: String)                                取消对相应事件的监听
 *
 *  offAll()                                                 取消对所有事件的监听
 *
 *  send(text: String): Boolean                              写text数据
 *
 *  onEventOpen(listener: (Response) -> Unit)                WebSocket连接成功
 *
 *  onEventClosed(listener: (Int, String) -> Unit)           WebSocket连接关闭
 *
 *  onEventClosing(listener: (Int, String) -> Unit)          WebSocket 正在关闭
 *
 *  onEventFailure(listener: (Throwable, Response?) -> Unit) WebSocket连接失败
 *
 *  onEventMessage(listener: (String) -> Unit)               收到WebSocket的普通文本
 *
 *  onEventMessageByteString(listener: (ByteString) -> Unit) 收到WebSocket二进制数据
 */
class WebSocketPlus(val url: String) {
    /**
     * Null before connect and after either disconnect, which makes send return false.
     */
    private var webSocket: WebSocket? = null
    private var webSocketListener: InnerWebSocketListener? = null
    /**
     * Shared by every connection of this object, so registrations made before connect receive the
     * first events.
     */
    private val eventDispatcher = EventDispatcher()


    /**
     * 连接WebSocket
     */
    fun connect() {
        // Each connect creates a fresh listener and socket, and disconnect reaches only the most
        // recent pair.
        webSocketListener = InnerWebSocketListener(eventDispatcher)
        val request = Request.Builder()
            .url(url)
            .build()
        // Returns at once; the handshake runs in the background, and its result arrives later as
        // the Open or Failure event.
        webSocket = RequestClient.okHttpClient.newWebSocket(request, webSocketListener!!)
    }

    /**
     * 断开WebSocket
     */
    fun disconnect() {
        // Detaching first means callbacks that OkHttp still delivers after the cancel are dropped
        // instead of reaching registered listeners.
        webSocketListener?.destroy()
        webSocketListener = null
        webSocket?.cancel()//主动关闭的时候取消
        webSocket = null
    }

    /**
     * 断开WebSocket
     */
    fun disconnect(code: Int, reason: String) {
        webSocketListener?.destroy()
        webSocketListener = null
        // Unlike cancel, close starts the closing handshake with the given code and reason, but
        // the Closing and Closed events it produces are dropped because the listener was detached
        // above.
        webSocket?.close(code, reason)//主动关闭的时候取消
        webSocket = null
    }


    /**
     * 发送 字符串
     */
    fun send(text: String): Boolean {
        // False when not connected, and also whenever OkHttp refuses the message, such as once the
        // socket has begun closing.
        return webSocket?.send(text) ?: false
    }


    /**
     * 取消对[Event]的监听
     */
    fun off(@Event event: String) {
        // Removes every listener of that event; listeners for other events stay.
        eventDispatcher.unregister(event)
    }

    /**
     * 取消对所有事件的监听
     */
    fun offAll() {
        eventDispatcher.clear()
    }

    /**
     * 监听
     * WebSocket连接成功
     */
    fun onEventOpen(listener: (Response) -> Unit) {
        eventDispatcher.register(Event.open, object : EventDispatcher.Listener {
            override fun call(vararg args: Any?) {
                // The cast relies on InnerWebSocketListener passing the Response as the only
                // argument.
                listener(args[0] as Response)
            }
        })
    }

    /**
     * 监听
     * WebSocket连接关闭
     */
    fun onEventClosed(listener: (Int, String) -> Unit) {
        eventDispatcher.register(Event.closed, object : EventDispatcher.Listener {
            override fun call(vararg args: Any?) {
                // Arguments arrive as close code, then reason, matching the order that onClosed
                // below passes them.
                listener(args[0] as Int, args[1] as String)
            }
        })
    }

    /**
     * 监听
     * WebSocket 正在关闭
     */
    fun onEventClosing(listener: (Int, String) -> Unit) {
        eventDispatcher.register(Event.closing, object : EventDispatcher.Listener {
            override fun call(vararg args: Any?) {
                listener(args[0] as Int, args[1] as String)
            }
        })
    }

    /**
     * 监听
     * WebSocket连接失败
     */
    fun onEventFailure(listener: (Throwable, Response?) -> Unit) {
        eventDispatcher.register(Event.failure, object : EventDispatcher.Listener {
            override fun call(vararg args: Any?) {
                // The Response is null when the failure happened before any HTTP response was
                // received.
                listener(args[0] as Throwable, args[1] as Response?)
            }
        })
    }

    /**
     * 监听
     * WebSocket 普通文本内容的返回
     */
    fun onEventMessage(listener: (String) -> Unit) {
        eventDispatcher.register(Event.message, object : EventDispatcher.Listener {
            override fun call(vararg args: Any?) {
                listener(args[0] as String)
            }
        })
    }

    /**
     * 监听
     * WebSocket 二进制数据的返回
     */
    fun onEventMessageByteString(listener: (ByteString) -> Unit) {
        eventDispatcher.register(Event.messageByteString, object : EventDispatcher.Listener {
            override fun call(vararg args: Any?) {
                listener(args[0] as ByteString)
            }
        })
    }


    @StringDef(
        Event.open,
        Event.closed,
        Event.closing,
        Event.failure,
        Event.message,
        Event.messageByteString
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Event {
        companion object {
            const val open = "Open"
            const val closed = "Closed"
            const val closing = "Closing"
            const val failure = "Failure"
            const val message = "Message"
            const val messageByteString = "MessageByteString"
        }
    }


    private class InnerWebSocketListener(private var eventDispatcher: EventDispatcher?) :
        WebSocketListener() {

        /**
         * Clearing the dispatcher turns every later callback into a no-op, and the listener cannot
         * be reattached.
         */
        fun destroy() {
            eventDispatcher = null
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Callbacks run on OkHttp's threads, not the caller's, so registered listeners should
            // not assume the main thread.
            eventDispatcher?.notifyListenerByEvent(Event.open, response)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            eventDispatcher?.notifyListenerByEvent(Event.closed, code, reason)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            eventDispatcher?.notifyListenerByEvent(Event.closing, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            eventDispatcher?.notifyListenerByEvent(Event.failure, t, response)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            eventDispatcher?.notifyListenerByEvent(Event.message, text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            eventDispatcher?.notifyListenerByEvent(Event.messageByteString, bytes)
        }
    }


}
