package so.ttqv2.repository.entity

/**
 * 每一个用户数据的实体类
 */
data class AtListEntity(
    val at_member_id: Int,    //用户ID 
    val at_member_nickname: String    //用户昵称     
) {
}
