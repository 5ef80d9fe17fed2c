/*
 * A badge TextView that shows a count, writes counts above a cap as "cap+", and hides itself when
 * the count is zero. The initial count and the cap (default 99) come from layout attributes.
 * show(int) can be called from any thread, because off the UI thread it posts the update to the
 * view.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.R;

public class NotifyCountTextView extends TextView {


    private int count;
    private int maxCount;


    public NotifyCountTextView(Context context) {
        this(context, null);
    }

    public NotifyCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr, 0);
        init(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotifyCountTextView, defStyleAttr, defStyleRes);
        this.count = typedArray.getInt(R.styleable.NotifyCountTextView_notifyCount, 0);
        this.maxCount = typedArray.getInt(R.styleable.NotifyCountTextView_maxCount, 99);//默认99
        // Applies the attribute count during construction, before init sets the centre gravity.
        show(this.count);
        typedArray.recycle();


    }

    private void init(Context context) {
        this.setGravity(Gravity.CENTER);
    }

    /**
     * Only updates the text and leaves visibility alone. For example, 0 gives "", 99 with the
     * default cap gives "99", and 150 gives "99+".
     */
    public void setNotifyCount(int count) {
        this.count = count;

        String temp;
        if (count == 0)
            temp = "";
        else if (count > this.maxCount) {
            temp = this.maxCount + "+";
        } else {
            temp = count + "";
        }

        this.setText(temp);
    }

    public int getNotifyCount() {
        return this.count;
    }

    /**
     * Makes the view visible without reformatting the text. A zero count is blanked first.
     */
    public void show() {
        if (this.count == 0)
            this.setText("");
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the badge's layout space, so the views around it do not shift.
        this.setVisibility(View.INVISIBLE);
    }

    public void show(final int count) {

        // In the layout editor the update is applied directly, without the thread check.
        if (this.isInEditMode()) {
            disposeShow(count);
        } else if (ThreadKit.currentThreadIsUi()) {
            disposeShow(count);
        } else {
            // Off the UI thread, the update runs later on the view's message queue.
            // removeCallbacks(this) then drops any remaining copy of this runnable.
            this.post(new Runnable() {
                @Override
                public void run() {
                    disposeShow(count);
                    removeCallbacks(this);
                }
            });
        }
    }

    /**
     * Stores and formats the count first, then decides visibility from the stored value, so a
     * count of 0 always ends up hidden.
     */
    private void disposeShow(int count) {
        this.setNotifyCount(count);
        if (this.count == 0)
            this.hide();
        else
            this.show();
    }
}
