/*
 * Draws group titles over a RecyclerView. Each group's first item gets a header-high gap above it,
 * filled by a title band. The band of the group at the top of the list stays pinned until the next
 * band pushes it up. Group membership comes only from the callback, asked per adapter position in
 * both getItemOffsets and onDrawOver, so its answers must agree between the two. Sizes and paints
 * are fixed at construction.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import so.ttq.utils.DeminUtils;

/**
 * 分组列表的悬浮标题: 每组第一项上方画组标题, 最上面一组的标题停在顶部, 被下一组的标题顶走
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for views being removed, so
     * implementations must handle -1.
     */
    public interface GroupCallback {
        /**
         * @return position 所在组的信息; 不属于任何组时为 null
         */
        StickyHeaderGroup getGroupInfo(int position);
    }

    private final GroupCallback mCallback;
    /**
     * The band height, 30dp, is also the gap left above each group's first item.
     */
    private final int mHeaderHeight;
    private final int mTextPadding;
    private final Paint mBgPaint;
    private final Paint mTextPaint;

    public StickyHeaderItemDecoration(Context context, GroupCallback callback) {
        mCallback = callback;
        mHeaderHeight = DeminUtils.dip2px(context, 30);
        mTextPadding = DeminUtils.dip2px(context, 15);
        mBgPaint = new Paint();
        mBgPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(DeminUtils.sp2px(context, 14));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        StickyHeaderGroup group = mCallback.getGroupInfo(parent.getChildAdapterPosition(view));
        // Only a group's first item is pushed down, leaving room for the band that onDrawOver
        // paints there.
        outRect.set(0, group != null && group.isFirst ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Bands span the list between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            StickyHeaderGroup group = mCallback.getGroupInfo(position);
            if (group == null) {
                continue;
            }
            int bottom;
            // The topmost visible child sets the pinned band, whether or not it starts its group.
            // If it is a group's first item sitting at top 200, the band ends at 200. If it has
            // scrolled above the header height, the band stays pinned with its bottom at the
            // header height.
            if (i == 0) {
                // 顶部的悬浮标题, 本组最后一项滚出时被推上去
                bottom = Math.max(mHeaderHeight, child.getTop());
                // When the top child is its group's last item, the band's bottom follows that
                // item's bottom, so the band slides up as the item leaves. With header 90 and item
                // bottom 40, the band runs from -50 to 40.
                if (group.isLast) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (group.isFirst) {
                // Other visible group starts draw their band in the gap left by getItemOffsets,
                // ending at the item's top.
                bottom = child.getTop();
            } else {
                // Items in the middle of a group carry no band.
                continue;
            }
            drawHeader(c, group.title, left, right, bottom);
        }
    }

    private void drawHeader(Canvas c, String title, int left, int right, int bottom) {
        int top = bottom - mHeaderHeight;
        c.drawRect(left, top, right, bottom, mBgPaint);
        // A null title still draws the empty band.
        if (title != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Centres the text in the band. With fm.top -40 and fm.bottom 10 in a 90px band, the
            // baseline is top + (90 - 10 + 40) / 2 = top + 60, so the text spans top + 20 to top +
            // 70.
            float baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2;
            c.drawText(title, left + mTextPadding, baseline, mTextPaint);
        }
    }
}
