package so.ttqv2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Holds a ViewPager2 (a banner) that sits inside another pager: a drag along the inner pager's
 * orientation stays with it while it can still scroll that way; other drags go to the parents.
 */
class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private fun innerPager(): ViewPager2? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) return child
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = innerPager()
        if (pager == null || !pager.isUserInputEnabled) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val along = if (horizontal) dx else dy
                val across = if (horizontal) dy else dx
                if (abs(along) > touchSlop || abs(across) > touchSlop) {
                    // Negative direction checks whether the pager can go forward (content moves
                    // against the finger).
                    val canScroll = if (horizontal) pager.canScrollHorizontally(-along.toInt().coerceIn(-1, 1))
                    else pager.canScrollVertically(-along.toInt().coerceIn(-1, 1))
                    parent.requestDisallowInterceptTouchEvent(abs(along) > abs(across) && canScroll)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
