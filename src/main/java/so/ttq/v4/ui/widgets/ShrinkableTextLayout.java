/*
 * A text block that collapses to a line limit, with a toggle to expand it again. setContent
 * measures the text off-screen with a StaticLayout to decide whether the toggle is needed at all.
 * The toggle's checked state means collapsed. The toggle listener and setShrinkLines both go
 * through setShrink, which changes only the TextView's maxLines.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.talnelor.android.toolbox.kits.MetricsKits;

import so.ttq.R;

public class ShrinkableTextLayout extends LinearLayout {

    /**
     * Line limit applied while collapsed; the default is 3, and PostedEntityView sets 5.
     */
    private int shrinkLines = 3;

    private TextView contentTv;

    private ToggleButton shrinkBtn;

    private boolean shrinkable;


    public ShrinkableTextLayout(Context context) {
        super(context);
        init(context);
    }

    public ShrinkableTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShrinkableTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShrinkableTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_shrinkable_text_layout, this, true);
        if (isInEditMode()) {
            return;
        }

        contentTv = (TextView) findViewById(R.id.widgets_content_tv);
        shrinkBtn = (ToggleButton) findViewById(R.id.widgets_content_shrink_btn);
        // Checked means collapsed: the listener passes the toggle state straight to setShrink.
        shrinkBtn.setOnCheckedChangeListener((buttonView, isChecked) -> ShrinkableTextLayout.this.setShrink(isChecked));
    }

    /**
     * Reapplies the current toggle state so the new limit takes effect at once. This needs init to
     * have run outside edit mode, because shrinkBtn is null otherwise.
     */
    public void setShrinkLines(int shrinkLines) {
        this.shrinkLines = shrinkLines;
        setShrink(shrinkBtn.isChecked());
    }


    public void setContent(String content) {
        contentTv.setText(content);
        TextPaint textPaint = contentTv.getPaint();
        // The width comes from the screen, not from this view, so it is available before layout.
        // It assumes the text spans the screen minus 16 dp on each side.
        int textWidth = getResources().getDisplayMetrics().widthPixels - MetricsKits.dpTopx(getResources(), 16 * 2);
        // Plain single spacing (multiplier 1.0, extra 0) and no font padding. getLineCount then
        // gives how many lines the text wraps to at that width.
        StaticLayout staticLayout = new StaticLayout(content, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > shrinkLines) {
            shrinkBtn.setVisibility(VISIBLE);
            // setChecked fires the listener only when the state actually changes, so
            // setShrink(true) is also called directly for a toggle that was already checked.
            shrinkBtn.setChecked(true);
            setShrink(true);
        } else {
            shrinkBtn.setVisibility(GONE);
        }
    }

    public void setShrink(boolean shrink) {
        if (shrink) {
            contentTv.setMaxLines(shrinkLines);
        } else {
            contentTv.setMaxLines(Integer.MAX_VALUE);
        }
    }


}
