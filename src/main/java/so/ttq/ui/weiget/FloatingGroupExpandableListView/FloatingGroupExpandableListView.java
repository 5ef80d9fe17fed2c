package so.ttq.ui.weiget.FloatingGroupExpandableListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group at the top of the list pinned while its
 * children scroll under it; the next group's header pushes it out. A tap on the pinned header acts
 * like a tap on that group.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    private WrapperExpandableListAdapter mAdapter;
    private OnGroupClickListener mGroupClickListener;
    private View mFloatingView;
    private int mFloatingGroup = -1;
    private int mFloatingTop;
    /**
     * Where a touch began on the pinned header, or -1; a touch that moves past the slop scrolls.
     */
    private float mTapDownY = -1;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(WrapperExpandableListAdapter adapter) {
        mAdapter = adapter;
        mFloatingView = null;
        mFloatingGroup = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        mGroupClickListener = onGroupClickListener;
        super.setOnGroupClickListener(onGroupClickListener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!updateFloatingView()) {
            return;
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), mFloatingTop);
        mFloatingView.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Builds and places the pinned header for the group at the first visible position; false when
     * there is none to draw (no adapter, empty list, or the group's own header is fully in view).
     */
    private boolean updateFloatingView() {
        if (mAdapter == null || getChildCount() == 0 || mAdapter.getGroupCount() == 0) {
            return false;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        if (group < 0 || !isGroupExpanded(group)) {
            return false;
        }
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= getPaddingTop()) {
            return false;
        }
        mFloatingView = mAdapter.getGroupView(group, true, group == mFloatingGroup ? mFloatingView : null, this);
        mFloatingGroup = group;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mFloatingView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mFloatingView.layout(0, 0, width, mFloatingView.getMeasuredHeight());
        mFloatingTop = getPaddingTop();
        // The next group's header pushes the pinned one up.
        if (group + 1 < mAdapter.getGroupCount()) {
            int index = getFlatListPosition(getPackedPositionForGroup(group + 1)) - getFirstVisiblePosition();
            if (index >= 0 && index < getChildCount()) {
                int nextTop = getChildAt(index).getTop();
                if (nextTop < mFloatingTop + mFloatingView.getMeasuredHeight()) {
                    mFloatingTop = nextTop - mFloatingView.getMeasuredHeight();
                }
            }
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTapDownY = inFloatingView(ev) ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTapDownY >= 0 && Math.abs(ev.getY() - mTapDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mTapDownY = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTapDownY >= 0 && inFloatingView(ev)) {
                    mTapDownY = -1;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    onFloatingGroupClick(mFloatingGroup);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean inFloatingView(MotionEvent ev) {
        return mFloatingGroup >= 0 && updateFloatingView()
                && ev.getY() >= mFloatingTop && ev.getY() < mFloatingTop + mFloatingView.getHeight();
    }

    private void onFloatingGroupClick(int group) {
        boolean handled = mGroupClickListener != null
                && mGroupClickListener.onGroupClick(this, mFloatingView, group, mAdapter.getGroupId(group));
        if (!handled) {
            setSelectedGroup(group);
            collapseGroup(group);
        }
    }
}
