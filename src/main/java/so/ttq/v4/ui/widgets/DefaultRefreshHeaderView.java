/*
 * Pull-to-refresh header for SmartRefreshLayout, an icon and a status text inside a frame.
 * onStateChanged sets the prompt text for pulling, releasing and refreshing. onStartAnimator
 * builds a looping frame animation in the icon, and onFinish stops it, shows a success or failure
 * text and asks the layout to keep the header open for 500 ms. Most of the other callbacks do
 * nothing, so drag progress and colors leave the header unchanged.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import so.ttq.R;

public class DefaultRefreshHeaderView extends FrameLayout implements RefreshHeader {

    /**
     * The inflated layout, which holds the icon and the text and is the frame's only child.
     */
    private View infaterView;
    private ImageView imv;
    private TextView tv;

    public DefaultRefreshHeaderView(Context context) {
        super(context);
        init(context);
    }

    public DefaultRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DefaultRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The height is always wrap content, so the header is as tall as the inflated layout
        // whatever the caller passes.
        params.height = LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's layout attributes are dropped; addView then
        // gives the child the frame's default layout params.
        infaterView = LayoutInflater.from(context).inflate(R.layout.widget_view_refresh_header_default, null);
        imv = infaterView.findViewById(R.id.widget_view_imv);
        tv = infaterView.findViewById(R.id.widget_view_tv);

        addView(infaterView);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of stretching.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // A new drawable is built on every refresh: four frames of 100 ms each, about 400 ms per
        // cycle, repeating until onFinish stops it.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_01), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_02), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_03), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_04), 100);
        animationDrawable.setOneShot(false);
        imv.setImageDrawable(animationDrawable);
        animationDrawable.start();

    }

    /**
     * onFinish casts the icon's drawable to the one set in onStartAnimator and stops it, then sets
     * the result text; the returned 500 is how many milliseconds the layout waits before closing
     * the header.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        ((AnimationDrawable)imv.getDrawable()).stop();
        if (success) {
            tv.setText("刷新完成");
        } else {
            tv.setText("刷新失败");
        }
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the pull prompt, so the text resets once the header
        // closes; any other state keeps the current text, e.g. the result text set by onFinish
        // stays while the header closes.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tv.setText("下拉开始刷新");
                break;
            case Refreshing:
                tv.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                tv.setText("释放立即刷新");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        // The refresh layout adds the view returned here, which is this frame itself.
        return this;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Opening by code is left to the refresh layout.
        return false;
    }
}
