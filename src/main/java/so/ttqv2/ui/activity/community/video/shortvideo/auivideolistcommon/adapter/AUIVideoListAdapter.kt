/*
 * Binds video entities to holders made by a subclass, with lists diffed through the given callback
 * as in any ListAdapter. The three listeners are kept here and handed to each holder at every
 * bind, before its entity, so a recycled holder always carries the adapter's current listeners.
 */
package so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnRecyclerViewItemClickListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnSeekChangedListener
import so.ttqv2.ui.activity.community.video.shortvideo.auivideolistcommon.listener.OnSpeedListener

/**
 * Base adapter of the video list: subclasses create the holders, this binds each to its video and
 * hands it the list's click, seek and speed listeners.
 */
abstract class AUIVideoListAdapter(diffCallback: DiffUtil.ItemCallback<VideoRecommendItemEntity>) :
    ListAdapter<VideoRecommendItemEntity, AUIVideoListViewHolder>(diffCallback) {

    private var itemClickListener: OnRecyclerViewItemClickListener? = null
    private var seekChangedListener: OnSeekChangedListener? = null
    private var onSpeedListener: OnSpeedListener? = null

    /**
     * Every view type is created here; the adapter itself adds no types.
     */
    abstract fun customCreateViewHolder(parent: ViewGroup, viewType: Int): AUIVideoListViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AUIVideoListViewHolder {
        return customCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: AUIVideoListViewHolder, position: Int) {
        // A listener set after a holder was bound reaches that holder only at its next bind, and a
        // null listener clears the holder's.
        holder.setOnItemClickListener(itemClickListener)
        holder.setOnSeekBarStateChangeListener(seekChangedListener)
        holder.speedListener = onSpeedListener
        // getItem reads the list last committed by submitList.
        holder.onBind(getItem(position))
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnSeekBarStateChangeListener(listener: OnSeekChangedListener?) {
        seekChangedListener = listener
    }

    fun setOnSpeedListener(listener: OnSpeedListener?) {
        onSpeedListener = listener
    }
}
