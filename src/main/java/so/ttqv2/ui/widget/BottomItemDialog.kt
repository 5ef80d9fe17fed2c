/*
 * Shows a bottom dialog whose rows are the caller's items, each labelled by its name. Tapping a
 * row runs that item's action, then closes the dialog unless the item turns that off. initView
 * reads the binding that setContentView creates, so that view must exist before the list goes to
 * the adapter. showClose turns the close button off.
 */
package so.ttqv2.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import so.ttq.databinding.DialogBottomItemBinding
import so.ttq.databinding.ItemTextBinding
import so.ttq.ui.dlgs.BaseBottomDialog
import so.ttqv2.exts.toVisibleOrGone

class BottomItemDialog(val items: List<Item> = emptyList()) : BaseBottomDialog() {

    private lateinit var binding: DialogBottomItemBinding
    override fun setContentView(parent: ViewGroup): View {
        // Passing true attaches the inflated layout to the given parent, and its root is returned.
        binding = DialogBottomItemBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.items.adapter = ItemsAdapter(items)
    }

    override fun showClose(): Boolean {
        return false
    }

    private inner class ItemsAdapter(val items: List<Item>) :
        RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BottomItemDialog.ItemsAdapter.ViewHolder,
            position: Int
        ) {

            // Hides the divider under the last row only. With three items, position 2 is the only
            // one passed false.
            holder.binding.line.visibility = (position != items.size - 1).toVisibleOrGone()
            val item = items[position]
            holder.binding.contentTv.text = item.name
            // The listener is set on every bind, so a recycled holder runs the action of the item
            // it now shows.
            holder.binding.root.setOnClickListener {
                item.onClick()
                // The action runs first. Items with clickDismiss false leave the dialog open for
                // another choice.
                if (item.clickDismiss) this@BottomItemDialog.dismiss()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ViewHolder(val binding: ItemTextBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    data class Item(
        val name: String,
        val onClick: () -> Unit,
        val clickDismiss: Boolean = true
    )
}
