/*
 * Watches the back key through onKeyPreIme, which runs before the input method handles the key. On
 * its release it passes the view id and current text to the listener, and still passes the key on
 * to super so the keyboard closes as usual.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that tells a listener when the soft keyboard is closed with the back key, so the screen
 * can take the value the user typed.
 */
public class MonitorEditText extends AppCompatEditText {

    private OnKeyBoardHideListener onKeyBoardHideListener;

    public MonitorEditText(Context context) {
        super(context);
    }

    public MonitorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is reported, so one press calls the listener once; without a listener the
        // key just passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onKeyBoardHideListener != null) {
            // String.valueOf turns a null text into the string "null".
            onKeyBoardHideListener.onKeyBoardHide(getId(), String.valueOf(getText()));
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyBoardHideListener {
        void onKeyBoardHide(int editId, String text);
    }
}
