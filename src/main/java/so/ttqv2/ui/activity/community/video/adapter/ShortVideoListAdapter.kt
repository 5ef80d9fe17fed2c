/*
 * Adapts a short-video list by giving each row a ShortVideoItemView and a holder that forwards
 * playback calls (play icon, progress, speed, start, stop, completion, back press) straight to
 * that view. On bind, the holder routes the view's click, seek and speed callbacks to the
 * adapter's listeners. Comment text and @-mentions go to the one InputCommentDialog shared by all
 * rows. Each row's open state writes the shared videoCanScroll flag, which the list reads through
 * videoCanScroll().
 */
package so.ttqv2.ui.activity.community.video.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.ui.activity.community.video.ShortVideoItemView
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.AUIVideoListViewType
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.adapter.AUIVideoListAdapter
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.adapter.AUIVideoListViewHolder
import so.ttqv2.ui.widget.InputCommentDialog

/**
 * 短视频 列表适配器
 */
class ShortVideoListAdapter(
    /**
     * DiffUtil.ItemCallback<VideoRecommendItemEntity>
     * */
    diffCallback: DiffUtil.ItemCallback<VideoRecommendItemEntity>,
    /**
     *RecyclerView
     * */
    val recyclerView: RecyclerView,
    /**
     *InputCommentDialog
     */
    val inputCommentDialog: InputCommentDialog,
) : AUIVideoListAdapter(diffCallback) {

    // 创建视频ViewHolder
    override fun customCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each holder gets a new item view built from the parent's context, plus the adapter's
        // RecyclerView.
        return ViewHolder(
            ShortVideoItemView(parent.context),
            recyclerView
        )
    }

    // 返回是否可以滚动
    fun videoCanScroll(): Boolean {
        // Holds the value from the latest open-status report of any bound row, so one row's report
        // overrides another's.
        return videoCanScroll
    }

    inner class ViewHolder(val view: ShortVideoItemView, val recyclerView: RecyclerView) : AUIVideoListViewHolder(
        view
    ) {
        private var isTouchSeek = false
        override fun setMaxDuration(duration: Int) {
            super.setMaxDuration(duration)
            view.setMaxDuration(duration)
        }

        override fun changePlayState() {
            super.changePlayState()
        }

        override fun showPlayIcon(isShown: Boolean) {
            view.showPlayIcon(isShown)
        }

        override fun setProgress(extraValue: Int) {
            view.setProgress(extraValue)
        }

        override fun setSpeed(speed: Float) {
            view.setSpeed(speed)
        }

        override fun startPlay(selectedPosition: Int) {
            view.startPlay()
        }

        override fun stopPlay() {
            view.stopPlay()
        }

        override fun appendText(text: String?) {
            // A null text is appended as an empty string.
            inputCommentDialog?.appendText(text ?: "")
        }

        override fun handleBackPressed(): Boolean {
            return view.handleBackPressed()
        }

        override fun insertAt(userName: String?, userId: Long?) {
            // A null name becomes an empty string, while userId is passed on as given, null
            // included.
            inputCommentDialog?.insertAt(userName ?: "", userId)
        }

        override fun playCompletion() {
            view.playCompletion()
        }

        override fun playLayout(): FrameLayout {
            return view.playLayout()
        }

        override fun getViewType(): AUIVideoListViewType {
            // Every holder reports STANDARD_LIST, whatever viewType it was created with.
            return AUIVideoListViewType.STANDARD_LIST
        }


        override fun onBind(videoInfo: VideoRecommendItemEntity) {
            // The callbacks are set again on each bind, so a recycled view drops the closures of
            // its previous item.
            view.bind(videoInfo, adapterPosition)
            view.inputCommentDialog = inputCommentDialog
            // If a row reports open=true, videoCanScroll becomes false; a later open=false makes
            // it true again.
            view.openStatusListener = { open -> videoCanScroll = !open }
            view.itemClickListener = { position: Int ->
                if (mListener != null) {
                    // The click is dropped when no listener is set, and the position comes from
                    // the view.
                    mListener!!.onItemClick(position)
                }
            }
            view.seekBarTouchListener = { progress: Int, seekPosition: Long, fromUser: Boolean ->
                if (mSeekBarListener != null) {
                    mSeekBarListener!!.onSeek(progress, seekPosition, fromUser)
                }
            }
            view.speedListener = { speed: Float ->
                if (speedListener != null){
                    speedListener!!.onSpeed(speed)
                }
            }
        }

        fun speed(){

        }
    }

    /**
     * Starts as true, so the list can scroll before any row reports its state.
     */
    private var videoCanScroll = true
}
