/*
 * A ListView that adds a blank 5px header and a blank 20px footer as spacing at construction, and
 * records where each touch gesture starts. dispatchTouchEvent stores the ACTION_DOWN coordinates
 * before normal handling. The distance helpers measure from that point to a later event, and
 * getMoveDirection turns the result into a direction code.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class SpecialTouchListView extends ListView {
    private int mFastPosition;
    private float mTouchDownX;
    private float mTouchDownY;
    private boolean mNotDispatchTouchEvent;
    private boolean canTouch;

    public SpecialTouchListView(Context context) {
        this(context, null);
    }

    public SpecialTouchListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTouchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeadView(context);
    }

    private void initHeadView(Context context) {
        View v = new View(context);
        v.setBackgroundColor(0x00000000);
        // The spacers are added in the constructor, so they are in place before any adapter is
        // set; their heights are raw pixels.
        addHeaderView(v);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            // Falls back to default params when the view has none yet.
            layoutParams = generateDefaultLayoutParams();
        }
        layoutParams.height = 5;
        v.setLayoutParams(layoutParams);

        View bootV = new View(context);
        bootV.setBackgroundColor(0x00000000);
        addFooterView(bootV);
        layoutParams = bootV.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = generateDefaultLayoutParams();
        }

        layoutParams.height = 20;
        bootV.setLayoutParams(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event moves the start point; later events in the gesture are measured
        // against it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchDownX = ev.getX();
            mTouchDownY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    private int calculateDistanceY(MotionEvent ev) {
        // Positive when the finger has moved up, since the start Y minus the current Y grows as Y
        // shrinks.
        return (int) (mTouchDownY - ev.getY());
    }

    private int calculateDistanceX(MotionEvent ev) {
        return (int) (mTouchDownX - ev.getX());
    }

    private int getMoveDirection(MotionEvent ev) {
        int x = calculateDistanceX(ev);
        int y = calculateDistanceY(ev);
        // The axis with the larger movement decides, and a tie counts as vertical. Down at (100,
        // 200) and now at (40, 190) gives x 60 and y 10, so the result is 0.
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 0) {
                return 0;//left
            } else {
                return 1;//right
            }
        } else {
            if (y > 0) {
                return 2;//up
            } else {
                return 3;//down
            }
        }
    }

}
