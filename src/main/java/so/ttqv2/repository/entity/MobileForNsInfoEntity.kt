/*
 * Wraps a BaseEntity response whose data holds a uid and a full_url string.
 */
package so.ttqv2.repository.entity

data class MobileForNsInfoEntity(
    val data: NsInfoEntity
) : BaseEntity(){
    data class NsInfoEntity(
        val uid: String,
        val full_url:String
    )
}
