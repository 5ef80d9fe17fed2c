/*
 * A shared contract for the app's video players. Listeners report play state, progress, seek
 * completion and video size.
 */
package so.ttqv2.media

import android.graphics.Bitmap
import android.view.Surface

interface IPlayer {
    var playOrPauseListener: ((Int) -> Unit)?//正在播放或者暂停 0暂停 1开始播放
    var progressListener: ((Long, Long) -> Unit)?//进度发生变化时回调

    fun play(url: String)
    fun resumeOrPause()
    fun pause()
    fun start()
    fun seek(progress: Int)
    fun setPlayScreen(surface: Surface)
    fun release()
    var seekCompleteListener: (() -> Unit)?
    var videoInfoListener: ((Int, Int, Int) -> Unit)?
    fun getFrameBitmap(seconds: Long, width: Int = 106, height: Int = 158): Bitmap?
}
