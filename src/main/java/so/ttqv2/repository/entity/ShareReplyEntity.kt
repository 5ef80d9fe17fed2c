/*
 * Wraps one page of share replies in a BaseEntity response.
 */
package so.ttqv2.repository.entity

data class ShareReplyEntity(val data: ShareReplyListEntity) : BaseEntity() {
    /**
     * Only page is a var; the list and the total counts stay fixed once built.
     */
    data class ShareReplyListEntity(val list: List<ShareReplyItemEntity>,
                                    var page: Int,
                                    val pages: Int,
                                    val total: Int,
                                    val total_reply_count: Int
    )
}
