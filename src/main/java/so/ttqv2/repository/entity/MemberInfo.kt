/*
 * Describes a member profile whose fields all default to null, so any subset may be supplied.
 */
package so.ttqv2.repository.entity

data class MemberInfo(
    val avatar: String? = null,
    val member_id: Int? = null,
    val nickname: String? = null,
    val age: Int? = null,
    val insulin_plan_text: String? = null,
    val patient_year: String? = null,
    val role_text: String? = null,
    val sex: Int? = null,
    val shop_vip_img: String? = null
)
