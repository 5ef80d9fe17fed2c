/*
 * Wraps one AuthInfo, a client id and url pair, in a BaseEntity response.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

/**
 * 授权对象
 */
data class WeitaiAuthEntity(
    val data: AuthInfo,
) : BaseEntity() {
    data class AuthInfo(
        val clientId: String,
        val url: String,
    )
}
