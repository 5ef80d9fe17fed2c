/*
 * Draws a round progress dial: a filled disc, a darker ring, a gradient arc whose sweep follows
 * percent, and the percent number in the middle. setProgress stores the value and asks for a
 * redraw. onDraw rebuilds all geometry from the measured size on every pass, so the ring's inset
 * and thickness scale with the radius. One shared Paint is reconfigured step by step, so the order
 * of its settings inside onDraw matters.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class CustomProgressBar extends View {
    int color_start;
    int color_middle1;
    int color_middle2;
    int color_end;
    int color_gray;
    int color_dkgray;
    Paint mPaint;
    /**
     * Drawn as an arc of percent*3.6 degrees, so 25 gives 90 degrees and 100 a full circle.
     */
    int percent;
    TextPaint mTextPaint;
    /**
     * Measured once from the sample text "80%" and used to push the baseline down by half a text
     * height, so the label sits vertically centred.
     */
    int centerTextHeight;
    float gap1;
    float gap2;



    public CustomProgressBar(Context context) {
        this(context,null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){


        color_start = getResources().getColor(R.color

                .color_3be3f5);
        color_middle1 = getResources().getColor(R.color.color_6fe3f0);
        color_middle2 = getResources().getColor(R.color.color_6aff8a);
        color_end = getResources().getColor(R.color.color_c1fa9b);
        color_gray = getResources().getColor(R.color.color_6effffff);
        color_dkgray = getResources().getColor(R.color.diray_blood_sugar_mark_none);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.fout_color_blue));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DeminUtils.dip2px(getContext(),30));

        Rect rect = new Rect();
        mTextPaint.getTextBounds("80%",0,3,rect);
        centerTextHeight = rect.height();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int centerX = width/2;
        int centerY = height/2;
        int radius = Math.min(width,height)/2;
        // Both gaps are proportional to the radius: with radius 185, gap1 is 25 (ring inset from
        // the edge) and gap2 is 39 (ring stroke width).
        gap1 = radius*0.13513513513513513513513513F;
        gap2 = radius*0.21081081081081081081081081F;
        //深灰色底色
        mPaint.setColor(color_dkgray);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX,centerY,radius,mPaint);
        //半透明白色底色
        mPaint.setColor(color_gray);
        canvas.drawCircle(centerX,centerY,radius,mPaint);
        //灰色圈
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(gap2);
        mPaint.setColor(color_dkgray);
        // The stroke is centred on its circle, so a radius of radius-gap1-gap2/2 puts the ring's
        // outer edge exactly gap1 inside the disc (185-25-19.5 = 140.5 in the example).
        canvas.drawCircle(centerX,centerY,radius-gap1-gap2/2,mPaint);

        //进度圈-渐变
        mPaint.setShader(new SweepGradient(centerX,centerY,new int[]{color_start,color_middle1,color_middle2,color_end},new float[]{0f, 0.42f, 0.76f, 1f}));
        mPaint.setShadowLayer(5.0F, 5.0F, 5.0F, color_dkgray);
        canvas.save();
        // Rotating by -90 makes arc angle 0 and the gradient's start point both sit at twelve
        // o'clock, so progress grows clockwise from the top.
        canvas.rotate(-90,centerX,centerY);
        float angle = (percent*360*(1.0F))/100;

        // Same circle as the grey ring, so the progress arc lies exactly on top of it.
        RectF oval = new RectF(centerX - radius+gap1+gap2/2, centerY - radius+gap1+gap2/2, centerX + radius-gap1-gap2/2, centerY + radius-gap1-gap2/2);  //设置个新的长方形
        canvas.drawArc(oval,0,  angle,false,mPaint);
        canvas.restore();

        //百分比
        mPaint.setColor(color_gray);
        // The shader and shadow must be removed here because mPaint is reused; otherwise the next
        // onDraw would fill the background circles with the gradient.
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        canvas.drawText(percent + "%",centerX,centerY+centerTextHeight/2,mTextPaint);
    }



    public void setProgress(int percent){
        this.percent=percent;
        // postInvalidate lets progress be set from a thread other than the UI thread.
        postInvalidate();
    }
}
