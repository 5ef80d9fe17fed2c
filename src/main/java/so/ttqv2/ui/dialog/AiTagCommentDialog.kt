/*
 * A screen-wide dialog anchored to the bottom that lists tags as toggleable chips above a text
 * box, and on confirm passes the picked tags and the typed text to callback. Taps in AiTagAdapter
 * add tags to or remove them from selectTags, and the confirm handler reads that list.
 * dismissCallback is invoked from dismiss and from the onStop, onDestroyView and onDestroy hooks,
 * so it can run more than once for one closing.
 */
package so.ttqv2.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import so.ttq.databinding.DialogAiTagCommentBinding
import so.ttq.databinding.ItemAiCommentTagBinding
import so.ttq.ui.dlgs.BaseDialog
import so.ttqv2.repository.entity.AiTagCommentEntity

class AiTagCommentDialog(
    val tagList: List<AiTagCommentEntity.TagEntity> = emptyList(),
    val callback: (List<AiTagCommentEntity.TagEntity>, String) -> Unit = { _, _ -> },
    val dismissCallback: () -> Unit = {},
) : BaseDialog() {

    private lateinit var binding: DialogAiTagCommentBinding
    // Tags in the order they were tapped, starting empty, so confirming with no taps passes an
    // empty list. contains and remove rely on TagEntity equality. The confirm handler hands this
    // list itself to callback, not a copy.
    private var selectTags = arrayListOf<AiTagCommentEntity.TagEntity>()


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAiTagCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // The adapter reads the tagList given to the constructor, so an empty list shows no chips.
        binding.rvAiTag.adapter = AiTagAdapter(tagList)
        binding.close.setOnClickListener { dismiss() }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // A null Editable becomes an empty comment, so callback always receives a non-null
            // String.
            callback.invoke(selectTags, binding.editAiComment.text?.toString() ?: "")
            dismiss()
        }
    }

    override fun onDestroyView() {
        dismissCallback.invoke()
        super.onDestroyView()
    }

    override fun onDestroy() {
        dismissCallback.invoke()
        super.onDestroy()
    }

    override fun onStop() {
        dismissCallback.invoke()
        super.onStop()
    }

    // The callback runs before super.dismiss, while the fragment's views still exist.
    override fun dismiss() {
        dismissCallback.invoke()
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Clearing the background drawable lets the layout's own background
        // show, and the width is set in pixels to the full screen width.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getScreenWidth()
            window.setBackgroundDrawable(null)
            window.attributes = params
        }
    }

    // The adapter is inner so its click handler can change the dialog's selectTags directly.
    private inner class AiTagAdapter(val tagList: List<AiTagCommentEntity.TagEntity>) :
        RecyclerView.Adapter<AiTagAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemAiCommentTagBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemAiCommentTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return tagList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.root.text = tagList[position].comment
            // Recycled holders keep the previous chip's state, so selection is reset from
            // selectTags on every bind.
            holder.binding.root.isSelected = selectTags.contains(tagList[position])
            // The listener is replaced on each bind and captures this bind's position for the add
            // or remove below.
            holder.binding.root.setOnClickListener {
                // The chip's selected state mirrors whether this tag is in selectTags.
                holder.binding.root.isSelected = !holder.binding.root.isSelected
                if (holder.binding.root.isSelected) {
                    selectTags.add(tagList[position])
                } else {
                    selectTags.remove(tagList[position])
                }
            }
        }

    }

}
