/*
 * A FrameLayout that shows a list of PictureBean items in one of two ways: as a single picture
 * sized from its own width and height, or as a grid of up to six thumbnails. setData stores the
 * list in mData, chooses the layout by list size and starts the image loads. onMeasure then sets
 * every grid cell to a fifth of the measured width. Tapping one of the first six images opens the
 * photo preview at that index. onMeasure, imgSize and into all read the list from mData, so they
 * depend on setData having run first.
 */
package so.ttq.tv3.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.utils.ArithUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class SearchPictureGroup extends FrameLayout implements View.OnClickListener {
    private LinearLayout line1;
    private LinearLayout line2;
    private FrameLayout fy1;
    private FrameLayout fy2;
    private FrameLayout fy3;
    private FrameLayout fy4;
    private FrameLayout fy5;
    private FrameLayout fy6;
    /**
     * iv1 to iv6 show grid photos and get click listeners in init; iv7 shows the single photo and
     * has no listener, so onClick never opens it.
     */
    private ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7;
    /**
     * Written by setData and read by onMeasure, imgSize and into; stays null until the first
     * non-null setData call.
     */
    private List<PictureBean> mData;
    /**
     * One LayoutParams instance is set on all six cells, so a change to it in onMeasure resizes
     * every cell at once.
     */
    private LinearLayout.LayoutParams params;
    /**
     * A third of the screen width, recomputed on each imgSize call; it becomes the long side of
     * the single picture.
     */
    private int measureWidth;

    public SearchPictureGroup(@NonNull Context context) {
        this(context, null);
    }

    public SearchPictureGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SearchPictureGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped and
        // addView below gives it this FrameLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_picture_list, null);
        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);
        iv3 = view.findViewById(R.id.iv3);
        iv4 = view.findViewById(R.id.iv4);
        iv5 = view.findViewById(R.id.iv5);
        iv6 = view.findViewById(R.id.iv6);
        iv7 = view.findViewById(R.id.iv7);

        fy1 = view.findViewById(R.id.fl_1);
        fy2 = view.findViewById(R.id.fl_2);
        fy3 = view.findViewById(R.id.fl_3);
        fy4 = view.findViewById(R.id.fl_4);
        fy5 = view.findViewById(R.id.fl_5);
        fy6 = view.findViewById(R.id.fl_6);
        line1 = view.findViewById(R.id.lin1);
        line2 = view.findViewById(R.id.lin2);
        // Only the six grid images become clickable; onClick maps their ids to list indices.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped while mData is null or holds one item, so the cells then keep whatever params
        // they had. Example: a width spec of 1000 px makes each cell 200 by 200 with weight 1, and
        // this is set before super measures the children so they use the new size.
        if (mData != null && mData.size() != 1) {
            params.weight = 1;
            params.height = MeasureSpec.getSize(widthMeasureSpec) / 5;
            params.width = MeasureSpec.getSize(widthMeasureSpec) / 5;
            fy1.setLayoutParams(params);
            fy2.setLayoutParams(params);
            fy3.setLayoutParams(params);
            fy4.setLayoutParams(params);
            fy5.setLayoutParams(params);
            fy6.setLayoutParams(params);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Casts the object to List<PictureBean> without checking the element type, so a list of other
     * objects fails only when an element is read. Null hides the whole group. Otherwise the group
     * is shown and all seven images are cleared first, so a reused view does not show old pictures
     * while the new loads run.
     */
    public void setData(Object obj) {
        if (obj == null) {
            setVisibility(GONE);
            return;
        }
        mData = (List<PictureBean>) obj;
        setVisibility(VISIBLE);
        iv1.setImageDrawable(null);
        iv2.setImageDrawable(null);
        iv3.setImageDrawable(null);
        iv4.setImageDrawable(null);
        iv5.setImageDrawable(null);
        iv6.setImageDrawable(null);
        iv7.setImageDrawable(null);
        // A size of 0 or above 6 only clears the images and keeps the line and cell visibility
        // left by the previous call.
        if (mData.size() == 1) {
            // One picture hides line1, shows line2 and hands iv7 to imgSize, which sizes it from
            // the picture's width and height.
            line1.setVisibility(GONE);
            line2.setVisibility(VISIBLE);
            imgSize(mData.get(0), iv7);
        } else if (mData.size() == 2) {
            line1.setVisibility(VISIBLE);
            line2.setVisibility(GONE);
            fy1.setVisibility(VISIBLE);
            fy2.setVisibility(VISIBLE);
            // Unused cells become INVISIBLE rather than GONE, so they keep their space in the row
            // and the shown cells stay where they would be in a full grid.
            fy3.setVisibility(INVISIBLE);
            fy4.setVisibility(INVISIBLE);
            fy5.setVisibility(INVISIBLE);
            fy6.setVisibility(INVISIBLE);
            display(mData.get(0).tPhoto, iv1);
            display(mData.get(1).tPhoto, iv2);
        } else if (mData.size() == 3) {
            // Sizes 3 to 6 follow the same pattern: the first n cells are visible with the first n
            // photos, the remaining cells are invisible, and line1 is shown instead of line2.
            display(mData.get(0).tPhoto, iv1);
            display(mData.get(1).tPhoto, iv2);
            display(mData.get(2).tPhoto, iv3);
            fy1.setVisibility(VISIBLE);
            fy2.setVisibility(VISIBLE);
            fy3.setVisibility(VISIBLE);
            fy4.setVisibility(INVISIBLE);
            fy5.setVisibility(INVISIBLE);
            fy6.setVisibility(INVISIBLE);
            line1.setVisibility(VISIBLE);
            line2.setVisibility(GONE);
        } else if (mData.size() == 4) {
            display(mData.get(0).tPhoto, iv1);
            display(mData.get(1).tPhoto, iv2);
            display(mData.get(2).tPhoto, iv3);
            display(mData.get(3).tPhoto, iv4);
            fy1.setVisibility(VISIBLE);
            fy2.setVisibility(VISIBLE);
            fy3.setVisibility(VISIBLE);
            fy4.setVisibility(VISIBLE);
            fy5.setVisibility(INVISIBLE);
            fy6.setVisibility(INVISIBLE);
            line1.setVisibility(VISIBLE);
            line2.setVisibility(GONE);
        } else if (mData.size() == 5) {
            display(mData.get(0).tPhoto, iv1);
            display(mData.get(1).tPhoto, iv2);
            display(mData.get(2).tPhoto, iv3);
            display(mData.get(3).tPhoto, iv4);
            display(mData.get(4).tPhoto, iv5);
            fy1.setVisibility(VISIBLE);
            fy2.setVisibility(VISIBLE);
            fy3.setVisibility(VISIBLE);
            fy4.setVisibility(VISIBLE);
            fy5.setVisibility(VISIBLE);
            fy6.setVisibility(INVISIBLE);
            line1.setVisibility(VISIBLE);
            line2.setVisibility(GONE);
        } else if (mData.size() == 6) {
            display(mData.get(0).tPhoto, iv1);
            display(mData.get(1).tPhoto, iv2);
            display(mData.get(2).tPhoto, iv3);
            display(mData.get(3).tPhoto, iv4);
            display(mData.get(4).tPhoto, iv5);
            display(mData.get(5).tPhoto, iv6);
            fy1.setVisibility(VISIBLE);
            fy2.setVisibility(VISIBLE);
            fy3.setVisibility(VISIBLE);
            fy4.setVisibility(VISIBLE);
            fy5.setVisibility(VISIBLE);
            fy6.setVisibility(VISIBLE);
            line1.setVisibility(VISIBLE);
            line2.setVisibility(GONE);
        }
    }

    /**
     * Target size computed by imgSize; it is passed on only in the clamped case and is not updated
     * for square pictures.
     */
    private int width;
    private int height;
    /**
     * Short side divided by long side, raised to at least 0.35; it also decides the scale type.
     */
    private double factor;

    /**
     * Sizes iv with its long side fixed at measureWidth, then loads the photo of mData.get(0), so
     * dataBean is expected to be that first item. Because width and height are ints, one of the
     * three branches is always taken.
     */
    private void imgSize(PictureBean dataBean, ImageView iv) {
        measureWidth = DeminUtils.getSceenWidth(getContext()) / 3;
        if (dataBean.width == dataBean.height) {
            factor = 1;
            iv.setLayoutParams(new FrameLayout.LayoutParams(measureWidth, measureWidth));
        } else if (dataBean.width > dataBean.height) {
            factor = ArithUtil.div(dataBean.height, dataBean.width);
            factor = Math.max(factor, 0.35);
            width = (int) (dataBean.width * (ArithUtil.div(measureWidth * factor, dataBean.height)));
            height = (int) (measureWidth * factor);
            iv.setLayoutParams(new FrameLayout.LayoutParams(measureWidth, (int) (measureWidth * factor)));
        } else if (dataBean.width < dataBean.height) {
            factor = ArithUtil.div(dataBean.width, dataBean.height);
            factor = Math.max(factor, 0.35);
            width = (int) (measureWidth * factor);
            height = (int) (dataBean.height * (ArithUtil.div(measureWidth * factor, dataBean.width)));
            iv.setLayoutParams(new FrameLayout.LayoutParams((int) (measureWidth * factor), measureWidth));
        }
        // Exact equality holds because Math.max returns the 0.35 constant itself when the clamp
        // applies. Very wide or tall pictures are then center-cropped into the clamped box. Other
        // pictures fill it with FIT_XY, and that box's proportions come from the picture's own
        // ratio.
        if (factor == 0.35) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            displaySize(mData.get(0).tPhoto, iv, width, height);
        } else {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            display(mData.get(0).tPhoto, iv);
        }
    }


    @Override
    public void onClick(View v) {
        // Ids of iv1 to iv6 map to list indices 0 to 5; any other id is ignored.
        if (v.getId() == R.id.iv1) {
            into(0);
        } else if (v.getId() == R.id.iv2) {
            into(1);
        } else if (v.getId() == R.id.iv3) {
            into(2);
        } else if (v.getId() == R.id.iv4) {
            into(3);
        } else if (v.getId() == R.id.iv5) {
            into(4);
        } else if (v.getId() == R.id.iv6) {
            into(5);
        }
    }

    /**
     * Glide 加载到圆角图片
     *
     * @param context
     * @param url  图片地址
     * @param image 要显示的imageview
     */
    public void displayRoundTransform(final Context context,final String url, final ImageView image){
        //防止头像重新设置，当加载没完成时显示上一个用户的头像现象
        image.setTag(image.getId(), url);
        // The view's tag, keyed by its own id, holds the latest requested url. The callback below
        // applies a bitmap only while that tag still equals this url, so a stale load that
        // finishes late is dropped. An empty url never replaces the placeholder.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.img_defult_image)
                .into(new BitmapImageViewTarget(image){
                    @Override
                    protected void setResource(Bitmap resource) {
                        String tag = (String) image.getTag(image.getId());
                        if (!TextUtils.isEmpty(url) && url.equals(tag)) {

                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // The radius is in pixels, so the rounding does not scale with screen
                            // density.
                            circularBitmapDrawable.setCornerRadius(10);
                            image.setImageDrawable(circularBitmapDrawable);
                        }

                    }
                });
    }

    /**
     * 图片列表展示
     */
    void display(String photo, final ImageView iv) {
        // List-style loading is delegated to GlideHelper; the clamped single picture goes through
        // displaySize instead.
        GlideHelper.displayNormalAtList(getContext(), photo, iv);
    }

    void displaySize(String photo, final ImageView iv, int width, int height) {
        // Records the photo in the view's id-keyed tag, then loads it with the default placeholder
        // and an enabled cross-fade, so the placeholder fades out as the picture fades in.
        iv.setTag(iv.getId(), photo);
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(getContext())
                .load(photo)
                .placeholder(R.drawable.img_defult_image)
                .transition(DrawableTransitionOptions.with(factory))
                .into(iv);
    }

    /**
     * 图片预览
     */

    void into(int position) {
        // Passes a copy of mData, so the preview gets its own list, with the tapped index as the
        // start position.
        PhotoPreviewActivity.into(getContext(), new ArrayList<>(mData), position);
    }

}
