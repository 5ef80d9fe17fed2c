/*
 * Wraps a list of Data rows extending BaseEntity; every field is read-only except localDate, which
 * can be reassigned after construction.
 */
package so.ttqv2.repository.entity.sign

import so.ttqv2.repository.entity.BaseEntity

data class SignInHistoryEntity(val data:List<Data>):BaseEntity(){
    data class Data(
        val allow_replenish: Int,
        val date: String,
        var localDate: String,
        val get_point: String,
        val is_replenish: Int,
        val is_sign_in: Int
    )
}
