package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Address input of the edit-address page; text may be pasted into it like any EditText.
 */
public class CopyEditText extends AppCompatEditText {

    public CopyEditText(Context context) {
        super(context);
    }

    public CopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
