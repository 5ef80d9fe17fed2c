/*
 * Shows comment pictures in a RecyclerView and loads each entry's src_photo through GlideHelper.
 * Assigning picPaths redraws every row. In edit mode each row shows a delete control that removes
 * its entry from picPaths. Otherwise, tapping a row opens PhotoPreviewActivity with all paths and
 * the tapped index.
 */
package so.ttqv2.ui.activity.community.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import so.ttq.AppAgentX
import so.ttq.databinding.ItemInputCommentPicBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.PicItemEntity

class CommentPicAdapter(val isEdit: Boolean = false) : RecyclerView.Adapter<CommentPicAdapter.VideHolder>() {
    /**
     * Deletions edit this same list object, so a caller still holding it sees them.
     */
    var picPaths: ArrayList<PicItemEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class VideHolder(val binding: ItemInputCommentPicBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideHolder {
        val view = ItemInputCommentPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideHolder(view)
    }

    override fun onBindViewHolder(holder: VideHolder, position: Int) {
        GlideHelper.displayNormal(holder.binding.imageView.context, picPaths!![position].src_photo, holder.binding.imageView)

        if (isEdit) {
            holder.binding.imageDelView.visibility = View.VISIBLE
            holder.binding.imageDelView.onSingleClick {
                // The position is the one captured at bind time. Redrawing all rows rebinds them
                // with shifted indices: deleting index 1 of three moves the last entry to index 1.
                picPaths!!.removeAt(position)
                notifyDataSetChanged()
            }
        } else {
            holder.binding.imageDelView.visibility = View.GONE
        }

        holder.binding.root.onSingleClick {
            // In edit mode, taps on the picture do nothing; only the delete control acts.
            if (isEdit) {
                return@onSingleClick
            }

            val list = arrayListOf<String>()

            picPaths!!.forEach {
                list.add(it.src_photo)
            }

            PhotoPreviewActivity.intoString(AppAgentX.getApplication(), list, position)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the non-null assertions in onBindViewHolder are
        // reached only after picPaths is set.
        return if (picPaths == null) 0 else picPaths!!.size
    }
}
