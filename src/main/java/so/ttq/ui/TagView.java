/*
 * A frame around one tag that keeps a checked flag, reports it as the state_checked drawable state
 * and also marks its first child as selected.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * TagFlowLayout 中包住每个标签的外层, 记录选中状态; 标签 View 跟随它的 state_checked
 */
public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public android.view.View getTagView() {
        return getChildAt(0);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked for so that state_checked fits when it is merged in.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes the drawable state and the child, so repeated calls with
        // the same value do nothing.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            refreshDrawableState();
            if (getTagView() != null) {
                // The child's selected flag follows too, for drawables keyed on state_selected.
                getTagView().setSelected(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
