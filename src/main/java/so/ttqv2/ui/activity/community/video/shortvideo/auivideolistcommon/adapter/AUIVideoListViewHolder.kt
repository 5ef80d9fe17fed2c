/*
 * Abstract RecyclerView holder for one item of a short-video list. Subclasses supply the layout
 * through playLayout and the view type through getViewType, and override whichever no-op playback
 * and UI hooks they need. The setters store player, click, seek and speed listeners for subclasses
 * to call; the base class never calls them itself.
 */
package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.AUIVideoListViewType
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnRecyclerViewItemClickListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnSeekChangedListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnSpeedListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.PlayerListener

abstract class AUIVideoListViewHolder : RecyclerView.ViewHolder {

    protected var mOnPlayerListener: PlayerListener? = null
    var mListener: OnRecyclerViewItemClickListener? = null
        protected set
    var mSeekBarListener: OnSeekChangedListener? = null
        protected set
    var speedListener: OnSpeedListener? = null

    protected abstract fun getViewType(): AUIVideoListViewType

    constructor(itemView: View) : super(itemView)

    /**
     * Passes through whatever the subclass returns from playLayout, adding nothing.
     */
    fun getRootView(): ViewGroup {
        return playLayout()
    }

    abstract fun playLayout(): ViewGroup

    open fun onBind(videoInfo: VideoRecommendItemEntity) {}

    open fun playCompletion() {}

    open fun showPlayIcon(isShown: Boolean) {}

    open fun setMaxDuration(duration: Int) {}

    open fun changePlayState() {}

    open fun setProgress(extraValue: Int) {}

    open fun appendText(test: String?) {}

    open fun startPlay(selectedPosition: Int) {}

    open fun stopPlay() {}

    open fun setSpeed(speed: Float) {}

    /**
     * The base always reports false, so a subclass must override this to claim the back press.
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    open fun insertAt(userName: String?, userId: Long?) {}

    fun setOnPlayerListener(listener: PlayerListener?) {
        mOnPlayerListener = listener
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        mListener = listener
    }

    fun setOnSeekBarStateChangeListener(listener: OnSeekChangedListener?) {
        mSeekBarListener = listener
    }

    companion object {
        /**
         * Because it lives in the companion object, this flag is shared by every holder of every
         * subclass rather than kept per item.
         */
        protected var mEnablePlayIcon: Boolean = true
        private val mEnableSeekbar: Boolean = true
        private val mEnableAuth: Boolean = true
        private val mEnableTitle: Boolean = true

        /**
         * Scales dp by display density and adds 0.5 before truncating, so positive values round to
         * nearest: 10 at density 2.75 gives 27.5 + 0.5 = 28.
         */
        private fun dip2px(paramContext: Context, paramFloat: Float): Int {
            return (paramFloat * paramContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
        }
    }
}
