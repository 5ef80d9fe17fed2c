package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener

/**
 * onRefresh: a pull down on the first video; onLoadMore: the list nears its last video.
 */
interface OnLoadDataListener {
    fun onRefresh()

    fun onLoadMore()
}
