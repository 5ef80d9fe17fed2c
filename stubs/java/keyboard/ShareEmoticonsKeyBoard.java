// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import so.ttq.databinding.ViewKeyboardShareBinding;

/**
 * Stand-in for the customised emoticons keyboard's ShareEmoticonsKeyBoard (keyboard.*, no source
 * here): the input bar of the new-post screen (layout view_keyboard_share, no send button) with
 * the emoticon panel.
 */
public class ShareEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    public ShareEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateKeyboardBar(LayoutInflater inflater) {
        ViewKeyboardShareBinding bar = ViewKeyboardShareBinding.inflate(inflater, this, true);
        init(bar.getRoot(), bar.etChat, null, bar.btnFace, bar.lyKvml);
    }
}
