/*
 * Carries the registration profile fields, of which identity and appKey can be changed after
 * construction.
 */
package so.ttqv2.viewmodel

data class RegisterBaseInfo(
    val isPatient: Int,
    val userName: String,
    val userAvatar: String,
    val channel: String?,
    var identity: Int,
    val relationshipType: Int,
    val otherFamily: String,
    var appKey: String? = ""
)
