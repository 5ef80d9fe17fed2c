package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener

/**
 * Player events handed to a list item; items keep it and call none of it.
 */
interface PlayerListener
