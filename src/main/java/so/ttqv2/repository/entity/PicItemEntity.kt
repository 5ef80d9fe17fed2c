/*
 * Describes one attached picture by id, width, height, and source and thumbnail photo strings.
 */
package so.ttqv2.repository.entity

data class PicItemEntity(
        val attach_pic_id: Int,
        val height: Int,
        val src_photo: String,
        val thumb_photo: String,
        val width: Int
 )
