/*
 * Builds the clientPing packet sent to the server: a fresh random UUID as req_sn, worker_type 2,
 * this object (is_ping 1) as data, and the current epoch time in seconds.
 */
package so.ttqv2.services.appservices.entity

import java.util.UUID

/**
 * 客户端ping服务器
 * {"req_sn":"123456","event":"clientPing","worker_type":2,"data":{"is_ping":1}}
 */
data class ClientPing(
    val is_ping: Int = 1,
) {
    fun createClientPing(): Packet<ClientPing> {
        val uuid = UUID.randomUUID()
        val req_sn = uuid.toString()
        val timestamp = System.currentTimeMillis() / 1000
        return Packet(
            req_sn = req_sn,
            event = "clientPing",
            worker_type = 2,
            data = this,
            timestamp = timestamp,
            msg = "客户端发送ping"
        )
    }
}
