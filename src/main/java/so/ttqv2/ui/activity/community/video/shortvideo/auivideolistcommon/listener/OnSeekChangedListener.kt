package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener

/**
 * A seek from an item: its adapter position, the position in milliseconds, and whether it comes
 * from a finished loop (true) rather than a drag of the seek bar (false).
 */
interface OnSeekChangedListener {
    fun onSeek(progress: Int, seekPosition: Long, fromUser: Boolean)
}
