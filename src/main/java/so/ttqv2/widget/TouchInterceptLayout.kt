/*
 * A LinearLayout that reports each touch event passing through it to an optional listener before
 * normal dispatch, flagging whether a finger is down or moving. The listener only observes, so
 * touch handling by children stays unchanged.
 */
package so.ttqv2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchInterceptLayout : LinearLayout {

    interface onTouchInterceptListener {
        fun touchIntercept(isTouching: Boolean, ev: MotionEvent?)
    }

    private var mListener: onTouchInterceptListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // isTouching is true only for ACTION_DOWN and ACTION_MOVE; UP, CANCEL, pointer actions and
        // a null event report false.
        mListener?.touchIntercept(
            ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE,
            ev
        )
        return super.dispatchTouchEvent(ev)
    }

    fun getTouchInterceptListener(): onTouchInterceptListener? = mListener

    fun setTouchInterceptListener(listener: onTouchInterceptListener?) {
        this.mListener = listener
    }

}
