/*
 * Wraps a list of ShareLinkEntityItem records in a BaseEntity response.
 */
package so.ttqv2.repository.entity

import java.util.ArrayList

data class ShareLinkEntity(val data: ArrayList<ShareLinkEntityItem>) : BaseEntity()
