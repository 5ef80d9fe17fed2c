/*
 * Text view that routes every String or SpannableStringBuilder passed to setText through
 * AppTextHelper.converts before display.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import so.ttq.v4.helper.AppTextHelper;

public class AppTextView extends AppCompatTextView {

    private AppTextHelper textHelper;

    public AppTextView(Context context) {
        super(context);
        init(context);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Created lazily because the TextView superclass constructor already calls setText, before
        // this class's fields and init are set up.
        if (textHelper == null){
            textHelper = new AppTextHelper(getContext(), this);
        }

        // A builder is converted in place and shown as is, a plain String is first wrapped in a
        // new builder, and any other CharSequence type reaches super unchanged.
        if (text instanceof SpannableStringBuilder){
            SpannableStringBuilder ssb = (SpannableStringBuilder) text;
            textHelper.converts(ssb);
        }else if (text instanceof String){
            SpannableStringBuilder ssb = new SpannableStringBuilder(((String)text));
            textHelper.converts(ssb);
            text = ssb;
        }

        super.setText(text, type);
    }

    private void init(Context context) {

    }
}
