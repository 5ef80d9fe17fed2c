/*
 * Attaches character spans to the first occurrence of a keyword in text, and provides a
 * ClickableSpan that forwards clicks to a View.OnClickListener without changing how the text
 * looks.
 */
package com.belbefen.core.kits;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import so.ttq.v3.text.span.TextColorSpan;

public class SpanKit {


    public static class ClickSpan extends ClickableSpan {


        private final View.OnClickListener clickListener;

        public ClickSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            // A null listener makes the span do nothing on click.
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }


        /**
         * Left empty so the clickable text keeps its current colour and gets no underline, which
         * ClickableSpan would otherwise apply.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    public static void addColor(SpannableStringBuilder stringBuilder, String keywold, int color){
        // Only the first match is coloured, and a missing keyword leaves the builder unchanged; in
        // "ab ab" with keyword "ab" the span covers 0 to 2.
        int start = stringBuilder.toString().indexOf(keywold);
        if (-1 == start) {
            return;
        }
        int end = start + keywold.length();
        stringBuilder.setSpan(new TextColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }


    public static void addSpan(Spannable stringBuilder, String content, String keyword, CharacterStyle... characterStyles) {
        // The default flag keeps the span from growing when text is inserted at either of its
        // edges.
        addSpan(stringBuilder, content, keyword, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, characterStyles);
    }


    public static void addSpan(Spannable stringBuilder, String content, String keyword, int flag, CharacterStyle... characterStyles) {
        // The index is taken from content, not from the spannable, so the range is right only when
        // content holds the same text as the spannable up to the keyword.
        int start = content.indexOf(keyword);
        if (-1 == start) {
            return;
        }
        int end = start + keyword.length();

        // Every style gets the same range and flag; with no styles passed, nothing is set.
        for (CharacterStyle characterStyle : characterStyles) {
            stringBuilder.setSpan(characterStyle, start, end, flag);
        }
    }
}
