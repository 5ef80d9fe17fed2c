package so.ttqv2.ui.widget.expandtext

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text shown folded to [COLLAPSED_LINES] lines; a tap outside its links unfolds it, another folds
 * it again. Clickable spans in the content stay clickable.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            // A tapped link is left selected by LinkMovementMethod: that tap was the link's alone.
            if (hasSelection()) return@setOnClickListener
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    /**
     * Shows [content] folded.
     */
    fun setContent(content: CharSequence) {
        expanded = false
        maxLines = COLLAPSED_LINES
        text = content
    }

    companion object {
        const val COLLAPSED_LINES = 2
    }
}
