/*
 * Builds one TextView row per comment inside a vertical LinearLayout and rebuilds every row on
 * each setDatas call. Each row reports to the single OnClickListener in three ways: a tap on the
 * nickname span, a tap on the row, and a long press on the row. The index passed is the comment's
 * position in the list given to setDatas.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.entry.CommentEntry;
import so.ttq.ui.SpannableClickable;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.DeminUtils;

/**
 * 分享下的热门评论列表: 每条一行 "昵称: 内容", 昵称可点 (onItemClickable 给出会员 id),
 * 点整行 onItemClick, 长按 onItemLongClick (都给出序号)
 */
public class CommentListView extends LinearLayout {

    public interface OnClickListener {
        void onItemClick(int index);

        void onItemClickable(String id);

        void onItemLongClick(int index);
    }

    private OnClickListener mListener;
    private NewShareBean mShare;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * 评论所属的分享
     */
    public void setData(NewShareBean share) {
        mShare = share;
    }

    public void setDatas(List<? extends CommentEntry> comments) {
        // Old rows are removed first, so passing null leaves the view empty.
        removeAllViews();
        if (comments == null) {
            return;
        }
        // Computed once, then reused for the top and bottom padding of every row.
        int padding = DeminUtils.dip2px(getContext(), 3);
        for (int i = 0; i < comments.size(); i++) {
            addView(createItem(comments.get(i), i, padding));
        }
    }

    private View createItem(final CommentEntry comment, final int index, int padding) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(0, padding, 0, padding);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null nickname becomes an empty string, which gives a zero-length span and a row that
        // begins with ": ".
        String name = comment.nickname == null ? "" : comment.nickname;
        builder.append(name);
        // The span covers exactly the nickname characters, so only a tap on the name reports the
        // member id.
        builder.setSpan(new SpannableClickable(Color.parseColor("#3a7dbc")) {
            @Override
            public void onClick(View widget) {
                if (mListener != null) {
                    // String.valueOf turns memberId into the text the listener receives.
                    mListener.onItemClickable(String.valueOf(comment.memberId));
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(": ");
        if (comment.content != null) {
            builder.append(comment.content);
        }
        tv.setText(builder);
        tv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // Each row captures its own index, so the value stays the position from the setDatas call
        // that built that row.
        tv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(index);
            }
        });
        tv.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onItemLongClick(index);
            }
            // Returning true consumes the long press, so a row click does not also fire when the
            // finger lifts.
            return true;
        });
        return tv;
    }
}
