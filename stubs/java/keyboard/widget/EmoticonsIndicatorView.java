// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the emoticons keyboard's EmoticonsIndicatorView (keyboard.*, no source here): the
 * page dots of the panel. The panel here is one scrolling grid, so there are no pages to mark.
 */
public class EmoticonsIndicatorView extends LinearLayout {
    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
