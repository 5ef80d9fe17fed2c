/*
 * Toolbar subclass with only the code and XML-inflation constructors, both passing straight
 * through to the androidx Toolbar.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * 各页面顶栏 (actionbar_type1/2/3) 里的 Toolbar, 行为同 androidx Toolbar
 */
public class BaseToolbar extends Toolbar {

    public BaseToolbar(Context context) {
        super(context);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
