/*
 * A popup menu of message actions that is placed beside an anchor view. create() inflates the
 * layout, picks a background from isOneself and sets the window as focusable with outside touches
 * enabled. The showX toggles hide or reveal action rows and must run before show(), since show()
 * measures the content to place it. show() wires each row to report its ClickType through
 * clickCallback and then dismiss, and puts the popup near the right or left screen edge just above
 * the anchor.
 */
package so.ttq.dialog.imp

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils

import so.ttq.R
import so.ttq.databinding.PopupWithdrawBinding
import so.ttq.ui.weiget.BasePopupWindow
import so.ttqv2.exts.onSingleClick

class WithdrawPopupWindow(val binding: PopupWithdrawBinding, val context: Context) :
    BasePopupWindow(context) {

    /**
     * Receives the chosen action before the popup dismisses; when null, a tap only dismisses.
     */
    var clickCallback: ((ClickType) -> Unit)? = null

    companion object {
        /**
         * isOneself here only selects the background; show() takes its own flag for the horizontal
         * side.
         */
        fun create(context: Context, isOneself: Boolean): WithdrawPopupWindow {
            val binding = PopupWithdrawBinding.inflate(LayoutInflater.from(context), null, false)
            binding.popupLayout.setBackgroundResource(
                if (isOneself) R.mipmap.bg_pop_to_action
                else R.mipmap.bg_pop_form_action
            )
            return WithdrawPopupWindow(binding, context).apply {
                this.setBackgroundDrawable(null)
                this.contentView = binding.root
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.isFocusable = true
                this.isOutsideTouchable = true
            }
        }
    }

    enum class ClickType {
        Withdraw,
        Delete,
        Quote,
        Copy,
        Save,
        Collect,
        AudioToText,
    }

    fun show(view: View, isOneself: Boolean) {
        if (!isOneself) {
            ScreenUtils.getScreenWidth()
        }
        // Listeners are assigned again on every show() call, so whatever the callback holds at tap
        // time is what gets invoked.
        binding.tvWithdraw.onSingleClick {
            clickCallback?.invoke(ClickType.Withdraw)
            dismiss()
        }
        binding.tvQuote.onSingleClick {
            clickCallback?.invoke(ClickType.Quote)
            dismiss()
        }
        binding.tvCopy.onSingleClick {
            clickCallback?.invoke(ClickType.Copy)
            dismiss()
        }
        binding.tvSave.onSingleClick {
            clickCallback?.invoke(ClickType.Save)
            dismiss()
        }
        binding.tvCollect.onSingleClick {
            clickCallback?.invoke(ClickType.Collect)
            dismiss()
        }
        binding.tvDelete.onSingleClick {
            clickCallback?.invoke(ClickType.Delete)
            dismiss()
        }
        // A plain click listener found by id; the !! throws if the inflated layout lacks
        // tv_audio_to_text.
        binding.root.findViewById<TextView>(R.id.tv_audio_to_text)!!.setOnClickListener {
            clickCallback?.invoke(ClickType.AudioToText)
            dismiss()
        }
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Holds the anchor's top y-coordinate in the window, not its height.
        val viewHeight = location[1]
        // Measuring with UNSPECIFIED fills measuredWidth before the window is shown, which the
        // right-side x offset needs; rows set to GONE are left out of that width.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // With a 1080px screen, a 400px popup and dp_40 resolving to 100px, the right-side x is
        // 1080-400-100=580, so the popup's right edge sits dp_40 from the screen edge; y is the
        // anchor top minus dp_64, so the popup sits above the anchor.
        showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            if (isOneself) ScreenUtils.getScreenWidth() - binding.root.measuredWidth - context.resources.getDimensionPixelOffset(
                R.dimen.dp_40
            ) else {
                context.resources.getDimensionPixelOffset(R.dimen.dp_40)
            },
            viewHeight - context.resources.getDimensionPixelOffset(R.dimen.dp_64)
        )
    }

    /**
     * GONE removes the row from layout and measurement; calling this after show() does not move
     * the popup.
     */
    fun showAudioToText(isShow: Boolean) {
        binding.tvAudioToText.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showWithdraw(isShow: Boolean) {
        binding.withdrawLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showDelete(isShow: Boolean) {
        binding.deleteLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    fun showQuote(isShow: Boolean) {
        binding.quoteLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showCopy(isShow: Boolean) {
        binding.copyLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showSave(isShow: Boolean) {
        binding.saveLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
