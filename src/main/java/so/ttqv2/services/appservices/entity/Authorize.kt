/*
 * Builds the authorize request packet: a random UUID string as req_sn, event "authorize",
 * worker_type 2, this object as data, and the current time in whole seconds.
 */
package so.ttqv2.services.appservices.entity

import java.util.UUID

/**
 *
 * 请求授权包
 * worker_type 2
 */
data class Authorize(
    val app_type: Int = 2,
    val unique_id: Long,
) {
    fun createAuthorizePacket(): Packet<Authorize> {
        val uuid = UUID.randomUUID()
        val req_sn = uuid.toString()
        val timestamp = System.currentTimeMillis() / 1000
        return Packet(
            req_sn = req_sn,
            event = "authorize",
            worker_type = 2,
            data = this,
            timestamp = timestamp,
            msg = "请求授权"
        )
    }
}
