/*
 * Draws a filled circle behind an inflated content layout that shows one of three contents: a top
 * and bottom text pair, a single center text, or an icon bitmap. Attributes read in parseAttrs set
 * whether a white horizontal line crosses the circle, the rate handed to the inner layout and the
 * bottom text size. The setters switch which child is visible and recolor the circle paint.
 * dispatchDraw paints the circle and line first so the content sits on top, and onSizeChanged
 * centers the circle with a radius of half the width.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;

import so.ttq.R;
import so.ttq.ui.layout.SpecialFrameLayout;

public class CircleInfoView extends FrameLayout {
    /**
     * Radius and center, set in onSizeChanged and read in dispatchDraw.
     */
    private float r;
    private float x, y;
    private final Paint mPaint = new Paint();
    private ImageView mIcon;
    private TextView mTopText, mBottomText, mCenterText;
    /**
     * Resource ids stored by bindDefualtResId and read back by defualt().
     */
    private int mDefualtBottom, mDefualtTop, mDefualtColor;
    private View group;
    private boolean hasLine = false;
    private Paint paint = new Paint();
    private float fromX, toX;
    /**
     * Also the fallback when the width2screenRate attribute is absent.
     */
    private float rate = 5.5f;
    private float bottomTextSize;

    public CircleInfoView(Context context) {
        this(context, null);
    }

    public CircleInfoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CircleInfoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // parseAttrs must run before init, because init passes rate to the inner layout and
        // applies bottomTextSize.
        parseAttrs(context, attr, defStyle, 0);
        init(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleInfoView, defStyleAttr, defStyleRes);
        hasLine = array.getBoolean(R.styleable.CircleInfoView_hasLine, false);
        rate = array.getFloat(R.styleable.CircleInfoView_width2screenRate, 5.5f);
        bottomTextSize = array.getDimension(R.styleable.CircleInfoView_BottomTextSize, context.getResources().getDimension(R.dimen.base_margin_v2v_12dp));
        array.recycle();
    }

    private void init(Context context) {
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_E6E6E6));
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);

        // The layout root must be a SpecialFrameLayout for this cast. Inflating with no parent
        // drops the XML root's layout params, so addView gives it default FrameLayout params.
        SpecialFrameLayout rootLayout = (SpecialFrameLayout) LayoutInflater.from(context).inflate(R.layout.custom_circleinfoview, null);
        rootLayout.setRate(rate);
        mIcon = rootLayout.findViewById(R.id.id_custom_imageview);
        mTopText = rootLayout.findViewById(R.id.id_custom_textview_01);
        mBottomText = rootLayout.findViewById(R.id.id_custom_textview_02);
        mCenterText = rootLayout.findViewById(R.id.id_custom_textview_03);
        group = rootLayout.findViewById(R.id.id_custom_group);
        addView(rootLayout);
        mBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
    }

    public void bindDefualtResId(int topResId, int bottomResId, int colorResId) {
        mDefualtTop = topResId;
        mDefualtBottom = bottomResId;
        mDefualtColor = colorResId;
    }

    public void defualt() {
        // Relies on bindDefualtResId having stored valid text and color ids first.
        setText(getResources().getText(mDefualtTop).toString(), getResources().getText(mDefualtBottom).toString());
        setColor(mDefualtColor);
    }

    public void set(String top, String bottom, int colorResId) {
        setText(top, bottom);
        setColor(colorResId);
    }

    public void setText(String top, String bottom) {
        group.setVisibility(View.VISIBLE);
        mCenterText.setVisibility(View.INVISIBLE);
        mIcon.setVisibility(View.INVISIBLE);
        mTopText.setText(top);
        mBottomText.setText(bottom);
    }

    public void setColor(int colorResId) {
        // An unknown color id falls back to the none-mark color instead of propagating the
        // exception; invalidate then repaints the circle.
        try {
            mPaint.setColor(getResources().getColor(colorResId));
        } catch (Resources.NotFoundException e) {
            mPaint.setColor(getResources().getColor(R.color.diray_blood_sugar_mark_none));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 120x100 view gives center (60,50) and radius 60, so a view wider than tall
        // clips the circle at top and bottom. The line runs from x 40 to x 80.
        x = r = w / 2f;
        y = h / 2f;

        fromX = (float) w / 3;
        toX = (float) w / 3 * 2;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before super.dispatchDraw, so the children paint over the circle and the line.
        canvas.drawCircle(x, y, r, mPaint);
        if (hasLine)
            canvas.drawLine(fromX, y, toX, y, paint);
        super.dispatchDraw(canvas);
    }

    public void setText(String _center) {
        mIcon.setVisibility(View.INVISIBLE);
        group.setVisibility(View.INVISIBLE);
        mCenterText.setVisibility(View.VISIBLE);
        mCenterText.setText(_center);
    }

    public void setText(String _center, int colorResId) {
        setText(_center);
        setColor(colorResId);
    }

    public void setBitmap(Bitmap bitmap) {
        mIcon.setVisibility(View.VISIBLE);
        group.setVisibility(View.INVISIBLE);
        mCenterText.setVisibility(View.INVISIBLE);
        mIcon.setImageBitmap(bitmap);
    }

    /**
     * Index 0 shows the default texts. Other indices decode a mood image at the icon's measured
     * size. Before the first measure (width 0) the work is deferred once by 50 ms, so the bitmap
     * is not decoded at size zero.
     */
    public void setMoodIndex(final int index, final int colorResId) {
        if (index == 0) {
            defualt();
        } else {
            if (getMeasuredWidth() == 0) {
                mIcon.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setColor(colorResId);
                        Bitmap bitmap = option(index);
                        setBitmap(bitmap);
                    }
                }, 50);
            } else {
                setColor(colorResId);
                setBitmap(option(index));
            }
        }
    }

    private Bitmap option(int index) {
        // The asset path is the mood folder plus the second entry of that mood's paths array.
        return optionBitmap("res/mood/" + ((MoodInfo) RecordMoodView.create().get(index)).paths[1]);
    }

    private Bitmap optionBitmap(String asset) {
        return BitmapUtil.fromAsset(getContext(), asset, mIcon.getMeasuredWidth(), mIcon.getMeasuredHeight());
    }

    /**
     * 设置底部文字大小
     *
     * @param dimens R.dimen
     */
    public void setBottomTextSize(int dimens) {
        // Resolved to whole pixels and applied in px units, so no further density scaling is
        // added.
        bottomTextSize = getResources().getDimensionPixelSize(dimens);
        mBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
    }
}
