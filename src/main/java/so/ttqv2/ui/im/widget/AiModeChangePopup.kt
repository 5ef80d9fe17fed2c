/*
 * Shows a small popup with two AI reply-mode rows and ticks the current one based on
 * chatInfoData.has_thoughts. Tapping a row ticks it at once and sends the mode to
 * ChatViewModel.setChatAiAnswerMode. On success the new value goes to ChatCacheData, to
 * chatInfoData and to callback; on failure a centered toast appears.
 */
package so.ttqv2.ui.im.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import so.ttq.R
import so.ttq.databinding.PopupAiModeChangeBinding
import so.ttq.utils.ToastUtils
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.chat.ChatInfoEntity
import so.ttqv2.viewmodel.ChatViewModel

/**
 * 切换回复模式PopupWindow
 */
class AiModeChangePopup(context: Context, val chatId: Long, val chatInfoData: ChatInfoEntity.ChatInfoData, val callback: (Int) -> Unit) : PopupWindow(context) {

    private var binding: PopupAiModeChangeBinding

    init {
        binding = PopupAiModeChangeBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        width = context.resources.getDimensionPixelOffset(R.dimen.dp_210)
        height = context.resources.getDimensionPixelOffset(R.dimen.dp_160)

        // A transparent background lets only the layout's own shape show; PopupWindow also relies
        // on a background for outside touches to dismiss it.
        setBackgroundDrawable(ColorDrawable(0))

        // has_thoughts is a nullable string, so null, like "0", ticks the second row.
        if (chatInfoData.has_thoughts?.toInt() == 1) {
            binding.select1.visibility = View.VISIBLE
            binding.select2.visibility = View.GONE
        } else {
            binding.select1.visibility = View.GONE
            binding.select2.visibility = View.VISIBLE
        }

        binding.select1Layout.onSingleClick {
            binding.select1.visibility = View.VISIBLE
            binding.select2.visibility = View.GONE
            // Mode 1 is written to the shared cache, to the entity passed in and to the caller
            // together, so all three agree. The popup closes only after the result returns.
            ChatViewModel.setChatAiAnswerMode(chatId,1) {
                if (it) {
                    ChatCacheData.hasThoughts = 1
                    chatInfoData.has_thoughts = "1"
                    callback(1)
                } else {
                    ToastUtils.showCenter("切换失败")
                }
                this.dismiss()
            }
        }

        binding.select2Layout.onSingleClick {
            binding.select2.visibility = View.VISIBLE
            binding.select1.visibility = View.GONE
            // This is the same flow with mode 0, but here dismiss runs as soon as the request is
            // sent, without waiting for its result.
            ChatViewModel.setChatAiAnswerMode(chatId,0) {
                if (it) {
                    ChatCacheData.hasThoughts = 0
                    chatInfoData.has_thoughts = "0"
                    callback(0)
                } else {
                    ToastUtils.showCenter("切换失败")
                }
            }
            this.dismiss()
        }

        // Touches outside the popup close it without changing the mode.
        isOutsideTouchable = true
    }
}
