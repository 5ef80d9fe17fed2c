// Stand-in for SuspensionIndexBar (renamed indexlib), not served here; see the class comment.
package indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.domain.bean.other.AtuserInfoBean;

/**
 * Stand-in for the renamed SuspensionIndexBar's IndexBar (indexlib.*, no source here): the letter
 * column beside the user list. The users are sorted by the first letter of their nickname (other
 * names under "#", last); touching a letter shows it in the hint view and scrolls the list to its
 * first user.
 */
public class IndexBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private List<AtuserInfoBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setIndexes();
    }

    /** The index letter of a user: the upper-case first letter of the nickname, else "#". */
    public static String tagOf(AtuserInfoBean user) {
        String name = user.nickName == null ? "" : user.nickName.trim();
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    /** True shows only the letters that some user has. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        setIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        return this;
    }

    /** Sorts the given list in place by index letter and uses it for the jumps. */
    public IndexBar setmSourceDatas(List<AtuserInfoBean> datas) {
        sourceDatas = datas;
        Collections.sort(datas, (a, b) -> LETTERS.indexOf(tagOf(a)) - LETTERS.indexOf(tagOf(b)));
        setIndexes();
        return this;
    }

    private void setIndexes() {
        indexes.clear();
        for (char letter : LETTERS.toCharArray()) indexes.add(String.valueOf(letter));
        if (needRealIndex) {
            List<String> real = new ArrayList<>();
            for (AtuserInfoBean user : sourceDatas) if (!real.contains(tagOf(user))) real.add(tagOf(user));
            indexes.retainAll(real);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) return;
        float gap = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + gap * i + gap / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            if (pressedShowTextView != null) pressedShowTextView.setVisibility(GONE);
            return true;
        }
        float gap = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        int index = Math.max(0, Math.min(indexes.size() - 1, (int) ((event.getY() - getPaddingTop()) / gap)));
        String letter = indexes.get(index);
        setBackgroundColor(Color.argb(0x22, 0, 0, 0));
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(letter);
        }
        for (int i = 0; layoutManager != null && i < sourceDatas.size(); i++) {
            if (letter.equals(tagOf(sourceDatas.get(i)))) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
        return true;
    }
}
