package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 描述：this class is 心情图片的一行，RecordMoodView 每行放 ROW_COUNT 个 MoodChild，横向排开
 */
class MoodChildGroup extends LinearLayout {

    public MoodChildGroup(Context context) {
        this(context, null);
    }

    public MoodChildGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoodChildGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children sit side by side in one row; RecordMoodView sets each child's width and height.
        setOrientation(HORIZONTAL);
    }
}
