/*
 * A right-aligned dialog that fills the screen height, shows a title over a list of strings,
 * highlights one row and reports taps by index. All configuration sits in Builder, whose fields
 * the adapter reads directly at bind time. A tap writes selectIndex, calls callback and rebinds
 * every row. The highlight follows selectIndex once set, otherwise defaultIndex, and layoutType 1
 * adds a playing animation on the highlighted row. The window's position and size are set in
 * onResume.
 */
package so.ttqv2.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils

import so.ttq.R
import so.ttq.databinding.DialogVideoSidebarBinding
import so.ttq.databinding.ItemVideoSidebarListBinding
import so.ttq.ui.dlgs.BaseDialog

/**
 * 功能描述: 视频SIDEBAR
 */
class VideoSidebarDialog(TheBuilder: Builder = Builder()) : BaseDialog() {
    class Builder {
        var items: List<String> = listOf()
        var title: String = ""
        var defaultIndex: Int = 0
        /**
         * -1 means no row tapped yet, so defaultIndex decides the highlight. With defaultIndex 2,
         * row 2 starts highlighted; after a tap on row 0, selectIndex becomes 0 and row 0 is
         * highlighted instead.
         */
        var selectIndex = -1
        var callback: ((Int) -> Unit)? = null
        var layoutType = 0 //0:纯文本;1:带动画
    }

    /**
     * Holds the caller's own Builder instance, so taps change that object's selectIndex; reusing
     * the same Builder later starts from the last tap rather than defaultIndex.
     */
    val builder = TheBuilder

    private lateinit var binding: DialogVideoSidebarBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogVideoSidebarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.title.text = builder.title
        binding.list.adapter = ListAdapter()
    }

    /**
     * Reapplied on every resume: the window is pinned to the right, its width comes from a
     * dimension resource, its height equals the screen height, and the window background is
     * removed.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let {
            val window = it.window
            window?.let { w ->
                val params = w.attributes
                params.gravity = Gravity.RIGHT // 右侧对齐
                params.width = resources.getDimensionPixelSize(R.dimen.dp_284)
                params.height = ScreenUtils.getScreenHeight()
                w.setBackgroundDrawable(null)
                w.attributes = params
            }
        }
    }

    /**
     * Inner so it can read builder and the dialog's resources.
     */
    private inner class ListAdapter : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemVideoSidebarListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ItemVideoSidebarListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Index is in range because getItemCount returns items.size.
            holder.binding.content.text = builder.items[position]
            if (builder.selectIndex == -1) {
                holder.binding.rootLayout.isSelected = position == builder.defaultIndex
                holder.binding.content.isSelected = position == builder.defaultIndex
            } else {
                holder.binding.rootLayout.isSelected = position == builder.selectIndex
                holder.binding.content.isSelected = position == builder.selectIndex
            }
            // With other layout types icPlayAnim is not touched here.
            if (builder.layoutType == 1) {
                if (builder.selectIndex == -1) {
                    if (position == builder.defaultIndex) {
                        holder.binding.icPlayAnim.visibility = View.VISIBLE
                        holder.binding.icPlayAnim.setBarColor(resources.getColor(com.belbefen.common.R.color.white))
                        holder.binding.icPlayAnim.startAnimation()
                    } else {
                        // Stopping and hiding matters because holders are recycled: a holder that
                        // animated for an earlier highlighted row would otherwise keep the
                        // animation.
                        holder.binding.icPlayAnim.visibility = View.GONE
                        holder.binding.icPlayAnim.stopAnimation()
                    }
                } else {
                    if (position == builder.selectIndex) {
                        holder.binding.icPlayAnim.setBarColor(resources.getColor(com.belbefen.common.R.color.white))
                        holder.binding.icPlayAnim.visibility = View.VISIBLE
                        holder.binding.icPlayAnim.startAnimation()
                    } else {
                        holder.binding.icPlayAnim.visibility = View.GONE
                        holder.binding.icPlayAnim.stopAnimation()
                    }
                }
            }
            holder.binding.rootLayout.setOnClickListener {
                // position is captured at bind time. The notifyDataSetChanged below rebinds every
                // row and replaces each listener, so the captured values stay current.
                builder.selectIndex = position
                builder.callback?.invoke(builder.selectIndex)
                // A full rebind is what clears the highlight and animation from the row selected
                // before.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return builder.items.size
        }
    }

}
