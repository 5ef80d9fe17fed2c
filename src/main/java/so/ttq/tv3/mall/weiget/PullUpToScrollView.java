package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll page of PullUpToScrollLodeLoadMore (the goods detail web page goes in here). The parent
 * switches pages when this view cannot scroll further.
 */
public class PullUpToScrollView extends ScrollView {

    public PullUpToScrollView(Context context) {
        super(context);
    }

    public PullUpToScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
