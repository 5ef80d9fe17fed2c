/*
 * An EditText that draws its own content instead of calling super.onDraw, so neither the text nor
 * the cursor appears. It draws six evenly spaced underlines across its width and one filled dot
 * per typed character. Input is numeric, password-typed and capped at six characters. Each text
 * change passes the whole text to the listener, reports a finish once the length reaches six, and
 * then redraws.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit PIN field: one underlined cell per digit and a dot for each digit typed, the typed
 * text itself is never drawn. The underlines take the highlight colour while the field is active
 * (setLineColor(true)).
 */
public class SafeEditorTextView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int highlightColor = Color.parseColor("#00b9cd");
    private final int normalColor = Color.parseColor("#d6d6d6");
    private OnInputChangeListener inputChangeListener;

    public SafeEditorTextView(Context context) {
        this(context, null);
    }

    public SafeEditorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A transparent background removes the platform's EditText underline, so only the drawn
        // cells show.
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter also applies to pasted and set text. This keeps the length at six or
        // less, so the dot loop never draws outside the six cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(highlightColor);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setLineColor(boolean highlight) {
        linePaint.setColor(highlight ? highlightColor : normalColor);
        invalidate();
    }

    public void setInputChangeListener(OnInputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    public String getPwdText() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (inputChangeListener != null) {
            String content = text.toString();
            inputChangeListener.onChange(content);
            if (content.length() == MAX_COUNT) {
                inputChangeListener.onFinish(content);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // For a width of 360 px at density 3: each cell is 60 px and the gap is 18 px. Cell 0's
        // line runs from 18 to 42, and its dot is centred at 30 with radius 15.
        float cell = getWidth() / (float) MAX_COUNT;
        float gap = 6 * density;
        float lineY = getHeight() - linePaint.getStrokeWidth();
        for (int i = 0; i < MAX_COUNT; i++) {
            canvas.drawLine(i * cell + gap, lineY, (i + 1) * cell - gap, lineY, linePaint);
        }
        // Draws one dot per character of the current text, filling cells from the left.
        int length = getPwdText().length();
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, 5 * density, dotPaint);
        }
    }

    public interface OnInputChangeListener {
        void onChange(String content);

        void onFinish(String content);
    }
}
