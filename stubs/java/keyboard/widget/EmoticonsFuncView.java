// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** Stand-in for the emoticons keyboard's EmoticonsFuncView (keyboard.*, no source here): the grid of emoticons in the panel. */
public class EmoticonsFuncView extends GridView {
    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
    }
}
