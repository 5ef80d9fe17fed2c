// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the emoticons keyboard's EmoticonsToolBarView (keyboard.*, no source here): the
 * tabs of the emoticon sets. There is one set here, so no tab is shown.
 */
public class EmoticonsToolBarView extends LinearLayout {
    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
