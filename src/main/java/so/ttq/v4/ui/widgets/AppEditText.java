package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import so.ttq.v4.helper.AppEditHelper;

/**
 * The editor of posts and comments: text set into it shows emoji, app links, goods and urls the
 * way {@link AppEditHelper} converts them (the editing counterpart of {@link AppTextView}).
 */
public class AppEditText extends AppCompatEditText {

    private AppEditHelper editHelper;

    public AppEditText(Context context) {
        super(context);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Created lazily because the TextView constructor can call setText before this class's
        // fields are set.
        if (editHelper == null) {
            editHelper = new AppEditHelper(getContext(), this);
        }
        if (text instanceof SpannableStringBuilder) {
            editHelper.converts((SpannableStringBuilder) text);
        } else if (text instanceof String) {
            SpannableStringBuilder ssb = new SpannableStringBuilder((String) text);
            editHelper.converts(ssb);
            text = ssb;
        }
        super.setText(text, type);
    }
}
