package so.ttq.ui.dlgs

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import so.ttq.v4.ui.home.AutoSizeUtils

/** A 3dp gap under each photo of the long share image but the last. */
class LongImageItemDecoration(private val dialog: DialogFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (last) 0 else AutoSizeUtils.dp2px(dialog.requireContext(), 3f))
    }
}
