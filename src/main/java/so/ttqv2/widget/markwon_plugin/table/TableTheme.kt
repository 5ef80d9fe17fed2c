package so.ttqv2.widget.markwon_plugin.table

import android.content.Context
import android.graphics.Color

/**
 * Look of rendered tables. [tableMaxWidth] is the width a table is laid out to (its columns share
 * it equally); it can change later, e.g. to the text view's measured width, and the next layout
 * uses the new value.
 */
class TableTheme private constructor(
    val cellPadding: Int,
    val borderWidth: Int,
    val borderColor: Int,
    var maxWidth: Int
) {

    fun tableMaxWidth(width: Int): TableTheme {
        if (width > 0) maxWidth = width
        return this
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TableTheme {
            val metrics = context.resources.displayMetrics
            return TableTheme(
                cellPadding = (4 * metrics.density + 0.5f).toInt(),
                borderWidth = (metrics.density + 0.5f).toInt().coerceAtLeast(1),
                borderColor = Color.argb(0x4D, 0x80, 0x80, 0x80),
                maxWidth = metrics.widthPixels
            )
        }
    }
}
