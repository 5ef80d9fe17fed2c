package so.ttqv2.ui.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityDoctorChatListBinding
import so.ttq.databinding.ItemChatListBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toMsgCount
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.repository.entity.chat.AiChatListEntity

class DoctorChatListActivity : BaseActivity() {
    private lateinit var binding: ActivityDoctorChatListBinding
    private val viewModel = ChatViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorChatListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).barColor(com.belbefen.common.R.color.transparent).statusBarDarkFont(true).init()

        val adapter = ChatListAdapter()
        binding.chatList.adapter = adapter

        binding.backIc.setOnClickListener {
            finish()
        }

        // Each emission replaces both the heading and the whole list.
        viewModel.chatListLive.observe(this) {
            binding.welcomeText.text = it.title
            adapter.list = it.chat_list
        }

        viewModel.getAiChatList()
    }

    private inner class ChatListAdapter : RecyclerView.Adapter<ChatListAdapter.ViewHolder>() {
        var list: List<AiChatListEntity.Chat>? = null
            set(value) {
                // Any new value, including null, triggers a full redraw. Rows are never updated
                // one by one.
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(val binding: ItemChatListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemChatListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Safe only because getItemCount returns 0 while list is null, so no row is bound
            // before a list arrives.
            val chat = list!![position]
            GlideHelper.applyCircleTransform(
                holder.itemView.context,
                chat.chat_avatar,
                holder.binding.chatIcon
            )
            holder.binding.chatTitle.text = chat.chat_title
            holder.binding.msgCountTv.text = chat.unread_msg_num.toMsgCount()
            // The badge follows the formatted text rather than the raw number, so it is hidden
            // exactly when toMsgCount yields "0".
            holder.binding.msgCountTv.visibility = (chat.unread_msg_num.toMsgCount() != "0").toVisibleOrGone()
            holder.itemView.onSingleClick {
                ChatActivity.into(holder.itemView.context, chat.chat_id.toLong())
                // Closes this list after opening the chat, so going back from the chat does not
                // land here again.
                this@DoctorChatListActivity.finish()
            }
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

    }

    companion object {
        fun into(context: Context) {
            context.startActivity(Intent(context, DoctorChatListActivity::class.java))
        }
    }
}
