/*
 * Adds nothing to ListView; both constructors pass their arguments straight to it.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 项目里列表 / 文字的基础 View, 行为同父类
 */
public class BaseListView extends ListView {

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
