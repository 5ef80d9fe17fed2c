/*
 * Holds process-wide mutable values for the course channel and source, read and written directly
 * as properties of a singleton. clearCourseCourseCache resets the four string fields to empty.
 */
package so.ttqv2.constants

/**
 * 简述：内存缓存
 */
object Cache {

    // 跳转专栏类型
    var courseCacheType: Int = -1

    var channelType = ""
        get() = if (field.isNotEmpty()) field else ""

    var channelId = ""
        get() = if (field.isNotEmpty()) field else ""

    var sourceType = ""
        get() = if (field.isNotEmpty()) field else ""

    var sourceId = ""
        get() = if (field.isNotEmpty()) field else ""

    /**
     * 清空课程中心缓存
     */
    fun clearCourseCourseCache() {
        // courseCacheType is not reset here and keeps its last value.
        channelType = ""
        channelId = ""
        sourceType = ""
        sourceId = ""
    }

    override fun toString(): String {
        return "Cache(channelType='$channelType', channelId='$channelId', sourceType='$sourceType', sourceId='$sourceId')"
    }


}
