package so.ttqv2.ui.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Vertical wheel for picker lists: the row nearest the centre snaps into place and is drawn full
 * size, rows further out shrink and fade. When scrolling settles the centred row is reported to
 * the [OnSelectedViewListener].
 */
class PickerLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    interface OnSelectedViewListener {
        fun onSelectedView(view: View?, position: Int)
    }

    /**
     * Created when the manager is put on a RecyclerView.
     */
    var mLinearSnapHelper: LinearSnapHelper? = null
        private set
    private var onSelectedViewListener: OnSelectedViewListener? = null

    fun setOnSelectedViewListener(listener: OnSelectedViewListener?) {
        onSelectedViewListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (mLinearSnapHelper == null) {
            mLinearSnapHelper = LinearSnapHelper().also { it.attachToRecyclerView(view) }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        scaleChildren()
        return scrolled
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = mLinearSnapHelper?.findSnapView(this) ?: return
            onSelectedViewListener?.onSelectedView(snapView, getPosition(snapView))
        }
    }

    private fun scaleChildren() {
        val centre = height / 2f
        if (centre <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCentre = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // 1 at the centre, falling to 0.5 at the edges.
            val fraction = 1f - 0.5f * min(1f, abs(centre - childCentre) / centre)
            child.scaleX = fraction
            child.scaleY = fraction
            child.alpha = fraction
        }
    }
}
