package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon

/**
 * Layout kinds of a video list item.
 */
enum class AUIVideoListViewType {
    STANDARD_LIST
}
