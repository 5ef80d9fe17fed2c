/*
 * A wrapping layout of tags that can be checked by tap. setAdapter wraps each adapter view in a
 * TagView and adds them in adapter order, so child index and item position agree. Taps and
 * setSelected both go through doSelect, which updates the TagViews and the ordered set of selected
 * positions, then passes a copy to the select listener.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局. 属性 app:max_select 为最多可选数, 默认 -1 不限; 为 1 时选中一项会取消上一项
 */
public class TagFlowLayout extends FlowLayout {

    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, or when the attribute is absent, the limit is -1; doSelect treats
        // any value of 0 or below as no limit.
        mSelectedMax = attrs == null ? -1 : attrs.getAttributeIntValue(NAMESPACE, "max_select", -1);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        removeAllViews();
        // Positions left from the previous adapter would point at the wrong tags, so the selection
        // starts empty.
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view takes its drawable state from the container, so a checked container
            // shows through the tag's state drawables.
            tagView.setDuplicateParentStateEnabled(true);
            // The tag's own layout params move to the container, which is the child placed in the
            // flow, while the tag just fills the container.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                tagViewContainer.setLayoutParams(generateDefaultLayoutParams());
            }
            tagView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnabled()) {
                        return;
                    }
                    // A tap toggles: it checks an unchecked tag and unchecks a checked one.
                    doSelect(tagViewContainer, position, true);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer.getTagView(), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * 选中第 position 项, 如同点击了它 (已选中的不取消)
     */
    public void setSelected(int position) {
        if (mTagAdapter == null || position < 0 || position >= getChildCount()) {
            return;
        }
        TagView tagView = (TagView) getChildAt(position);
        // Unlike a tap this never unchecks, yet the tag-click listener is still called either way.
        if (!tagView.isChecked()) {
            doSelect(tagView, position, false);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView.getTagView(), position, this);
        }
    }

    private void doSelect(TagView child, int position, boolean toggle) {
        if (!child.isChecked()) {
            // With a limit of 1 the earlier pick is unchecked and replaced; with a larger limit,
            // such as 3 with three already picked, the new tap is ignored and no listener is
            // called.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else if (toggle) {
            child.setChecked(false);
            mSelectedView.remove(position);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            // The listener gets a copy in selection order, so keeping or changing it does not
            // touch the layout's own set.
            mOnSelectListener.onSelected(new LinkedHashSet<>(mSelectedView));
        }
    }
}
