package so.ttq.ui.dlgs

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import so.ttq.v4.ui.home.AutoSizeUtils

/**
 * The short share image shows the photos three to a row, each a third of the width less 3dp: the
 * 3dp goes to the right of and under each cell.
 */
class ShortImageItemDecoration(private val dialog: DialogFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = AutoSizeUtils.dp2px(dialog.requireContext(), 3f)
        outRect.set(0, 0, gap, gap)
    }
}
