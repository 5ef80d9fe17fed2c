/*
 * Avatar container that draws a VIP frame as its own background and places a square icon layer
 * inside it, holding the avatar, a bottom strip image and a bottom-right badge. Frame geometry is
 * given in abstract units (148 by 168 by default, with a 100-unit icon) and is scaled to the real
 * size in onMeasure and onLayout. Construction builds the child views before reading attributes,
 * because attribute handling rewrites their layout params. setFrameByLevel later switches the
 * frame, gated on VipConfig.
 */
package com.belbefen.ttq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import so.ttq.R;
import so.ttq.VipConfig;

/**
 * 用户icon，同时显示在右下角显示图标
 */
public class UserIconImageLayout extends FrameLayout {

    /**
     * 0 means no frame; levels 1 to 3 index DEFAULT_FRAMES as level minus one.
     */
    private int mCurrentFrameLevel;
    private int[] frames = DEFAULT_FRAMES;
    private FrameLayout mIconLayout;
    private ImageView mIconImv, mBottomImv, mBottomRightImv;
    /**
     * Design units used only as ratios: an icon diameter of 100 within a 148-wide frame, and a
     * top-left offset of (-1, 18), each scaled by the actual size.
     */
    private static final int DEFAULT_FRAME_WIDTH = 148;
    private static final int DEFAULT_FRAME_HEIGHT = 168;
    private static final int DEFAULT_FRAME_RADIUS = 100;
    private static final int DEFAULT_FRAME_CENTER_OFFSET_X = -1;
    private static final int DEFAULT_FRAME_CENTER_OFFSET_Y = 18;

    private static final int[] DEFAULT_FRAMES = new int[]{
            R.drawable.applib_bg_vip_frame_level_1,
            R.drawable.applib_bg_vip_frame_level_2,
            R.drawable.applib_bg_vip_frame_level_3,
    };

    private int frameWidth, frameHeight;
    private int frameRadius;
    private int frameCenterOffsetX, frameCenterOffsetY;
    /**
     * Pixel sizes for the two overlay images; these stay 0 when not given in XML.
     */
    private int bottomImageHeight, bottomImageMarginBottom, bottomRightHeight, bottomRightWidth;

    public UserIconImageLayout(Context context) {
        super(context);
        internalInit(context, null, 0, 0);
    }

    public UserIconImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalInit(context, attrs, 0, 0);
    }

    public UserIconImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        internalInit(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // When both modes are EXACTLY, a width larger than the height is recomputed from the
        // height; otherwise the height is recomputed from the width, so 300x300 becomes 300x340.
        // Any other mode combination uses frameWidth and frameHeight directly as pixel sizes.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == modeH
                && mode == MeasureSpec.EXACTLY) {
            if (maxWidth > maxHeight) {
                maxWidth = (int) ((frameWidth * 1f / frameHeight) * maxHeight);
            } else {
                maxHeight = (int) ((frameHeight * 1f / frameWidth) * maxWidth);
            }
        } else {
            maxWidth = frameWidth;
            maxHeight = frameHeight;
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));

        // The icon layer is measured as a square of frameRadius scaled by the width ratio; at 300
        // px wide this is 300/148*100, which gives 202 px.
        int radius = MeasureSpec.makeMeasureSpec((int) ((maxWidth * 1f / frameWidth) * frameRadius), MeasureSpec.EXACTLY);
        mIconLayout.measure(radius, radius);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        // Offsets scale from frame units to pixels: a width of 296 with offset -1 gives x = -2,
        // and a height of 336 with offset 18 gives y = 36. They are stored as margins before
        // super.onLayout, so FrameLayout positions the icon layer with them.
        int x = (int) ((width * 1f / frameWidth) * frameCenterOffsetX);
        int y = (int) ((height * 1f / frameHeight) * frameCenterOffsetY);

        LayoutParams lp = (LayoutParams) mIconLayout.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        mIconLayout.setLayoutParams(lp);
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Child views must exist first, because internalInitAttributes writes their layout params and
     * calls internalShowFrame. In the layout editor, placeholders fill all three images so the
     * preview shows them.
     */
    private void internalInit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        internalInitChildViews(context);
        internalInitAttributes(context, attrs);

        if (isInEditMode()) {
            mIconImv.setImageResource(R.drawable.applib_ic_placeholder_circle);
            mBottomImv.setImageResource(R.drawable.applib_ic_placeholder_circle);
            mBottomRightImv.setImageResource(R.drawable.applib_ic_placeholder_circle);
        }
    }

    /**
     * The strip and the badge are added after the avatar, so FrameLayout draws them on top of it.
     */
    private void internalInitChildViews(Context context) {
        removeAllViews();
        mIconLayout = new FrameLayout(context);
        mIconImv = new ImageView(context);
        mIconLayout.addView(mIconImv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mBottomImv = new ImageView(context);
        mIconLayout.addView(mBottomImv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mBottomRightImv = new ImageView(context);
        mIconLayout.addView(mBottomRightImv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        addView(mIconLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Geometry values are read with getInt as unitless ratios, while the overlay sizes use
     * getDimensionPixelSize; an unset overlay size of 0 makes that image zero-sized.
     */
    private void internalInitAttributes(Context context, AttributeSet attrs) {

        if (null != attrs) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UserIconImageLayout);
            mCurrentFrameLevel = attributes.getInt(R.styleable.UserIconImageLayout_frameLevel, 0);
            frameWidth = attributes.getInt(R.styleable.UserIconImageLayout_frameWidth, DEFAULT_FRAME_WIDTH);
            frameHeight = attributes.getInt(R.styleable.UserIconImageLayout_frameHeight, DEFAULT_FRAME_HEIGHT);
            frameRadius = attributes.getInt(R.styleable.UserIconImageLayout_frameRadius, DEFAULT_FRAME_RADIUS);
            frameCenterOffsetX = attributes.getInt(R.styleable.UserIconImageLayout_frameCenterOffsetX, DEFAULT_FRAME_CENTER_OFFSET_X);
            frameCenterOffsetY = attributes.getInt(R.styleable.UserIconImageLayout_frameCenterOffsetY, DEFAULT_FRAME_CENTER_OFFSET_Y);
            bottomImageHeight = attributes.getDimensionPixelSize(R.styleable.UserIconImageLayout_bottomImageHeight, 0);
            bottomImageMarginBottom = attributes.getDimensionPixelSize(R.styleable.UserIconImageLayout_bottomImage_MarginBottom, 0);
            bottomRightHeight = attributes.getDimensionPixelSize(R.styleable.UserIconImageLayout_bottomRight_ImageHeight, 0);
            bottomRightWidth = attributes.getDimensionPixelSize(R.styleable.UserIconImageLayout_bottomRight_ImageWidth, 0);
            attributes.recycle();
        } else {
            mCurrentFrameLevel = 0;
            frameWidth = DEFAULT_FRAME_WIDTH;
            frameHeight = DEFAULT_FRAME_HEIGHT;
            frameRadius = DEFAULT_FRAME_RADIUS;
            frameCenterOffsetX = DEFAULT_FRAME_CENTER_OFFSET_X;
            frameCenterOffsetY = DEFAULT_FRAME_CENTER_OFFSET_Y;
            bottomImageHeight = 0;
            bottomImageMarginBottom = 0;
            bottomRightHeight = 0;
            bottomRightWidth = 0;
        }

        LayoutParams bottomImageLayoutParams = (LayoutParams) mBottomImv.getLayoutParams();
        bottomImageLayoutParams.height = bottomImageHeight;
        bottomImageLayoutParams.bottomMargin = bottomImageMarginBottom;
        mBottomImv.setLayoutParams(bottomImageLayoutParams);

        LayoutParams bottomRightLayoutParams = (LayoutParams) mBottomRightImv.getLayoutParams();
        bottomRightLayoutParams.height = bottomRightHeight;
        bottomRightLayoutParams.width = bottomRightWidth;
        mBottomRightImv.setLayoutParams(bottomRightLayoutParams);
        internalShowFrame();
    }

    /**
     * Level 0 sets a transparent background; level n uses frames[n-1], so the default frames
     * accept levels 0 to 3.
     */
    private void internalShowFrame() {
        int frameLevel = mCurrentFrameLevel;
        if (frameLevel == 0) {
            //不需要边框
            setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            frameLevel--;
            setBackgroundResource(frames[frameLevel]);
        }
        requestLayout();
    }

    public void setFrameByLevel(int frameLevel) {
        // When VipConfig reports VIP as unsupported, any requested level is forced to 0 and no
        // frame is drawn.
        mCurrentFrameLevel = VipConfig.getInstance().isSupportVip() ? frameLevel : 0;
        internalShowFrame();
    }


    /**
     * Callers load images into these children directly; outside edit mode the layout never sets
     * their content itself.
     */
    public ImageView getIconImageView() {
        return mIconImv;
    }

    public ImageView getBottomImageView() {
        return mBottomImv;
    }

    public ImageView getBottomRightImageView() {
        return mBottomRightImv;
    }
}
