/*
 * Shows a video preview card: a blurred, center-cropped copy of the preview image fills the back
 * and a sharp copy sits in front, sized by the video's shape. setExtVideo stores the video and
 * calls internalRefreshUI. The preview can only be sized after onMeasure has worked out the size
 * bounds from the width, so a refresh that comes earlier sets needRefreshUI and the next onLayout
 * finishes it. A null video hides the view, and outside the layout editor the view starts hidden.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.talnelor.android.toolbox.kits.MetricsKits;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

import so.ttq.R;
import so.ttq.v4.kits.ImageViewKit;

public class CommunityVideoGroup extends FrameLayout {

    private ImageView backImv;
    private ImageView previewImv;
    private ExtVideo video;
    /**
     * The min and max bounds stay zero until the first measure; after it the max values equal the
     * measured width and the min values are half of it.
     */
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;
    /**
     * Set when a video arrives before the bounds exist; cleared once the preview is shown or the
     * video is null.
     */
    private boolean needRefreshUI;


    public CommunityVideoGroup(Context context) {
        super(context);
        init(context);
    }

    public CommunityVideoGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityVideoGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommunityVideoGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Whatever size the caller passes is replaced: the width matches the parent and the height
        // is 70% of the screen width, e.g. 756 on a 1080-pixel-wide screen; internalShowPreview
        // later overwrites this height.
        params.width = LayoutParams.MATCH_PARENT;
        params.height = (int) (MetricsKits.getScreenWidth(getContext()) * 0.7f);
        super.setLayoutParams(params);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the size from the width spec, so a width of 1080 gives max bounds of 1080 and min
        // bounds of 540.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        maxWidth = measuredWidth;
        maxHeight = measuredWidth;
        minWidth = measuredWidth / 2;
        minHeight = measuredWidth / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only runs the refresh deferred by internalRefreshUI, and only once the bounds are known.
        if (minHeight > 0 && maxHeight > 0 && needRefreshUI) {
            internalRefreshUI();
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_community_video_group, this, true);
        previewImv = findViewById(R.id.widget_imv);
        backImv = findViewById(R.id.widget_back_imv);

        // In the layout editor the view stays visible so the inflated layout can be previewed.
        if (isInEditMode()) {
            return;
        }

        setVisibility(View.GONE);
    }

    public void setExtVideo(ExtVideo video) {
        this.video = video;
        internalRefreshUI();
    }

    private void internalRefreshUI() {
        if (video == null) {
            setVisibility(GONE);
            needRefreshUI = false;
        } else {
            // Zero bounds mean the view has not been measured yet, so showing the preview waits
            // for onLayout.
            if (minHeight > 0 && minWidth > 0) {
                needRefreshUI = false;
                internalShowPreview();
            } else {
                needRefreshUI = true;
            }
            // Made visible even when deferred, because the view must be measured and laid out
            // before onLayout can finish the refresh.
            setVisibility(VISIBLE);
        }

    }

    private void internalShowPreview() {
        // A landscape video gets a 16:9 box, e.g. width 1080 gives height 607, and the front image
        // spans the full width and height.
        if (video.getWidth() > video.getHeight()) {

            getLayoutParams().height = (int) (getWidth() / 16f * 9f);

            previewImv.getLayoutParams().width = getWidth();
            previewImv.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            previewImv.requestLayout();

        } else {

            // Portrait and square videos get a square box; the front image's size comes from
            // ImageViewKit, which is given the bounds and the video's width and height.
            getLayoutParams().height = getWidth();

            ImageViewKit.setImageViewSizeSuitable(previewImv, minWidth, maxWidth, minHeight, maxHeight, video.getWidth(), video.getHeight());
        }

        // Background copy: cropped to fill the box and blurred.
        RequestOptions options = new RequestOptions().transform(new BlurTransformation(5, 6));
        Glide.with(getContext())
                .load(video.getPreviewImg())
                .centerCrop()
                .apply(options)
                .into(backImv);

        // Foreground copy of the same image, with no crop or blur, so the whole frame shows.
        Glide.with(getContext())
                .load(video.getPreviewImg())
                .into(previewImv);

    }

    /**
     * What the group needs from a video: its image to load, plus its width and height, which
     * decide the orientation and the sizing.
     */
    public interface ExtVideo {
        String getPreviewImg();

        int getWidth();

        int getHeight();
    }

}
