/*
 * Common fields for entities; the two-argument constructor sets only retCode and msg, others keep
 * their defaults.
 */
package so.ttqv2.repository.entity

open class BaseEntity {

    var code: String = "0"
    var retCode:Int=1
    var msg: String = ""
    var is_novice: Int = 0
    var elapsed: Double = 0.0

    constructor()

    constructor(ret: Int, msg: String) {
        this.retCode = ret
        this.msg = msg
    }




}
