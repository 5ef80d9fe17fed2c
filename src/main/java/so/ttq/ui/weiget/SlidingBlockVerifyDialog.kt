/*
 * Shows a slide-to-fit puzzle dialog: dragging the block moves the block, the puzzle piece and a
 * blue fill together, and releasing asks the verify image whether the piece fits. Both
 * constructors install the same layout and listeners and differ only in theme. After release the
 * result UI shows at once; one second later a failure resets everything through refresh, while a
 * success invokes the callback and dismisses. The hasMove flag blocks new drags during that
 * second.
 */
package so.ttq.ui.weiget

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import so.ttq.R
import so.ttq.databinding.DialogSlidingBlockVerifyBinding

/**
 * 滑动拼图验证
 */
class SlidingBlockVerifyDialog : AlertDialog {
    /**
     * Set through setCallback; invoked only on success, just before dismiss, with the value of
     * result.
     */
    private var callback: ((Boolean) -> Unit)? = null

    private val binding: DialogSlidingBlockVerifyBinding =
        DialogSlidingBlockVerifyBinding.inflate(LayoutInflater.from(context))
    /**
     * Gate for new drags: cleared on release and set back one second later by the coroutine.
     */
    private var hasMove: Boolean = true

    /**
     * 验证结果
     */
    var result: Boolean = false

    constructor(context: Context) : super(context) {
        setView(binding.root)

        binding.ivRefresh.setOnClickListener {
            binding.verifyImage.refresh()
        }

        binding.ivBlock.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false on ACTION_DOWN means the block receives no MOVE or UP events
                    // for this gesture, so a drag during the one-second result display is ignored.
                    if (!hasMove)
                        return@setOnTouchListener false
                    binding.ivBlock.setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.mipmap.ic_block_blue
                        )
                    )
                    // Consuming ACTION_DOWN is what lets the later MOVE and UP events of the
                    // gesture reach this listener.
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.tvTips.text =
                        ResourcesUtil.getString(R.string.sliding_verification)
                    // rawX is the finger's x on the screen and is treated as the right edge of the
                    // block.
                    var translationX = motionEvent.rawX
                    var maxWidth = binding.clBlock.width
                    //防止滑出边界
                    when {
                        // Clamps the right edge between the block width and the container width;
                        // e.g. with block 100 px and container 800 px, rawX 60 gives 100 (offset
                        // 0) and rawX 900 gives 800 (offset 700).
                        translationX <= binding.ivBlock.width -> translationX =
                            binding.ivBlock.width.toFloat()
                        translationX >= maxWidth -> translationX = maxWidth.toFloat()
                    }

                    //处理滑块随着手指滑动
                    binding.ivBlock.translationX =
                        translationX - binding.ivBlock.width
                    //处理拼图随着手指滑动
                    binding.verifyImage.updateX(translationX - binding.ivBlock.width)
                    //处理蓝色背景随着手指滑动
                    val layoutParams = binding.viewBg.layoutParams
                    // The fill width is twice the slider's offset after truncating it to an int;
                    // an offset of 150.7 px gives 300 px.
                    layoutParams.width = binding.ivBlock.translationX.toInt() * 2
                    binding.viewBg.layoutParams = layoutParams
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    hasMove = false
                    // Captured at release; the branch after the delay reads verifyResult again
                    // instead of this field.
                    result = binding.verifyImage.verifyResult
                    //协程：1秒后恢复状态
                    MainScope().launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            handleResult()
                        }
                        delay(1000)
                        // Set before the branch, so the block accepts drags again whether the
                        // puzzle is reset or the dialog closes.
                        hasMove = true
                        withContext(Dispatchers.Main) {
                            if (!binding.verifyImage.verifyResult) {
                                refresh()
                            } else {
                                callback?.invoke(result)
                                dismiss()
                            }
                        }

                    }
                    true
                }
                else -> true
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, with the theme passed on to AlertDialog.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setView(binding.root)

        binding.ivRefresh.setOnClickListener {
            binding.verifyImage.refresh()
        }

        binding.ivBlock.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!hasMove)
                        return@setOnTouchListener false
                    binding.ivBlock.setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.mipmap.ic_block_blue
                        )
                    )
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.tvTips.text =
                        ResourcesUtil.getString(R.string.sliding_verification)
                    var translationX = motionEvent.rawX
                    var maxWidth = binding.clBlock.width
                    //防止滑出边界
                    when {
                        translationX <= binding.ivBlock.width -> translationX =
                            binding.ivBlock.width.toFloat()
                        translationX >= maxWidth -> translationX = maxWidth.toFloat()
                    }

                    //处理滑块随着手指滑动
                    binding.ivBlock.translationX =
                        translationX - binding.ivBlock.width
                    //处理拼图随着手指滑动
                    binding.verifyImage.updateX(translationX - binding.ivBlock.width)
                    //处理蓝色背景随着手指滑动
                    val layoutParams = binding.viewBg.layoutParams
                    layoutParams.width = binding.ivBlock.translationX.toInt() * 2
                    binding.viewBg.layoutParams = layoutParams
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    hasMove = false
                    result = binding.verifyImage.verifyResult
                    //协程：1秒后恢复状态
                    MainScope().launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            handleResult()
                        }
                        delay(1000)
                        hasMove = true
                        withContext(Dispatchers.Main) {
                            if (!binding.verifyImage.verifyResult) {
                                refresh()
                            } else {
                                callback?.invoke(result)
                                dismiss()
                            }
                        }
                    }
                    true
                }
                else -> true
            }
        }
    }

    /**
     * 设置回调
     */
    fun setCallback(callback: (Boolean) -> Unit): SlidingBlockVerifyDialog {
        // Returns the dialog so the call can be chained before show.
        this.callback = callback
        return this
    }

    /**
     * 刷新状态
     */
    private fun refresh() {
        // Puts the slider, fill, tips and result row back to their initial look and asks the
        // verify image to refresh; called after a failed attempt.
        binding.verifyImage.refresh()
        binding.ivBlock.translationX = 0F
        val layoutParams = binding.viewBg.layoutParams
        layoutParams.width = 0
        binding.viewBg.layoutParams = layoutParams
        binding.ivBlock.isSelected = false
        binding.llResult.visibility = View.GONE
        binding.viewBg.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_B7F7FF
            )
        )
        binding.ivBlock.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_block_white
            )
        )
        binding.tvTips.text =
            ResourcesUtil.getString(R.string.drag_the_slider_to_the_right_to_fill_the_puzzle)
    }

    /**
     * 处理验证终极结果UI显示
     */
    private fun handleResult() {
        // Reads verifyResult for each branch; on failure the fill turns to the error color and the
        // block icon to red, while on success the fill keeps the normal color.
        binding.llResult.visibility = View.VISIBLE
        binding.ivResult.isSelected = binding.verifyImage.verifyResult
        if (binding.verifyImage.verifyResult) {
            binding.tvResult.text = ResourcesUtil.getString(R.string.verification_completed)
            binding.viewBg.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_B7F7FF
                )
            )
        } else {
            binding.tvTips.text = ResourcesUtil.getString(R.string.verification_failed)
            binding.tvResult.text =
                ResourcesUtil.getString(R.string.verification_failed_please_reverify)
            binding.viewBg.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FFC1B8
                )
            )
            binding.ivBlock.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.ic_block_red
                )
            )
        }
    }

    //清除窗口背景
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // window is nullable; clearing its background drawable leaves only the layout's own
        // background visible.
        window?.let {
            val params = it.attributes
            it.attributes = params
            it.setBackgroundDrawable(null)
        }

    }
}
