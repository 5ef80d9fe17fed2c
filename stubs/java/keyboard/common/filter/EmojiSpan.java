// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.common.filter;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Stand-in for the emoticons keyboard's EmojiSpan (keyboard.*, no source here): shows a drawable (bounds set by the caller) in place of text. */
public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
