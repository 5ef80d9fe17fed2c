/*
 * Holds one shared web link: its source type, summary, title, cover image and URL.
 */
package so.ttqv2.repository.entity

data class ShareLinkEntityItem (
        val src_type: Int, //网页source 类型
        val summary: String,
        val title: String,
        val title_img: String, //封面图
        val url: String
)
