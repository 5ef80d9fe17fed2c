/*
 * Holds a force-update payload: an integer flag, version text and content text, each with a
 * default value.
 */
package so.ttqv2.repository.entity

data class ForceUpdateDataEntity(
        var need_update: Int = 0,
        var version: String = "",
        var content: String = ""
)
