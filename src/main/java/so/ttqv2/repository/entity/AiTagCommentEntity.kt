/*
 * Models a response whose data wraps a list of tag comments.
 */
package so.ttqv2.repository.entity

data class AiTagCommentEntity(
    val `data`: ListEntity
): BaseEntity() {
    data class ListEntity(
        val list: List<TagEntity>
    )

    /**
     * deleted_at is typed as non-null Any.
     */
    data class TagEntity(
        val comment: String,
        val created_at: String,
        val deleted_at: Any,
        val id: Int,
        val updated_at: String
    )
}
