/*
 * Keeps the cursor pinned to the end of the text. Each selection change that does not sit at the
 * end, from a tap, a drag or arrow keys, is moved back there.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose cursor always stays after the last character, so input is always appended.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // The check ends the recursion: setSelection calls onSelectionChanged again with both ends
        // at the length, which then does nothing; e.g. a tap at 2 in "hello" moves the cursor to
        // 5.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }
}
