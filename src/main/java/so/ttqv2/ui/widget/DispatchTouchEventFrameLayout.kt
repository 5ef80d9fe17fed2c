/*
 * Passes each touch event first to the optional eventHandle lambda, so outside code can consume
 * touches before this FrameLayout and its children see them.
 */
package so.ttqv2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

//可用于拦截TOUCH_EVENT的FrameLayout
class DispatchTouchEventFrameLayout : FrameLayout {

    var eventHandle: ((event: MotionEvent?) -> Boolean)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A true result consumes the event and skips normal dispatch. A false result, or no handler,
     * falls through to FrameLayout's own dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val eventHandle = this.eventHandle
        if (eventHandle != null) {
            val dispatchTouchEvent: Boolean = eventHandle.invoke(ev)
            if (dispatchTouchEvent)
                return dispatchTouchEvent
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

}
