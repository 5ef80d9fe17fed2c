/*
 * Adds nothing to AppCompatTextView; both constructors hand their arguments to it unchanged.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 项目里列表 / 文字的基础 View, 行为同父类
 */
public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
