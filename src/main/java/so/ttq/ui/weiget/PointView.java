/*
 * Draws a filled anti-aliased circle centered in the view, with an optional 1px outline of the
 * same radius on top. The constructors first set each paint's style and stroke width through init,
 * then read the fill color, outline color and outline flag from the PointView styleable
 * attributes. onSizeChanged derives the center and radius from the new size, and onDraw only reads
 * those cached values.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import so.ttq.R;

public class PointView extends View {

    /**
     * Fill paint; its color comes from pointColor, or white if the attribute is absent.
     */
    private final Paint mPaint = new Paint();
    /**
     * Outline paint, drawn over the fill when isStroke is true (the default); its color comes from
     * strokeColor, or black if absent.
     */
    private final Paint mStrokePaint = new Paint();
    private boolean isStroke;
    private int x;
    private int y;
    private int r;

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        parseAttrs(context, attrs, defStyleAttr, 0);
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        parseAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Both defStyleAttr and defStyleRes are forwarded, so theme and style defaults apply as
        // well as inline attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointView, defStyleAttr, defStyleRes);
        mPaint.setColor(typedArray.getColor(R.styleable.PointView_pointColor, Color.WHITE));
        mStrokePaint.setColor(typedArray.getColor(R.styleable.PointView_strokeColor, Color.BLACK));
        isStroke = typedArray.getBoolean(R.styleable.PointView_isStroke, true);
        typedArray.recycle();
    }

    private void init(Context context) {

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStrokeWidth(1f);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 圆点
        x = (int) (w / 2 + 0.5f);
        y = (int) (h / 2 + 0.5f);
        // 半径
        r = Math.min(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawCircle(x, y, r, mPaint);

        if (isStroke) {
            canvas.drawCircle(x, y, r, mStrokePaint);
        }

    }

}
