/*
 * Lays out a list of pictures: one picture gets a single image sized to its aspect ratio, while
 * two to six fill the equal cells fy1 to fy6 inside lin1 and lin2. setData stores the list, picks
 * which rows and cells are visible, loads each thumbnail through GlideHelper and shows a GIF badge
 * for paths ending in ".gif". onMeasure then makes every cell a square a third of the offered
 * width whenever the list does not hold exactly one entry. Tapping a picture opens
 * PhotoPreviewActivity on a copy of the list last passed to setData, at that picture's position.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.utils.ArithUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class PictureGroup extends FrameLayout implements View.OnClickListener {


    /**
     * List last passed to setData; read by onMeasure for the single-picture check and by into for
     * the preview.
     */
    private List<PictureBean> mData;
    private LinearLayout lin1;
    private LinearLayout lin2;
    private LinearLayout lin3;
    /**
     * One params object is assigned to all six cells, so a change made in onMeasure affects every
     * cell alike.
     */
    private LinearLayout.LayoutParams params;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private ImageView iv6;
    private ImageView iv7;
    /**
     * GIF badges numbered like iv1 to iv7; displayGif shows or hides them.
     */
    private ImageView ivg1;
    private ImageView ivg2;
    private ImageView ivg3;
    private ImageView ivg4;
    private ImageView ivg5;
    private ImageView ivg6;
    private ImageView ivg7;
    private FrameLayout fy1;
    private FrameLayout fy2;
    private FrameLayout fy3;
    private FrameLayout fy4;
    private FrameLayout fy5;
    private FrameLayout fy6;
    /**
     * Side length for the single picture, a third of the screen width, recomputed on each imgSize
     * call.
     */
    private int measureWidth;
    /**
     * Shorter-to-longer side ratio of the single picture, floored at 0.35; it also decides the
     * scale type.
     */
    private double factor;

    public PictureGroup(Context context) {
        this(context, null);
    }

    public PictureGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PictureGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflating with a null parent drops the root's XML layout attributes, so addView gives it
        // this FrameLayout's default params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_picture_list, null);
        iv1 = v.findViewById(R.id.iv1);
        iv2 = v.findViewById(R.id.iv2);
        iv3 = v.findViewById(R.id.iv3);
        iv4 = v.findViewById(R.id.iv4);
        iv5 = v.findViewById(R.id.iv5);
        iv6 = v.findViewById(R.id.iv6);
        iv7 = v.findViewById(R.id.iv7);
        ivg1 = v.findViewById(R.id.iv_g1);
        ivg2 = v.findViewById(R.id.iv_g2);
        ivg3 = v.findViewById(R.id.iv_g3);
        ivg4 = v.findViewById(R.id.iv_g4);
        ivg5 = v.findViewById(R.id.iv_g5);
        ivg6 = v.findViewById(R.id.iv_g6);
        ivg7 = v.findViewById(R.id.iv_g7);
        fy1 = v.findViewById(R.id.fl_1);
        fy2 = v.findViewById(R.id.fl_2);
        fy3 = v.findViewById(R.id.fl_3);
        fy4 = v.findViewById(R.id.fl_4);
        fy5 = v.findViewById(R.id.fl_5);
        fy6 = v.findViewById(R.id.fl_6);
        lin1 = v.findViewById(R.id.lin1);
        lin2 = v.findViewById(R.id.lin2);
        lin3 = v.findViewById(R.id.lin3);

        // Only the picture views take clicks; badges and cells get no listener.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv7.setOnClickListener(this);
        addView(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped for a single picture, which imgSize sizes instead. A 900 px width spec gives 300
        // × 300 cells, set before super.onMeasure so the children are measured with them.
        if (mData != null && mData.size() != 1) {
            params.weight = 1;
            params.height = MeasureSpec.getSize(widthMeasureSpec) / 3;
            params.width = MeasureSpec.getSize(widthMeasureSpec) / 3;
            fy1.setLayoutParams(params);
            fy2.setLayoutParams(params);
            fy3.setLayoutParams(params);
            fy4.setLayoutParams(params);
            fy5.setLayoutParams(params);
            fy6.setLayoutParams(params);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(Object data) {
        // Null hides the view. A later non-null call makes it visible again.
        if (data == null) {
            setVisibility(GONE);
        } else {
            // The cast is unchecked: a value that is not a List fails here, while a wrong element
            // type fails only when an item is read.
            mData = (List<PictureBean>) data;
            setVisibility(VISIBLE);

            // iv7 is not cleared here; it is reloaded only when the list holds one picture.
            iv1.setImageDrawable(null);
            iv2.setImageDrawable(null);
            iv3.setImageDrawable(null);
            iv4.setImageDrawable(null);
            iv5.setImageDrawable(null);
            iv6.setImageDrawable(null);
            // A count above six matches no branch below, so lin1 and lin2 keep their
            // previous visibility. A count of zero hides every row.
            lin3.setVisibility(GONE);
            if (mData.isEmpty()) {
                lin1.setVisibility(GONE);
                lin2.setVisibility(GONE);
            }
            // One picture uses iv7 alone, sized by its own aspect ratio instead of a square cell.
            if (mData.size() == 1) {
                lin2.setVisibility(GONE);
                lin1.setVisibility(GONE);
                lin3.setVisibility(VISIBLE);
                imgSize(mData.get(0), iv7);
                displayGif(mData.get(0).tPhoto, ivg7);
            } else if (mData.size() == 2) {
                lin2.setVisibility(GONE);
                lin1.setVisibility(VISIBLE);
                fy1.setVisibility(VISIBLE);
                fy2.setVisibility(VISIBLE);
                // INVISIBLE rather than GONE keeps the third cell's space, so the two shown cells
                // keep the width they have with three pictures.
                fy3.setVisibility(INVISIBLE);

                display(mData.get(0).tPhoto, iv1);
                display(mData.get(1).tPhoto, iv2);
                displayGif(mData.get(0).tPhoto, ivg1);
                displayGif(mData.get(1).tPhoto, ivg2);
            } else if (mData.size() == 3) {
                lin2.setVisibility(GONE);
                lin1.setVisibility(VISIBLE);
                display(mData.get(0).tPhoto, iv1);
                display(mData.get(1).tPhoto, iv2);
                display(mData.get(2).tPhoto, iv3);
                displayGif(mData.get(0).tPhoto, ivg1);
                displayGif(mData.get(1).tPhoto, ivg2);
                displayGif(mData.get(2).tPhoto, ivg3);
                fy1.setVisibility(VISIBLE);
                fy2.setVisibility(VISIBLE);
                fy3.setVisibility(VISIBLE);
            } else if (mData.size() == 4) {
                lin2.setVisibility(VISIBLE);
                lin1.setVisibility(VISIBLE);
                display(mData.get(0).tPhoto, iv1);
                display(mData.get(1).tPhoto, iv2);
                display(mData.get(2).tPhoto, iv3);
                display(mData.get(3).tPhoto, iv4);
                displayGif(mData.get(0).tPhoto, ivg1);
                displayGif(mData.get(1).tPhoto, ivg2);
                displayGif(mData.get(2).tPhoto, ivg3);
                displayGif(mData.get(3).tPhoto, ivg4);
                fy1.setVisibility(VISIBLE);
                fy2.setVisibility(VISIBLE);
                fy3.setVisibility(VISIBLE);
                fy4.setVisibility(VISIBLE);
                // Unused cells among fy4 to fy6 are INVISIBLE for four or five pictures, holding
                // their space as in the two-picture case.
                fy5.setVisibility(INVISIBLE);
                fy6.setVisibility(INVISIBLE);
            } else if (mData.size() == 5) {
                lin2.setVisibility(VISIBLE);
                lin1.setVisibility(VISIBLE);
                display(mData.get(0).tPhoto, iv1);
                display(mData.get(1).tPhoto, iv2);
                display(mData.get(2).tPhoto, iv3);
                display(mData.get(3).tPhoto, iv4);
                display(mData.get(4).tPhoto, iv5);
                displayGif(mData.get(0).tPhoto, ivg1);
                displayGif(mData.get(1).tPhoto, ivg2);
                displayGif(mData.get(2).tPhoto, ivg3);
                displayGif(mData.get(3).tPhoto, ivg4);
                displayGif(mData.get(4).tPhoto, ivg5);
                fy1.setVisibility(VISIBLE);
                fy2.setVisibility(VISIBLE);
                fy3.setVisibility(VISIBLE);
                fy4.setVisibility(VISIBLE);
                fy5.setVisibility(VISIBLE);
                fy6.setVisibility(INVISIBLE);

            } else if (mData.size() == 6) {
                lin2.setVisibility(VISIBLE);
                lin1.setVisibility(VISIBLE);

                display(mData.get(0).tPhoto, iv1);
                display(mData.get(1).tPhoto, iv2);
                display(mData.get(2).tPhoto, iv3);
                display(mData.get(3).tPhoto, iv4);
                display(mData.get(4).tPhoto, iv5);
                display(mData.get(5).tPhoto, iv6);
                displayGif(mData.get(0).tPhoto, ivg1);
                displayGif(mData.get(1).tPhoto, ivg2);
                displayGif(mData.get(2).tPhoto, ivg3);
                displayGif(mData.get(3).tPhoto, ivg4);
                displayGif(mData.get(4).tPhoto, ivg5);
                displayGif(mData.get(5).tPhoto, ivg6);
                fy1.setVisibility(VISIBLE);
                fy2.setVisibility(VISIBLE);
                fy3.setVisibility(VISIBLE);
                fy4.setVisibility(VISIBLE);
                fy5.setVisibility(VISIBLE);
                fy6.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Case-sensitive suffix check: "a.gif" shows the badge, while "a.GIF" or a URL with a query
     * after ".gif" does not.
     */
    private void displayGif(String tPhoto, ImageView ivg7) {
        if (tPhoto.endsWith(".gif")) {
            ivg7.setVisibility(VISIBLE);
        } else
            ivg7.setVisibility(GONE);
    }

    private void imgSize(PictureBean pictureBean, ImageView iv7) {
        // A third of the screen width from DeminUtils, not of this view's measured width.
        measureWidth = DeminUtils.getSceenWidth(getContext()) / 3;

        if (pictureBean.width == pictureBean.height) {
            factor = 1;
            iv7.setLayoutParams(new LayoutParams(measureWidth, measureWidth));
        } else if (pictureBean.width > pictureBean.height) {
            // Wide picture: full measureWidth and a height scaled by the ratio, never below 0.35
            // of it; with 360 px, a 0.75 ratio gives 360 × 270 and a 0.2 ratio is raised to 0.35
            // for 360 × 126.
            factor = Math.max(ArithUtil.div(pictureBean.height, pictureBean.width), 0.35);
            iv7.setLayoutParams(new LayoutParams(measureWidth, (int) (factor * measureWidth)));
        } else if (pictureBean.width < pictureBean.height) {
            // Tall picture: the same rule with the sides swapped, so the height stays
            // measureWidth.
            factor = Math.max(ArithUtil.div(pictureBean.width, pictureBean.height), 0.35);
            iv7.setLayoutParams(new LayoutParams((int) (factor * measureWidth), measureWidth));
        }

        // Exactly 0.35 when the floor applied or the ratio was exactly 0.35; such pictures are
        // cropped to fill, and all others are stretched to the cell.
        if (factor == 0.35) {
            iv7.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the first list entry, which is the picture setData passed in.
            display(mData.get(0).tPhoto, iv7);
        } else {
            iv7.setScaleType(ImageView.ScaleType.FIT_XY);
            display(mData.get(0).tPhoto, iv7);
        }
    }

    @Override
    public void onClick(View v) {
        // iv7 is the single-picture view, so it and iv1 both open the preview at index 0.
        if (v.getId() == R.id.iv1 || v.getId() == R.id.iv7) {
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
     * Loads url as a bitmap with a placeholder and shows it with 10 px rounded corners. The url is
     * stored as a tag keyed by the view's id, and the result is applied only if that tag still
     * holds the same url, so a view reused for another url keeps no late bitmap from an earlier
     * request.
     */
    public void displayRoundTransform(final Context context, final String url, final ImageView image) {
        image.setTag(image.getId(), url);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.img_defult_image)
                .into(new BitmapImageViewTarget(image) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        String setedUrl = (String) image.getTag(image.getId());
                        if (!TextUtils.isEmpty(url)) {
                            if (url.equals(setedUrl)) {
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                drawable.setCornerRadius(10);
                                image.setImageDrawable(drawable);

                            }
                        }
                    }
                });

    }

    void display(String path, final ImageView image) {
        GlideHelper.displayNormalAtList(getContext(), path, image);
    }

    void into(int pos) {
        // pos indexes mData in the same order the pictures were displayed.
        PhotoPreviewActivity.into(getContext(), new ArrayList<>(mData), pos);

    }


}
