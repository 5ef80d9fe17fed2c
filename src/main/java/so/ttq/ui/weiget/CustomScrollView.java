/*
 * ScrollView subclass with only the code and XML-inflation constructors; all scrolling behaviour
 * is ScrollView's own.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 搜索页等的 ScrollView, BounceScrollView 在它上面加回弹
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
