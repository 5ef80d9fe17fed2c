/*
 * Response model whose data field carries three strings: an access auth URL, an app key and a URL.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class GuijiAuthEntity(
        val data: AuthInfo
) : BaseEntity() {

    data class AuthInfo(
            val access_auth_url: String,
            val app_key: String,
            val url: String
    )
}
