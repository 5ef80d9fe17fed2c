/*
 * Shows a list of pictures in one of three ways: hidden when there are none, a single image sized
 * within bounds taken from the measured width, or a three-column grid of thumbnails capped at
 * nine. setExtPics picks the way. When a single picture arrives before the first measure,
 * needRefreshUI defers it until onLayout has the bounds. Taps on the grid report the item
 * position, and a tap on the single image reports 0.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.talnelor.android.toolbox.kits.V;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v4.kits.ImageViewKit;

public class CommunityPicGroup extends FrameLayout {

    private AppCompatImageView imv;
    private RecyclerView recyclerView;
    private InnerPicAdapter innerAdapter;
    private ScrollableGridLayoutManager layoutManager;
    private OnPicClickListener onPicClickListener;
    /**
     * The last list passed to setExtPics, kept so a deferred single-picture display can run later.
     */
    private List<? extends ExtPic> pics;
    /**
     * True only while a single picture waits for the first measure to supply the size bounds.
     */
    private boolean needRefreshUI;

    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;

    public interface ExtPic {
        String getSrcPath();

        String getThumbPath();

        int getWidth();

        int getHeight();
    }

    public CommunityPicGroup(Context context) {
        super(context);
        init(context);
    }

    public CommunityPicGroup(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityPicGroup(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommunityPicGroup(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Bounds come from the width offered by the parent: max is 60% of it and min is half of
        // max. For example, 1000 px gives max 600 and min 300 for both width and height.
        maxHeight = maxWidth = (int) (width * 0.6);
        minHeight = minWidth = maxWidth / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Completes a single-picture display deferred by internalRefreshUI, once onMeasure has set
        // the bounds.
        if (needRefreshUI && minHeight > 0 && maxHeight > 0) {
            internalRefreshUI();
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Height always wraps content; the width keeps what the caller set.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params also get a wrap_content height.
        LayoutParams params = super.generateDefaultLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_community_pics, this, true);
        if (isInEditMode()) {
            return;
        }

        imv = findViewById(R.id.widgets_imv);
        recyclerView = findViewById(R.id.widgets_recyclerview);
        // Starts with two spans; internalShowPics switches to three before filling the grid.
        layoutManager = new ScrollableGridLayoutManager(context, 2)
                .setCanScrollHorizontally(false)
                .setCanScrollVertically(false);
        layoutManager.setCanScrollVertically(false);
        layoutManager.setCanScrollHorizontally(false);
        recyclerView.setLayoutManager(layoutManager);
        innerAdapter = new InnerPicAdapter();
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onPicClickListener != null) {
                onPicClickListener.onPicClick(position);
            }
        });
        // The single image stands for the first picture, so it reports position 0.
        imv.setOnClickListener(view1 -> {
            if (onPicClickListener != null) {
                onPicClickListener.onPicClick(0);
            }
        });
        // Hidden until setExtPics supplies at least one picture.
        setVisibility(GONE);
    }

    public void setBlankOnClickListener(OnClickListener onClickListener) {
        V.setOnClickListener(getContext(), recyclerView, onClickListener);
    }

    public void setExtPics(List<? extends ExtPic> pics) {
        this.pics = pics;
        internalRefreshUI();
    }

    private void internalRefreshUI() {
        if (pics == null || pics.size() == 0) {
            needRefreshUI = false;
            setVisibility(GONE);
        } else if (pics.size() == 1) {
            // One picture needs the bounds, so before the first measure the flag is set and a
            // layout pass is requested. The view is made visible either way, since a GONE view is
            // not measured.
            if (minHeight > 0 && maxHeight > 0) {
                needRefreshUI = false;
                internalShowPic(pics.get(0));
            } else {
                needRefreshUI = true;
                requestLayout();
            }
            setVisibility(VISIBLE);
        } else {
            // Two or more pictures use the grid, which needs no measured bounds.
            needRefreshUI = false;
            setVisibility(VISIBLE);
            internalShowPics(pics);
        }
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    private void internalShowPic(ExtPic pic) {
        imv.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        // Clears the grid's data so the hidden grid keeps no items from an earlier list.
        innerAdapter.setList(null);
        // ImageViewKit receives the bounds and the picture's own width and height to size the
        // image and choose its scale type.
        ImageViewKit.setImageViewSizeSuitable(imv,
                minWidth, maxWidth,
                minHeight, maxHeight,
                pic.getWidth(), pic.getHeight());
        ImageViewKit.setScaleType(imv, minWidth, maxWidth, minHeight, maxHeight, pic.getWidth(), pic.getHeight());

        // The single image loads the source path rather than the thumbnail, with a placeholder and
        // GlideHelper's RoundTransTransformation.
        Glide.with(getContext())
                .load(pic.getSrcPath())
                .placeholder(R.drawable.applib_ic_placeholder_rect)
                .transform(new GlideHelper.RoundTransTransformation(getContext()))
                .into(imv);
    }

    private void internalShowPics(List<? extends ExtPic> pics) {
        recyclerView.setVisibility(VISIBLE);
        imv.setVisibility(GONE);
        layoutManager.setSpanCount(3);
        // The adapter holds this list; the cell count is capped separately.
        innerAdapter.setList(pics);
    }

    private class InnerPicAdapter extends BaseQuickAdapter<ExtPic, BaseViewHolder> {

        public InnerPicAdapter() {
            super(R.layout.widget_community_item_pic);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ExtPic picJoin) {
            // Grid cells load the thumbnail path, cropped to fill the cell.
            ImageView subImv = (ImageView) baseViewHolder.findView(R.id.widgets_imv);

            Glide.with(getContext())
                    .load(picJoin.getThumbPath())
                    .centerCrop()
                    .placeholder(R.drawable.applib_ic_placeholder_rect)
                    .transform(new GlideHelper.RoundTransTransformation(getContext()))
                    .into(subImv);
        }

        @Override
        public int getItemCount() {
            final int count;
            // Shows at most nine cells: a list of 12 gives 9, so positions 9 to 11 are never shown
            // or clicked.
            if (getData().size() > 9) {
                count = 9;
            } else {
                count = super.getItemCount();
            }
            return count;
        }
    }

    public interface OnPicClickListener {
        void onPicClick(int position);
    }
}
