// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the emoticons keyboard's FuncLayout (keyboard.*, no source here): the panel under
 * the input bar (the emoticon grid), hidden until the face button opens it; listeners hear when
 * it opens and closes.
 */
public class FuncLayout extends LinearLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public void open(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener listener : listeners) listener.OnFuncPop(height);
    }

    public void close() {
        if (!isOpen()) return;
        setVisibility(GONE);
        for (OnFuncKeyBoardListener listener : listeners) listener.OnFuncClose();
    }
}
