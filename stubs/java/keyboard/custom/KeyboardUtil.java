// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.custom;

import android.app.Activity;
import android.widget.EditText;

import keyboard.utils.EmoticonsKeyboardUtils;

/** Stand-in for the emoticons keyboard's KeyboardUtil (keyboard.*, no source here): brings up the keyboard for one input of an activity. */
public class KeyboardUtil {
    private final Activity activity;
    private final EditText editText;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void showKeyboard() {
        if (activity.isFinishing()) return;
        editText.setSelection(editText.length());
        EmoticonsKeyboardUtils.openSoftKeyboard(editText);
    }
}
