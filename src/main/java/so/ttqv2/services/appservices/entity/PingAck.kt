package so.ttqv2.services.appservices.entity

/**
 * 客户端PingAck响应
 */
data class PingAck(
    val is_ping: Int = 1,
)
