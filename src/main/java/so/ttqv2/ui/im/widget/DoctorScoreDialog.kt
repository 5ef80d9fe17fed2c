/*
 * Shows a rating form for a chat service where the user marks the issue resolved or unresolved,
 * picks one of three satisfaction levels, toggles suggested tags and writes a comment, then sends
 * it through ChatViewModel.createComment. Every resolution and satisfaction tap goes to
 * switchStatus, which updates resolvedStatus or tagStatus, refreshes the highlighted views and
 * asks switchCommentTags to fetch the tag list for the current choice. Each fetched list replaces
 * the grid adapter, so selected tags live in that adapter and are lost on every switch. initView
 * uses binding, which setContentView assigns, so it must run after it.
 */
package so.ttqv2.ui.im.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import so.ttq.R
import so.ttq.databinding.DialogDoctorScoreBinding
import so.ttq.databinding.ItemServiceCommentTagBinding
import so.ttq.ui.dlgs.BaseBottomDialog
import so.ttq.utils.ToastUtils
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toResId
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.viewmodel.ChatViewModel

/**
 * chatId and serviceId default to empty strings and are passed unchanged to createComment.
 */
class DoctorScoreDialog(val chatId: String = "", val serviceId: String = "") :
    BaseBottomDialog() {
    lateinit var binding: DialogDoctorScoreBinding

    private var resolvedStatus = 0 // 解决状态 -1未解决 0解决
    /**
     * Chosen satisfaction level: 3, 2 or 1 belong to satisfactionIcon1, 2 and 3 in that order, and
     * it is 0 only until initView calls switchStatus(3). It is sent with the comment even when the
     * issue is marked unresolved.
     */
    private var tagStatus = 0
    /**
     * Counts tag fetches so that only the newest callback may replace the adapter.
     */
    private var tagRequest = 0
    /**
     * Three spans per row, and getSpanSize below decides how many of them each tag takes.
     */
    private val layoutManager = GridLayoutManager(context, 3)

    override fun setContentView(parent: ViewGroup): View {
        binding = DialogDoctorScoreBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.closeDialogIv.onSingleClick { dismiss() }
        binding.resolvedTv.onSingleClick { switchStatus(0) }
        binding.unresolvedTv.onSingleClick { switchStatus(-1) }
        binding.satisfactionIcon1.onSingleClick { switchStatus(3) }
        binding.satisfactionIcon2.onSingleClick { switchStatus(2) }
        binding.satisfactionIcon3.onSingleClick { switchStatus(1) }
        binding.satisfactionText1.onSingleClick { switchStatus(3) }
        binding.satisfactionText2.onSingleClick { switchStatus(2) }
        binding.satisfactionText3.onSingleClick { switchStatus(1) }

        // A tag of 20 or more characters fills a row (3 spans), one of 8 to 19 takes 2, and a
        // shorter one takes 1. For example, a 10-character tag takes 2 spans. Any other adapter,
        // or none, gives 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (binding.commentTags.adapter != null) {
                    if (binding.commentTags.adapter is CommentTagsAdapter) {
                        val items= (binding.commentTags.adapter as CommentTagsAdapter).items
                        return when {
                            items[position].length >= 20 -> {
                                3
                            }

                            items[position].length >= 8 -> {
                                2
                            }

                            else -> {
                                1
                            }
                        }
                    }
                }
                return 1
            }
        }
        binding.commentTags.layoutManager = layoutManager

        binding.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the characters of the current text, so "ab" shows 2/200. Null text counts
                // as 0.
                binding.wordCountTv.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.submitTv.setOnClickListener {

            val comment = binding.commentEt.text?.toString()?.trim() ?: ""
            // Selected tags come from whichever adapter is showing. Before any fetch has set one,
            // an empty list is sent.
            val commentTags = (binding.commentTags.adapter as? CommentTagsAdapter)?.selectList ?: ArrayList<String>()
            ChatViewModel.createComment(
                chatId,
                serviceId,
                comment,
                commentTags,
                tagStatus,
                if (resolvedStatus == 0) 1 else 2
            )
            // The toast and dismiss follow right after createComment returns, without waiting for
            // any result from it.
            ToastUtils.show("评价成功!")
            dismiss()
        }

        // Starts with level 3 shown and its tags requested. resolvedStatus keeps its default of 0,
        // so the resolved view is selected.
        switchStatus(3)
    }

    private fun switchStatus(type: Int) {
        when (type) {
            -1 -> {
                resolvedStatus = -1
                switchCommentTags(-1)
            }

            0 -> {
                resolvedStatus = 0
                // Reloads the tags for the remembered level. For example, after choosing 2, then
                // unresolved, then resolved, the level-2 tags come back.
                switchCommentTags(tagStatus)
            }

            3 -> {
                tagStatus = 3
                switchCommentTags(3)
            }

            2 -> {
                tagStatus = 2
                switchCommentTags(2)
            }

            1 -> {
                tagStatus = 1
                switchCommentTags(1)
            }
        }
        // Only -1 hides the satisfaction group and selects unresolvedTv. Every other type,
        // satisfaction taps included, marks resolvedTv selected.
        binding.serviceSatisfactionGroup.visibility = (type != -1).toVisibleOrGone()
        binding.resolvedTv.isSelected = type != -1
        binding.unresolvedTv.isSelected = type == -1
        // The icon and text highlights follow tagStatus, which -1 and 0 leave unchanged, so the
        // last chosen level stays marked.
        binding.satisfactionIcon1.setImageResource(
            (tagStatus == 3).toResId(
                R.mipmap.ic_satisfaction1_y,
                R.mipmap.ic_satisfaction1_n
            )
        )
        binding.satisfactionIcon2.setImageResource(
            (tagStatus == 2).toResId(
                R.mipmap.ic_satisfaction2_y, R.mipmap.ic_satisfaction2_n
            )
        )
        binding.satisfactionIcon3.setImageResource(
            (tagStatus == 1).toResId(
                R.mipmap.ic_satisfaction3_y, R.mipmap.ic_satisfaction3_n
            )
        )
        binding.satisfactionText1.isSelected = tagStatus == 3
        binding.satisfactionText2.isSelected = tagStatus == 2
        binding.satisfactionText3.isSelected = tagStatus == 1
    }

    private fun switchCommentTags(type: Int) {
        // Tapping level 3 and then level 2 quickly gives requests 1 and 2. If the reply for
        // request 1 arrives last, tagRequest is already 2 and that reply is dropped.
        val request = ++tagRequest
        ChatViewModel.commentTags {
            if (request != tagRequest) return@commentTags
            // Any type other than 3, 2 or 1 shows the unresolved list.
            binding.commentTags.adapter = when (type) {
                3 -> CommentTagsAdapter(it.resolve_one)
                2 -> CommentTagsAdapter(it.resolve_two)
                1 -> CommentTagsAdapter(it.resolve_three)
                else -> CommentTagsAdapter(it.unresolved)
            }
        }
    }

    private class CommentTagsAdapter(val items: List<String>) :
        RecyclerView.Adapter<CommentTagsAdapter.ViewHolder>() {

        /**
         * Selection is keyed by tag text, so equal texts share one state, and each new adapter
         * starts with nothing selected.
         */
        val selectList = ArrayList<String>()

        class ViewHolder(val binding: ItemServiceCommentTagBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemServiceCommentTagBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.comment.text = items[position]
            holder.binding.root.setOnClickListener {
                // Each tap toggles this tag in selectList and restyles only this holder.
                if (selectList.contains(items[position])) {
                    selectList.remove(items[position])
                } else {
                    selectList.add(items[position])
                }
                holder.binding.comment.isSelected = selectList.contains(items[position])
            }

            // Set on every bind so that a recycled view shows this tag's own state rather than the
            // state of the tag it showed before.
            holder.binding.comment.isSelected = selectList.contains(items[position])

        }
    }

    /**
     * The three hooks below each return false for this dialog.
     */
    override fun showCancel(): Boolean {
        return false
    }

    override fun showClose(): Boolean {
        return false
    }

    override fun showSpace(): Boolean {
        return false
    }
}
