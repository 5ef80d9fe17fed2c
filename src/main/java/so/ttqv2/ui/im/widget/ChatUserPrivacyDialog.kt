/*
 * Bottom-anchored dialog with a switch for the hospital AI chat bot anonymous setting. On creation
 * it loads the stored value through ChatViewModel. Each tap sends the new value, passes the
 * returned value to callback and, if the two differ, flips the switch back. The subtitle and
 * content text show color_333333 when the switch is on and color_808080 when it is off.
 */
package so.ttqv2.ui.im.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.luck.picture.lib.tools.ScreenUtils

import so.ttq.R
import so.ttq.databinding.DialogChatUserPrivacyBinding
import so.ttq.utils.ToastUtils
import so.ttqv2.ui.im.ChatViewModel

class ChatUserPrivacyDialog(val dialogContext: Context, val callback: (Boolean) -> Unit) : AlertDialog(dialogContext) {

    private val viewModel = ChatViewModel()

    init {
        val binding = DialogChatUserPrivacyBinding.inflate(LayoutInflater.from(context), null, false)
        // The load is asynchronous; until it returns, the switch keeps whatever state the layout
        // gives it, and this callback sets the text colors itself.
        viewModel.getHospitalAiChatBotAnonymous {
            binding.userPrivacySwitch.isChecked = it
            if (it) {
                binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            } else {
                binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
                binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
            }
        }

        // A click has already toggled the switch, so isChecked here is the requested value.
        // Disabling the switch until the reply arrives keeps a second request from starting.
        binding.userPrivacySwitch.setOnClickListener {
            binding.userPrivacySwitch.isEnabled = false
            val currentStatus = binding.userPrivacySwitch.isChecked
            viewModel.setHospitalAiChatBotAnonymous(currentStatus) {
                callback(it)
                // For example, if the user turns the switch on (true) and the call returns false,
                // the toast shows. Setting isChecked to false then fires the change listener
                // below, which greys the text again.
                if (it != currentStatus) {
                    ToastUtils.show("设置失败, 请检查网络")
                    binding.userPrivacySwitch.isChecked = it
                }
                binding.userPrivacySwitch.isEnabled = true
            }
        }
        // This listener handles both user toggles and programmatic resets, keeping the colors
        // matched to the switch.
        binding.userPrivacySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            } else {
                binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
                binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
            }
        }

        binding.closeTv.setOnClickListener {
            dismiss()
        }

        setView(binding.root)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Window settings are applied after super.show(), once the window exists. They remove the
     * default background, pin the dialog to the bottom with BottomDialogAnimation, stretch it to
     * the full screen width and size its height to the content.
     */
    override fun show() {
        super.show()
        window?.let {
            it.setBackgroundDrawable(null)
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialogAnimation)
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth(dialogContext)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }
}
