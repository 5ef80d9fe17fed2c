/*
 * Wraps the keyboard's input connection so that deleting one character before the cursor arrives
 * as a DEL key press and release, not as a direct text edit.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 软键盘的删除也发出 KEYCODE_DEL 按键事件 (有的输入法只调 deleteSurroundingText),
 * 这样 OnKeyListener 总能收到退格
 */
public class BackspaceEditText extends AppCompatEditText {

    public BackspaceEditText(Context context) {
        super(context);
    }

    public BackspaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // When the base view offers no connection, no wrapper is made and null is returned.
        if (target == null) {
            return null;
        }
        // The wrapper passes every other call straight to the real connection.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a single-character backward delete is converted; longer or forward
                // deletions go through unchanged. The result is true only if both key events were
                // accepted, and the up event is not sent when the down event is refused.
                if (beforeLength == 1 && afterLength == 0) {
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
