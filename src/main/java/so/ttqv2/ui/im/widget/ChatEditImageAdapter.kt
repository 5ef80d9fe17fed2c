/*
 * Shows the chosen images as thumbnails loaded with Glide. Each thumbnail has a delete button that
 * removes its entry from imageList, animates the removal and reports the removed index through
 * deleteCallback.
 */
package so.ttqv2.ui.im.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import so.ttq.databinding.ItemChatEditImageBinding

/**
 * 聊天编辑输入框区域图片RecyclerView适配器
 */
class ChatEditImageAdapter(val deleteCallback: ((Int) -> Unit)? = null) : RecyclerView.Adapter<ChatEditImageAdapter.ImageHolder>() {

    class ImageHolder(val binding: ItemChatEditImageBinding) : RecyclerView.ViewHolder(binding.root)

    // 图片数据
    var imageList: MutableList<String> = mutableListOf()
        set(value) {
            /**
             * The given list object itself is kept, so deletions also change the caller's list.
             * Assigning a new list redraws every row.
             */
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatEditImageAdapter.ImageHolder {
        val binding = ItemChatEditImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatEditImageAdapter.ImageHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(imageList[position])
            .into(holder.binding.imageIv)

        // 点击删除图片按钮
        holder.binding.deleteIv.setOnClickListener {
            // The position from onBindViewHolder goes stale after a removal because other rows are
            // not rebound. For example, with [a, b, c], deleting a moves b to index 0 while its
            // listener was bound at 1; the live position still removes b, not c. NO_POSITION
            // appears while the row is being removed.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            imageList.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
            deleteCallback?.invoke(adapterPosition)
        }
    }

    override fun getItemCount() = imageList.size
}
