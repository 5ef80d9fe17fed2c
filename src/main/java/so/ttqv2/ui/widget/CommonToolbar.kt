/*
 * Toolbar that reads its title, back and right icons, background colour and two flags from XML
 * attributes, then inflates its layout into itself and applies them. The back button finishes the
 * host activity and can be hidden. With marginStatusBar set, the top margin follows the status-bar
 * inset whenever insets are dispatched. getStatusBarHeight is a separate lookup of the system
 * dimension, and the constructor does not use it.
 */
package so.ttqv2.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import so.ttq.R
import so.ttq.databinding.LayoutCommonToolbarBinding

class CommonToolbar : ConstraintLayout {

    lateinit var binding: LayoutCommonToolbarBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every value is copied out before the recycle below. With no attrs, title and icons come
        // back null, the flags false and the colour white.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar)
        val title = typedArray.getString(R.styleable.CommonToolbar_title)
        val goneBack = typedArray.getBoolean(R.styleable.CommonToolbar_goneBack, false)
        val marginStatusBar =
            typedArray.getBoolean(R.styleable.CommonToolbar_marginStatusBar, false)
        val backImage = typedArray.getDrawable(R.styleable.CommonToolbar_backImage)
        val rightImage = typedArray.getDrawable(R.styleable.CommonToolbar_rightImage)
        val color = typedArray.getColor(
            R.styleable.CommonToolbar_bgColor,
            ContextCompat.getColor(context, com.belbefen.common.R.color.white)
        )
        typedArray.recycle()

        binding = LayoutCommonToolbarBinding.inflate(LayoutInflater.from(context), this)

        if (marginStatusBar) {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // 更新 View 的 Margin
                val layoutParams = view.layoutParams as MarginLayoutParams
                // Also sets the left, right and bottom margins to zero. A 24 px status bar gives a
                // top margin of 24.
                layoutParams.setMargins(0, statusBarInsets.top, 0, 0)
                view.layoutParams = layoutParams

                insets // 必须返回 insets，否则子 View 收不到通知
            }
        }
        setBackgroundColor(color)

        binding.title.text = title
        binding.back.visibility = if (goneBack) GONE else VISIBLE
        binding.back.setOnClickListener {
            // Only a context that is itself an Activity is finished; with any other context the
            // click does nothing.
            if (context is Activity) context.finish()
        }
        backImage?.let {
            binding.back.setImageDrawable(it)
        }
        rightImage?.let {
            binding.rightImage.setImageDrawable(it)
        }
    }

    // 获取状态栏高度
    fun getStatusBarHeight(context: Context): Int {
        // A return of 0 means the dimension was not found, and the height then stays 0.
        val resourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }
}
