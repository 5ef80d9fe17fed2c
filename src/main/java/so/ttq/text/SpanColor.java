package so.ttq.text;

import android.text.style.ForegroundColorSpan;

/**
 * Text colour span: the covered characters are drawn in the given colour (an ARGB int).
 */
public class SpanColor extends ForegroundColorSpan {

    public SpanColor(int color) {
        super(color);
    }
}
