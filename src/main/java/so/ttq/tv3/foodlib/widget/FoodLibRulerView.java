/*
 * Draws a horizontal ruler of 21 labels, 0 to 200 in steps of 10, with a short tick mark above
 * each one. onDraw spreads the labels evenly across the view width, leaving a 50 px margin on each
 * side. The ticks use a grey anti-aliased paint and the text uses a dark paint at 6 sp.
 */
package so.ttq.tv3.foodlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import so.ttq.utils.DeminUtils;

public class FoodLibRulerView extends View {
    private Context mContext;

    private int indicateTopTextColor = 0xFFB5B5B5;
    private int indicateBotTextColor = 0xFF343333;
    private Paint topTextPaint;
    private Paint botTextPaint;

    private String topText;
    private int progress;
    private int max;
    /**
     * Tick labels in drawing order; the usable width is split into length − 1 gaps, so the count
     * sets the spacing.
     */
    private int degs[]= new int[]{0,10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200};

    public FoodLibRulerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FoodLibRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }





    private void init() {
        topTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topTextPaint.setColor(indicateTopTextColor);

        botTextPaint = new Paint();
        botTextPaint.setColor(indicateBotTextColor);
        botTextPaint.setTextSize(DeminUtils.sp2px(mContext, 6.0F));


    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getWidth() - 100;

        int mHeight = getHeight();



        // Integer spacing: a width of 1100 gives 1000 / 20 = 50 px per gap.
        int space = (int) mWidth / (degs.length - 1);
        for (int x=0;x<degs.length;x++){
            topText = degs[x] + "";
            int cx = x * space;
           
            // Centres the label on its tick, then shifts it right by the 50 px left margin.
            float poX = cx - botTextPaint.measureText(topText) / 2 + 50;
            // Baseline sits at 12 sp or 35 px, whichever is larger, so the tick above it never
            // starts above the top edge.
            float poY = Math.max(DeminUtils.sp2px(mContext, 12.0F), 35);

            canvas.drawText(topText, poX, poY, botTextPaint);

            // A 4 × 10 px tick centred on cx + 50, ending 25 px above the baseline; with cx = 150
            // it spans x 198 to 202.
            Rect mSrcRect = new Rect( cx + 48, (int) poY - 35, cx + 52,(int) poY -25);
            canvas.drawRect(mSrcRect, topTextPaint);
        }

    }

}
