/*
 * Binds each CommunityPostMoreDialog.ListData to a list row, setting its icon and label and
 * running the entry's action when the row is tapped.
 */
package so.ttq.ui.dlgs

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import so.ttq.R

class CommunityPostMoreListAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<CommunityPostMoreDialog.ListData, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CommunityPostMoreDialog.ListData) {
        holder.getView<ImageView>(R.id.iv_icon).setImageResource(item.iconId)
        holder.getView<TextView>(R.id.tv_text).text = context.getString(item.textId)
        // The listener is replaced on every bind, so a recycled row only runs the action of the
        // item it currently shows.
        holder.itemView.setOnClickListener {
            item.action.run()
        }
    }
}
