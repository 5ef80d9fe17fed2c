package so.ttq.ui.dlgs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The long share image lists every photo one under the other; the list itself doesn't scroll, so the
 * whole column goes into the picture.
 */
class LongImageLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    override fun canScrollVertically(): Boolean = false
}
