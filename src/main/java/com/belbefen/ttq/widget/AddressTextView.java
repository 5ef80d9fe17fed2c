/*
 * Text view that shows a location line led by a city-locate icon, falling back to the localized
 * m_user_un_location string when the address is null or empty. setAddress chooses the text and
 * internalSetAddress builds the spanned result, so callers should use setAddress rather than
 * setText to get the icon.
 */
package com.belbefen.ttq.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import so.ttq.R;

public class AddressTextView extends AppCompatTextView {

    public AddressTextView(Context context) {
        super(context);
    }

    public AddressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void setAddress(final String address){
        final String defaultAdrrText = getResources().getString(R.string.m_user_un_location);
        final String realDisplayAddress;
        if(TextUtils.isEmpty(address)){
            realDisplayAddress = defaultAdrrText;
        }else{
            realDisplayAddress = address;
        }
        internalSetAddress(realDisplayAddress);
    }

    /**
     * Prepends the placeholder word "address" and covers it with an image span, so the icon
     * replaces those seven characters on screen. indexOf finds the placeholder at index 0 because
     * it was put first, even when the address itself contains the same word.
     */
    private void internalSetAddress(final String realAddress) {
        final String tag = "address";
        SpannableStringBuilder addressStringBuilder = new SpannableStringBuilder(tag+realAddress);
        int tagIndex = addressStringBuilder.toString().indexOf(tag);
        DefaultImageSpan imageSpan =
                new DefaultImageSpan(getContext(), R.drawable.icon_city_locate, DynamicDrawableSpan.ALIGN_BOTTOM);
        addressStringBuilder.setSpan(imageSpan, tagIndex, tagIndex + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(addressStringBuilder, BufferType.SPANNABLE);
    }

}
