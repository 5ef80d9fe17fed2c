/*
 * Gives each child an exact width that is a fixed fraction of the available width, then takes the
 * sum of those widths plus horizontal margins as its own width. With the isSpecialGroup attribute
 * set, children that are ViewGroups get half the width and all others an eighth. Without the
 * attribute, every child gets an eighth. Height is the parent spec's size, and that spec is passed
 * on unchanged to each child.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import so.ttq.R;

public class SpecialHorizontalLinearLayout extends LinearLayout {
    private boolean mSpecialChildGroup;

    public SpecialHorizontalLinearLayout(Context context) {
        this(context, null);
    }

    public SpecialHorizontalLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialHorizontalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr);
    }

    private void parseAttrs(Context ctx, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.SpecialHorizontalLinearLayout, defStyleAttr, 0);

        mSpecialChildGroup = a.getBoolean(R.styleable.SpecialHorizontalLinearLayout_isSpecialGroup, false);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int width = 0;
        if (childCount != 0) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (mSpecialChildGroup && child instanceof ViewGroup) {
                    // widthSize / 2 is integer division, so the + 0.5f never rounds up: 801 gives
                    // 400 here and 100 for the eighth.
                    int childW = View.MeasureSpec.makeMeasureSpec((int) (widthSize / 2 + 0.5f), View.MeasureSpec.EXACTLY);
                    child.measure(childW, heightMeasureSpec);
                } else {
                    int childW = View.MeasureSpec.makeMeasureSpec((int) (widthSize / 8 + 0.5f), View.MeasureSpec.EXACTLY);
                    child.measure(childW, heightMeasureSpec);
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // Example: width 800, flag on, one ViewGroup and two plain views without margins
                // give 400 + 100 + 100 = 600.
                width += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }
        }

        setMeasuredDimension(width, View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
