/*
 * Holds one page browse event for upload, keeping the page and the action as raw String and Int
 * values.
 */
package so.ttqv2.repository.entity.analysis

data class PageBrowseEntity(
    val pageCode: String, // 页面代码
    val browseAction: Int, // 浏览行为
    val duration: Long, // 停留时间
    val timestamp: Long,
    val browseId:Long = 0,
) : UploadEntity()
