/*
 * Holds two Task lists; newcomer_task may be null, and each Task has nullable String fields, of
 * which finish_times, name and point are mutable.
 */
package so.ttqv2.repository.entity.sign

import so.ttqv2.repository.entity.BaseEntity

data class SignPointTaskEntity(

        val day_task: List<Task>,
        val newcomer_task: List<Task>?
) : BaseEntity() {

    data class Task(
        var finish_times: String?,
        var name: String?,
        var point: String?,
        val times: String?,
        val type: String?
    )
}
