package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener

/**
 * A playback speed chosen in an item, e.g. 1.5f.
 */
interface OnSpeedListener {
    fun onSpeed(speed: Float)
}
