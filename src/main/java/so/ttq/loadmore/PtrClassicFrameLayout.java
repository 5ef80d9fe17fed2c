/*
 * Adds a built-in header to the pull-to-refresh container: a small spinner and a line of status
 * text. The header is both the container's header view and one of its UI handlers, so the
 * container's state callbacks drive it. Reset and prepare show the pull hint, refresh begin shows
 * the spinner, and completion shows a done message. While a finger pulls, the text switches to the
 * release hint once the pull passes the refresh threshold.
 */
package so.ttq.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import so.ttq.loadmore.indicator.PtrIndicator;

/**
 * 带经典头部 (进度 + 文字: 下拉刷新 / 松开刷新 / 正在刷新) 的 PtrFrameLayout
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ClassicHeader header = new ClassicHeader(context);
        // Registered in the constructor, before any XML children are added, so the first layout
        // child after it becomes the content.
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    private static class ClassicHeader extends LinearLayout implements PtrUIHandler {

        private final ProgressBar mProgressBar;
        private final TextView mTitle;

        ClassicHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // Converts 16dp to pixels; at density 2 this is 32 px on each side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgressBar.setVisibility(GONE);
            addView(mProgressBar);
            mTitle = new TextView(context);
            mTitle.setPadding(padding / 2, 0, 0, 0);
            mTitle.setText("下拉刷新");
            addView(mTitle);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            mProgressBar.setVisibility(GONE);
            mTitle.setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            mProgressBar.setVisibility(GONE);
            mTitle.setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            mProgressBar.setVisibility(VISIBLE);
            mTitle.setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            mProgressBar.setVisibility(GONE);
            mTitle.setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            // Applies only while a finger drags in the prepare state; during loading or the
            // snap-back animation, the text stays as the state callbacks set it.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                mTitle.setText(ptrIndicator.isOverOffsetToRefresh() ? "松开刷新" : "下拉刷新");
            }
        }
    }
}
