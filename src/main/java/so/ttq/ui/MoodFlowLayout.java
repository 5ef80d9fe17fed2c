/*
 * Shows which moods a record holds as a wrapping row of small text labels on a white background
 * with 8dp padding. setData rebuilds the labels from scratch, going through
 * RecordMoodView.create() in its order and keeping each mood whose bits are set in the record's
 * value.
 */
package so.ttq.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import so.ttq.domain.bean.record.RecordMoodBean;
import so.ttq.ui.weiget.MoodInfo;
import so.ttq.ui.weiget.RecordMoodView;
import so.ttq.utils.DeminUtils;

/**
 * 记录里选中的心情, 每项一个文字标签, 按 RecordMoodView 的顺序
 */
public class MoodFlowLayout extends FlowLayout {

    public MoodFlowLayout(Context context) {
        this(context, null);
    }

    public MoodFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DeminUtils.dip2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
    }

    public void setData(RecordMoodBean bean) {
        // Old labels go first, so calling setData again replaces them rather than adding more.
        removeAllViews();
        int margin = DeminUtils.dip2px(getContext(), 4);
        for (MoodInfo info : RecordMoodView.create()) {
            // A mood shows when its bits meet the record's value: with value 5 and a mood of 4, 5
            // & 4 = 4 so it is kept, while a mood of 2 gives 0 and is skipped.
            if ((bean.value & info.value) == 0) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText(info.msg);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tv, lp);
        }
    }
}
