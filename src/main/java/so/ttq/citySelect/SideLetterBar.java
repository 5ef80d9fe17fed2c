/*
 * Draws the letters given by setLetters in equal-height cells and maps a touch's y to a cell by
 * the same division. mChoose holds the touched cell, which is drawn bold, and it is reset on lift,
 * cancel or new letters. The listener and overlay fire only when the finger enters a different
 * cell, so a slide reports each letter once.
 */
package so.ttq.citySelect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index bar beside the city list. Touching or sliding over an entry reports it to the
 * listener and shows it in the overlay TextView until the finger lifts.
 */
public class SideLetterBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private String[] mLetters = new String[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no cell is chosen.
     */
    private int mChoose = -1;
    private OnLetterChangedListener mListener;
    private TextView mOverlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp turned into pixels with scaledDensity, so the text follows the user's font size
        // setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(String[] letters) {
        mLetters = letters;
        mChoose = -1;
        invalidate();
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // The baseline sits at the cell centre minus half of ascent plus descent (ascent is
        // negative), which centres the glyphs. A 260 px bar with 26 letters gives 10 px cells,
        // centred at 5, 15, 25 and so on.
        float cell = (float) getHeight() / mLetters.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setFakeBoldText(i == mChoose);
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mLetters[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return false;
        }
        // y divided by height, times the count. y = 95 in a 260 px bar with 26 letters gives 9.5,
        // cut to index 9; out-of-range indexes are ignored below.
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < mLetters.length && index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(mLetters[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setText(mLetters[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN keeps the later move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
