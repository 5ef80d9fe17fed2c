/*
 * Keeps one WebSocket to WebContract.USER_LIVE_SOCKET for the logged-in member and exchanges JSON
 * packets over it through Gson. connect opens the socket and wires four callbacks: opening sends
 * an authorize packet carrying memberId, incoming text is parsed into a Packet and dispatched on
 * its event field, and a failure tears the socket down and reconnects. An authorize reply starts a
 * thread that sends a client ping every minute, and a received ping is sent back as the reply.
 * connect and disconnect are synchronized on the instance, and memberId records which member the
 * open socket belongs to.
 */
package so.ttqv2.services.appservices

import android.os.SystemClock
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import so.ttq.Config
import so.ttq.WebContract
import so.ttq.utils.LogUtils
import so.ttqv2.net.RequestClient
import so.ttqv2.net.websocket.WebSocketPlus
import so.ttqv2.services.appservices.entity.Authorize
import so.ttqv2.services.appservices.entity.ClientPing
import so.ttqv2.services.appservices.entity.Packet
import so.ttqv2.services.appservices.entity.PingAck

/**
 * Socket 句柄
 *
 * @property onOpen 连接开启
 * @property onClosed 连接关闭
 * @property onFailure 连接失败
 * @property onMessage 收到信息
 * @property socket WebSocketPlus Socket
 * @property memberId 当前会员的id
 */
class AppServiceSocket private constructor() {
    private val onOpen: (Response) -> Unit = { response: Response ->
        logd("socket open: ${response.code}, ${response.message}")
        doAuthorize()
    }
    private val onClosed: (Int, String) -> Unit = { code, reason ->
        logd("socket close: $code, $reason")
    }
    /**
     * A failure always goes through reconnect; whether a new socket actually opens depends on the
     * member check in connect.
     */
    private val onFailure: (Throwable, Response?) -> Unit = { throwable, response ->
        throwable.printStackTrace()
        logd("socket failure: $response, $throwable")
        reconnect("出现异常, 重启socket")
    }
    private val onMessage: (String) -> Unit = { value ->
        logd("socket message: $value")
        handleMessage(value)
    }
    /**
     * Volatile because the ping thread reads this field outside the synchronized methods.
     */
    @Volatile
    private var socket: WebSocketPlus? = null
    /**
     * Set to -1 by disconnect; connect compares the current member against it before opening a
     * socket.
     */
    private var memberId = -1L

    /**
     * 伪单例模式
     */
    companion object {
        val instance: AppServiceSocket by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppServiceSocket()
        }
    }

    /**
     * 创建连接
     */
    @Synchronized
    fun connect() {
        logd("socket connect: ${WebContract.USER_LIVE_SOCKET}")
        // Example: memberID() is 42 and memberId is 42, so it returns and the existing socket
        // stays. After disconnect memberId is -1, so 42 goes ahead; a logged-out -1 matches -1 and
        // no socket opens.
        if (Config.User.memberID() == memberId) return
        memberId = Config.User.memberID()
        socket = WebSocketPlus(WebContract.USER_LIVE_SOCKET).apply {
            onEventOpen(onOpen)
            onEventClosed(onClosed)
            onEventFailure(onFailure)
            onEventMessage(onMessage)
            connect()
        }
    }

    /**
     * 取消socket通道
     */
    @Synchronized
    fun disconnect(code: Int = 1000, reason: String) {
        logd("socket close: ${code}  $reason")
        memberId = -1L
        socket?.offAll()
        socket?.disconnect()
        socket = null
        // 4000 is the code reconnect passes; connect runs while this lock is still held, which
        // works because the monitor is reentrant.
        if (code == 4000) {
            connect()
        }
    }

    /**
     * 重连socket
     */
    fun reconnect(reason: String) {
        logd("socket reconnect: $reason")
        disconnect(4000, reason)
    }

    /**
     * 发送信息
     * @param entity 信息对象
     */
    fun send(entity: Packet<*>) {
        val content = RequestClient.gson.toJson(entity)

        logd("socket send start, content: $content")
        // A null result means there was no socket and nothing was sent.
        val result = socket?.send(content)
        logd("socket send end. result: $result")
    }

    /**
     * 发送认证包
     */
    private fun doAuthorize() {
        logd("socket doAuthorize: memberId is $memberId")
        send(Authorize(0, memberId).createAuthorizePacket())
    }

    /**
     * 处理收到的数据
     *
     * @param message
     */
    private fun handleMessage(message: String) {
        // getType gives Gson the full generic type Packet<Any> instead of the raw Packet class.
        RequestClient.gson.fromJson<Packet<Any>>(message, getType(Packet::class.java, Any::class.java)).let {
            when (it.event) {
                "ping" -> onReceivePing(it)
                "authorize" -> onReceiveAuthorize(it)
            }
        }
    }

    /**
     * 收到认证包
     *
     * @param packet
     */
    private fun onReceiveAuthorize(packet: Packet<Any>) {
        // After authorization, a client ping is sent every 60 s (1000 * 60 ms) on a separate
        // thread. The socket is checked before and after each sleep, so no ping goes out once
        // disconnect clears or replaces it.
        val current = socket
        Thread {
            while (true) {
                if (socket == null || socket !== current) {
                    break;
                }
                SystemClock.sleep(1000 * 60)
                if (socket == null || socket !== current) {
                    break;
                }
                send(ClientPing().createClientPing())
            }
        }.start()
    }

    /**
     * 收到Ping包
     *
     * @param packet 数据包
     */
    private fun onReceivePing(packet: Packet<Any>) {
        // The received ping is sent back as the reply, with worker_type 2, is_ack 1 and is_ping 1.
        packet.apply {
            worker_type = 2
            is_ack = 1
            data = PingAck(is_ping = 1)
            send(packet)
        }
    }

    /**
     * Builds a ParameterizedType with raw as the raw type, args as the type arguments and no owner
     * type.
     */
    fun getType(raw: Class<*>, vararg args: Type): ParameterizedType{
        return object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type>{
                return args as Array<Type>
            }
            override fun getOwnerType(): Type?{
                return null
            }
            override fun getRawType(): Type{
                return raw
            }
        }
    }

    private fun logd(content: String) {
        LogUtils.d("AppServiceSocket", content)
    }
}
