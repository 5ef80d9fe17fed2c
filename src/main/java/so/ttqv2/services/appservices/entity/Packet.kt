/*
 * Generic envelope that wraps a payload with request serial, event name, category, ack flag,
 * timestamp and message.
 */
package so.ttqv2.services.appservices.entity

data class Packet<T>(
    val req_sn: String,
    val event: String,  //操作名
    var worker_type: Int =2,  //操作分类
    var data: T,
    var is_ack: Int = 0,
    val code: Int = 0,
    val timestamp: Long = 0L,  //发送时间戳/s
    var elapsed: Double = 0.012,
    var msg: String = "",
)
