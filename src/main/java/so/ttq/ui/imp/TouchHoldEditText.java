/*
 * An EditText whose touch handling can be switched off: while isTouchable is false, onTouchEvent
 * returns false without calling super, so a tap is not consumed and the field's own touch
 * handling, such as taking focus or placing the cursor, does not run.
 */
package so.ttq.ui.imp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class TouchHoldEditText extends AppCompatEditText {
    /**
     * Defaults to false, so touches are ignored until setTouchable(true) is called.
     */
    private boolean isTouchable;

    public TouchHoldEditText(Context context) {
        super(context);
    }

    public TouchHoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchable) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    /**
     * if touchable, do super onTouchEvent(event). otherwise, return false
     *
     * @param isTouchable
     */
    public void setTouchable(boolean isTouchable) {
        this.isTouchable = isTouchable;
    }
}
