/*
 * Callbacks for a video list item: a click with its position, and a back press.
 */
package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener

interface OnRecyclerViewItemClickListener {
    fun onItemClick(position: Int)

    fun onBackPress()
}
