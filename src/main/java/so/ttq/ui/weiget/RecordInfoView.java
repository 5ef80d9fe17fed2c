/*
 * Shows up to two lines of centered text, each line with its own color and size, inside a circle
 * outline, with an optional filled disc and an optional centered bitmap behind the text. initView
 * turns the two strings and their colors into a SpannableString and sets it as the text. Every
 * setter that changes text or text color therefore calls initView, while setters that touch only
 * the outline, fill or bitmap just request a redraw. The constructors must run init before
 * initView, because initView uses the paint and text sizes that init creates. onDraw paints the
 * circle layers first and calls super.onDraw last, so the text lands on top.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import so.ttq.utils.DeminUtils;

public class RecordInfoView extends TextView {

    private Context mContext;
    private Paint mPaint;

    private int borderW;
    private int borderColor = Color.GRAY;
    private String topText;
    private String bottomText;
    /**
     * Transparent by default; onDraw treats 0 as no fill.
     */
    private int bgColor = 0x00000000;
    private int topTextColor;
    private int bottomColor;
    private int topTextSize;
    private int bottomTextSize;

    private Bitmap bm;

    public RecordInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.topText = "未记录";
        this.bottomText = "";
        this.topTextColor = Color.GRAY;
        this.bottomColor = Color.GRAY;
        this.mContext = context;
        init();
        initView();
    }

    public RecordInfoView(Context context) {
        this(context, null);
    }

    public RecordInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * this(context) has already built the default text; the fields are then overwritten and
     * initView runs again to rebuild it.
     */
    public RecordInfoView(Context context, int boderColor, String topText) {
        this(context);
        this.borderColor = boderColor;
        this.topText = topText;
        initView();
    }

    public RecordInfoView(Context context, int boderColor, String topText, String bottomText) {
        this(context);
        this.borderColor = boderColor;
        this.topText = topText;
        this.bottomText = bottomText;
        initView();
    }

    public void init() {
        // The 1dp border width is also what onDraw uses to pull both circles inward.
        borderW = DeminUtils.dip2px(mContext, 1);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderW);
        topTextSize = DeminUtils.dip2px(mContext, 12);
        bottomTextSize = DeminUtils.dip2px(mContext, 12);
    }

    public void initView() {
        mPaint.setColor(borderColor);
        //必需的两个数据都为空
        if (TextUtils.isEmpty(this.topText) && TextUtils.isEmpty(this.bottomText)) {
            setText("");
            return;
        }
        //当top为空bottom不为空的情况下
        if (!TextUtils.isEmpty(this.bottomText) && TextUtils.isEmpty(this.topText)) {
            // A placeholder top line keeps the bottom text on the second line and gives the top
            // spans a non-empty range.
            this.topText = "-";
        }


        setMaxLines(2);

        // Top "12" and bottom "kg" give "12\nkg"; the top spans cover [0, 2) and the bottom spans
        // [2, 5), newline included. With an empty bottom, the bottom spans are zero-length at the
        // end.
        String topBottomText = TextUtils.isEmpty(this.bottomText) ? this.topText : this.topText + "\n" + this.bottomText;
        SpannableString spannableString = new SpannableString(topBottomText);
        spannableString.setSpan(new ForegroundColorSpan(topTextColor), 0, this.topText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//变色
        spannableString.setSpan(new ForegroundColorSpan(bottomColor), this.topText.length(), topBottomText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//变色

        spannableString.setSpan(new AbsoluteSizeSpan(topTextSize), 0, this.topText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(bottomTextSize), this.topText.length(), topBottomText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setGravity(Gravity.CENTER);
        setText(spannableString);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setColor(borderColor);

        // Insetting by half the stroke keeps the outline within the width: width 100 and borderW 3
        // give radius 50 - 1 = 49 with integer division. The radius depends only on the measured
        // width; the height only sets the vertical center.
        canvas.drawCircle(widthSize / 2, heightSize / 2, widthSize / 2 - borderW / 2, mPaint);

        //绘制图形背景
        if (bgColor != 0) {
            mPaint.setColor(bgColor);
            mPaint.setStyle(Paint.Style.FILL);
            // The fill radius is a full border width smaller, so with the numbers above it is 47
            // and stays inside the stroke, which spans 47.5 to 50.5.
            canvas.drawCircle(widthSize / 2, heightSize / 2, widthSize / 2 - borderW , mPaint);
        }

        if (bm != null) {
            int bitmapWidth = bm.getWidth();
            int bitmapHeight = bm.getHeight();
            int offsetW = (widthSize - bitmapWidth) / 2;
            int offsetH = (heightSize - bitmapHeight) / 2;
            canvas.drawBitmap(bm, offsetW, offsetH, mPaint);
        }

        // Drawing the text after the shapes puts it above the outline, fill and bitmap.
        super.onDraw(canvas);

    }

    /**
     * 更改topText
     *
     * @param topText
     */

    public void setTopText(String topText) {
        this.topText = topText;
        initView();
    }

    /**
     * 更改bottomText
     *
     * @param bottomText
     */
    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        initView();
    }

    /**
     * 更改 borderColor
     *
     * @param boderColor
     */
    public void setBoderColor(int boderColor) {
        this.borderColor = boderColor;
        // postInvalidate only schedules a redraw, so it can be called from any thread; the text
        // needs no rebuild because only onDraw reads borderColor.
        this.postInvalidate();
    }

    /**
     * 更改 bgColor
     *
     * @param bgColor
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        this.postInvalidate();
    }

    /**
     * 更改textColor
     *
     * @param textColor
     */
    public void setTopTextColor(int textColor) {
        this.topTextColor = textColor;
        initView();
    }

    /**
     * 更改 bottomColor
     *
     * @param bottomTextColor
     */
    public void setBottomTextColor(int bottomTextColor) {
        this.bottomColor = bottomTextColor;
        initView();
    }

    /**
     * 更改所有颜色
     *
     * @param textColor
     */
    public void setAllColor(int textColor) {
        this.topTextColor = textColor;
        this.bottomColor = textColor;
        this.borderColor = textColor;
        initView();
        // initView applies the new text colors, and the redraw picks up the new border color.
        this.postInvalidate();
    }


    public void setBm(Bitmap bm) {
        this.bm = bm;
        postInvalidate();
    }

    /**
     * Restores the constructor defaults and also clears the fill color and the bitmap.
     */
    public void setDefault() {
        this.topText = "未记录";
        this.bottomText = "";
        this.topTextColor = Color.GRAY;
        this.bottomColor = Color.GRAY;
        this.borderColor = Color.GRAY;
        this.bgColor = 0;
        this.bm = null;
        initView();
        this.postInvalidate();
    }


}
