/*
 * View extensions for input and motion: a debounced click listener, scroll-by-one helpers built on
 * a LinearLayoutManager's first and last visible positions, EditText watchers that keep a unit
 * suffix at the end or cap length by escaped size, and translationY slide animations. The unit
 * watcher removes itself around its own setText calls so they do not re-enter it, while the length
 * watcher lets the re-entry happen and simply records the restored text.
 */
package so.ttqv2.exts

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun View.onSingleClick(onSingleClick: (View) -> Unit) {
    // lastTime lives in this closure, so each call gets its own window; clicks within 500 ms of
    // the last accepted click are ignored.
    var lastTime = 0L
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > 500L) {
            lastTime = currentTime
            onSingleClick(v)
        }
    }
}

/**
 * Returns 0 when there is no layout manager or it is not a LinearLayoutManager.
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int =
    if (layoutManager != null && layoutManager is LinearLayoutManager) {
        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    } else 0

fun RecyclerView.findLastVisibleItemPosition(): Int =
    if (layoutManager != null && layoutManager is LinearLayoutManager) {
        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    } else 0

/**
 * Brings the item just before the first visible one into view; nothing happens when the first
 * visible position is 0 or less.
 */
fun RecyclerView.scrollToPrevView() {
    if (findFirstVisibleItemPosition() > 0) {
        smoothScrollToPosition(findFirstVisibleItemPosition() - 1)
    }
}

/**
 * Stops once the last visible item is already the adapter's final item.
 */
fun RecyclerView.scrollToNextView() {
    if (adapter != null && findLastVisibleItemPosition() < adapter!!.itemCount - 1) {
        smoothScrollToPosition(findLastVisibleItemPosition() + 1)
    }
}

/**
 * The lambda's Boolean result is discarded; only onTextChanged forwards, and the other two
 * callbacks do nothing.
 */
fun EditText.listenerTextChange(onTextChangeListener: (text: CharSequence, start: Int, before: Int, count: Int) -> Boolean) {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChangeListener(s, start, before, count)
        }
    }
    addTextChangedListener(textWatcher)
}


fun EditText.addUnit(addUnit: String) {
    // An empty field is seeded with the unit alone.
    if (text == null || text!!.toString().isEmpty()) {
        setText(addUnit)
    }

    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(inputContent: Editable?) {
            if (inputContent == null) return
            // Removing the watcher around setText keeps these edits from re-triggering
            // afterTextChanged; it is re-added at the end.
            removeTextChangedListener(this)
            // Text that is only the unit, ignoring surrounding whitespace, is cleared.
            if (inputContent.toString().trim() == addUnit) {
                setText("")
            } else {
                val inputString = inputContent.toString()
                // Only rewrite the text when it does not already end with the unit
                if (!(inputString.length - addUnit.length > 0
                    && inputString.substring(inputString.length - addUnit.length, inputString.length) == addUnit)
                ) {
                    // Strips every occurrence of the unit and appends one; for example, unit "kg"
                    // and text "5kg6" become "56kg", with the cursor at 2, just before the unit.
                    val string = inputString.replace(
                        addUnit,
                        ""
                    ) + addUnit
                    setText(string)
                    var selectionStartPosition = string.length - addUnit.length
                    if (selectionStartPosition < 0) {
                        selectionStartPosition = 0
                    }
                    Selection.setSelection(getText() as Spannable?, selectionStartPosition)
                }
            }
            addTextChangedListener(this)
        }
    }
    addTextChangedListener(watcher)
}

fun EditText.setMaxLength(length: Int, lenListener: ((Int) -> Unit)? = null) {
    // Replaces any existing input filters with a single char-count filter.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    var lastS = ""
    var lastLen = 0
    listenerTextChange { s, _, _, _ ->
        val illegalNumber = length - ((s.toString().encodeUTF8()?.length) ?: 0)
        if (illegalNumber < 0) {
            lenListener?.invoke(lastLen)
            // On overflow the last accepted text is restored and the listener gets the previous
            // remaining count; this setText re-enters the lambda, which then records the restored
            // text as accepted.
            setText(lastS)
            setSelection(lastS.length)
            return@listenerTextChange false
        } else {
            lastLen = illegalNumber
            lenListener?.invoke(illegalNumber)
            lastS = s.toString()
        }
        false
    }
}

fun View.openToBottomAnim(
    duration: Long = 500,
    animatorListenerAdapter: AnimatorListenerAdapter? = null
) {
    // Starts one view height below the resting position and slides up to 0; height is read at call
    // time, so a view not yet laid out has height 0 and does not move.
    val animator =
        ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f)

    animator.duration = duration
    animatorListenerAdapter?.let {
        animator.addListener(it)
    }
    animator.start()

}

fun View.closeToBottomAnim(
    duration: Long = 500,
    animatorListenerAdapter: AnimatorListenerAdapter? = null
) {
    // Slides from the resting position down by the view's own height, and the view stays
    // translated there after the animation ends.
    val animator =
        ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat())

    animator.duration = duration
    animatorListenerAdapter?.let {
        animator.addListener(it)
    }
    animator.start()

}
