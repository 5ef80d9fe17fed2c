// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the emoticons keyboard's SoftKeyboardSizeWatchLayout (keyboard.*, no source here):
 * watches the visible window frame and tells its listeners when the soft keyboard opens (with its
 * height) and closes.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {
    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }

    private final List<OnResizeListener> listeners = new ArrayList<>();
    /** Height of the open soft keyboard, 0 while it is closed. */
    protected int softKeyboardHeight;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            int screenHeight = getRootView().getHeight();
            int height = screenHeight - frame.bottom;
            if (height > screenHeight / 4) {
                if (height != softKeyboardHeight) {
                    softKeyboardHeight = height;
                    for (OnResizeListener listener : listeners) listener.OnSoftPop(height);
                }
            } else if (softKeyboardHeight != 0) {
                softKeyboardHeight = 0;
                for (OnResizeListener listener : listeners) listener.OnSoftClose();
            }
        });
    }

    public void addOnResizeListener(OnResizeListener listener) {
        listeners.add(listener);
    }
}
