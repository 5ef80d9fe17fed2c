/*
 * TextView that turns emoji markup into spans through AnalysisEmojiUtil, then replaces the first
 * occurrence of the marker held in TAG_QUZI with a small question icon image. Callers use
 * setExtraText instead of setText to get both conversions.
 */
package com.belbefen.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;

import com.belbefen.core.kits.SpanKit;

import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.DeminUtils;

/**
 * 处理动画表情特征符的控件
 */


public class ExtraTextView extends AppCompatTextView{

    public static final String TAG_QUZI = "a:?";

    public ExtraTextView(Context context) {
        super(context);
    }

    public ExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setExtraText(CharSequence fromat){
        String context = fromat.toString();

        SpannableStringBuilder spannable = AnalysisEmojiUtil.getExpressionString(getContext(),fromat.toString());
        // The marker test and index use the raw input, so the icon lands on the marker only when
        // emoji conversion keeps the text before it the same length.
        if (fromat.toString().contains(TAG_QUZI)){

            String keyword = TAG_QUZI;

           // The icon is scaled to 10dp square, converted to pixels for this screen's density.
           Bitmap bitmap = BitmapUtil.fromResource(getContext(), R.drawable.ic_voicelessonse_question, DeminUtils.dip2px(getContext(),10.0f), DeminUtils.dip2px(getContext(),10.0f));


            // ALIGN_BASELINE sits the icon's bottom on the text baseline.
            ImageSpan imageSpan = new ImageSpan(getContext(), bitmap, DynamicDrawableSpan.ALIGN_BASELINE );




            SpanKit.addSpan(spannable, context, keyword, imageSpan);

        }

        // The SPANNABLE buffer type has the TextView keep the text as a Spannable, so the spans
        // set above are preserved.
        setText(spannable, BufferType.SPANNABLE);

    }
}
