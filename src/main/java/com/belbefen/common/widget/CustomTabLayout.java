/*
 * A TabLayout whose tabs are built from a custom layout holding a title TextView and an indicator
 * ImageView. A selection listener registered once in init restyles the newly selected and
 * unselected tabs, and moves an optional ViewPager2. The style fields are written by chained
 * setters and read both when setTitle builds tabs and on every later selection event. Setters
 * called after setTitle therefore reach existing tabs only when their selection next changes.
 */
package com.belbefen.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.belbefen.common.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends TabLayout {
    /**
     * Computed per instance with getClass, so a subclass logs under its own name.
     */
    public final String TAG = getClass().getName();
    /** 标题字体大小 */
    private float textSize = 14f;
    /**
     * Both sizes go to TextView.setTextSize(float), which reads them as sp.
     */
    private float textSizeSelected = 16f;
    /**
     * Resolved colour ints, not resource ids. init fills them from resources, and setTextColor
     * overrides them.
     */
    private int textColor;
    private int textColorSelected;
    private Typeface typefaceMedium;
    private Typeface typefaceRegular;
    /**
     * When true, unselected titles use the regular font; when false, they use the platform
     * default.
     */
    private boolean isTextTypeface = true;
    /**
     * When true, the selected title uses the medium font; when false, it uses the regular font.
     */
    private boolean isTextSelectedTypeface = true;
    private boolean isTextBold = false;
    private boolean isTextSelectedBold = false;
    /**
     * When set, the selected title is painted through a shader instead of textColorSelected, and
     * the shader is removed again on unselect.
     */
    private boolean isTextSelectedGradient = false;
    private List<String> titles;
    /**
     * While null, selecting a tab moves no page.
     */
    private ViewPager2 viewPager;
    private OnMyTabListener onMyTabListener;
    private OnTabIndicatorListener onTabIndicatorListener;
    private OnMyTabReselectedListener onMyTabReselectedListener;
    /**
     * Rebuilt on every gradient selection; only the latest one is kept.
     */
    private LinearGradient mLinearGradient;
    private boolean indicatorVisible=true;
    private boolean smoothScroll=true;

    public CustomTabLayout(Context context) {
        super(context);
        init(context);
    }


    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs after the superclass constructor in every constructor. It loads the default colours and
     * fonts, then adds the one listener that drives all restyling.
     */
    private void init(final Context context) {
        titles = new ArrayList<>();
        textColor = ContextCompat.getColor(context, R.color.color_666666);
        textColorSelected = ContextCompat.getColor(context, R.color.color_333333);
        typefaceMedium = ResourcesCompat.getFont(context, R.font.source_medium);
        typefaceRegular = ResourcesCompat.getFont(context, R.font.source_regular);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
                // Tabs created without a custom view are skipped, so only tabs built by setTitle
                // are restyled.
                if (tab != null && tab.getCustomView() != null) {
                    Log.e(TAG, "onTabSelected = " + tab.getPosition());
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    if (isTextSelectedGradient) {
                        setTextViewGradient(textView);
                    } else {
                        textView.setTextColor(textColorSelected);
                    }
                    textView.setTextSize(textSizeSelected);
                    textView.getPaint().setFakeBoldText(isTextSelectedBold);
                    if(isTextSelectedTypeface){
                        textView.setTypeface(typefaceMedium);
                    }else {
                        textView.setTypeface(typefaceRegular);
                    }

                    // A registered indicator listener fully decides the image; otherwise the
                    // default drawable is used. Visibility is applied afterwards in either case.
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_indicator);
                    if(onTabIndicatorListener!=null) {
                        onTabIndicatorListener.onIndicator(tab, imageView);
                    }else {
                        imageView.setImageResource(R.drawable.tab_indicator);
                    }
                    imageView.setVisibility(indicatorVisible?VISIBLE:GONE);

                    // setCurrentItem(int) animates, so both branches amount to passing
                    // smoothScroll to the pager.
                    if (viewPager != null) {
                        if(smoothScroll) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }else {
                            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                Log.e(TAG, "onTabUnselected: " + tab.getPosition());
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    // The shader is cleared first because a shader left on the paint would hide
                    // the plain colour set next.
                    if (isTextSelectedGradient) {
                        clearTextViewGradient(textView);
                    }
                    textView.setTextColor(textColor);
                    textView.setTextSize(textSize);
                    textView.getPaint().setFakeBoldText(isTextBold);

                    if(isTextTypeface){
                        textView.setTypeface(typefaceRegular);
                    }else {
                        textView.setTypeface(null);
                    }
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_indicator);
                    // Resource 0 clears the image but leaves visibility untouched, so a hidden
                    // indicator stays hidden until the next selection sets it.
                    imageView.setImageResource(0);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
                Log.e(TAG, "onTabReselected: " + tab.getPosition());
                if (onMyTabReselectedListener != null) {
                    onMyTabReselectedListener.onTabReselected(tab);
                }
            }
        });
    }

    /**
     * Removing all tabs first means repeated calls replace the tabs rather than append to them. An
     * empty list leaves no tabs, and a null list fails at size().
     */
    public void setTitle(List<String> titles) {
        this.titles = titles;

        removeAllTabs();
        for (int i = 0; i < this.titles.size(); i++) {
            String title = this.titles.get(i);
            Tab tab = newTab();
            tab.setCustomView(R.layout.layout_tablayout_custom);
            if (tab.getCustomView() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setText(title);
                textView.setTextColor(textColor);
                textView.setTextSize(textSize);
                textView.getPaint().setFakeBoldText(isTextBold);
                if(isTextTypeface){
                    textView.setTypeface(typefaceRegular);
                }else {
                    textView.setTypeface(null);
                }
            }
            // The custom view takes the click itself, so selection is done here with selectTab.
            // onMyTabListener fires only for these clicks, after the selection styling has run,
            // and never for programmatic selection.
            tab.getCustomView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                    if (onMyTabListener != null) {
                        onMyTabListener.onTabSelected(tab);
                    }
                }
            });
            // TabLayout selects the first tab added to an empty layout. That fires onTabSelected,
            // which styles tab 0 as selected and moves any attached pager to page 0.
            addTab(tab);
        }
    }

    public void create(){
    }

    /**
     * Each setter stores values only and returns this for chaining. Tabs that already exist keep
     * their current look until their selection changes.
     */
    public CustomTabLayout setTextSize(float textSize, float textSizeSelected){
        this.textSize = textSize;
        this.textSizeSelected = textSizeSelected;
        return this;
    }

    public CustomTabLayout setTextColor(int textColor, int textColorSelected) {
        this.textColor = textColor;
        this.textColorSelected = textColorSelected;
        return this;
    }

    /**
     * 设置tab文字样式
     * @param isTextTypeface 是否字体样式
     * @param isTextBold 是否文字加粗
     */
    public CustomTabLayout setTextStyle(boolean isTextTypeface, boolean isTextBold){
        this.isTextTypeface = isTextTypeface;
        this.isTextBold = isTextBold;
        return this;
    }

    /**
     * 设置选中的tab样式
     * @param isTextSelectedTypeface 是否字体样式
     * @param isTextSelectedBold 是否文字加粗
     */
    public CustomTabLayout setTextSelectedStyle(boolean isTextSelectedTypeface, boolean isTextSelectedBold){
        this.isTextSelectedTypeface = isTextSelectedTypeface;
        this.isTextSelectedBold = isTextSelectedBold;
        return this;
    }

    /**
     * 设置选中tab文字渐变
     * @param isTextSelectedGradient 是否渐变
     */
    public CustomTabLayout setTextSelectedGradient(boolean isTextSelectedGradient){
        this.isTextSelectedGradient = isTextSelectedGradient;
        return this;
    }


    /**
     * Keeps whatever smoothScroll was set before, which is true unless the two-argument overload
     * changed it.
     */
    public CustomTabLayout setupViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public CustomTabLayout setupViewPager(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        return this;
    }

    /**
     * Despite the name, this holds a single listener: a new one replaces the old, and null removes
     * it.
     */
    public void addOnMyTabListener(OnMyTabListener onMyTabListener) {
        this.onMyTabListener = onMyTabListener;
    }

    public void addOnMyTabReselectedListener(OnMyTabReselectedListener onMyTabReselectedListener) {
        this.onMyTabReselectedListener = onMyTabReselectedListener;
    }

    public void addOnTabIndicatorListener(OnTabIndicatorListener onTabIndicatorListener) {
        this.onTabIndicatorListener = onTabIndicatorListener;
    }

    /**
     * The gradient runs horizontally from x = 0 to the paint's pixel text size times the character
     * count. For example, a 48 px size with 4 characters ends at x = 192, and CLAMP keeps the end
     * colour beyond that point.
     */
    private void setTextViewGradient(TextView tv) {
        mLinearGradient = new LinearGradient(0f, 0f,
                tv.getPaint().getTextSize() * tv.getText().length(),
                0f, Color.parseColor("#EF7D2B"),
                Color.parseColor("#DE3713"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(mLinearGradient);
        // Changing the paint's shader does not redraw the view by itself, so invalidate is needed.
        tv.invalidate();
    }

    public interface OnMyTabListener {
        void onTabSelected(TabLayout.Tab tab);
    }

    public interface OnTabIndicatorListener {
        void onIndicator(TabLayout.Tab tab, ImageView iv);
    }

    public interface OnMyTabReselectedListener {
        void onTabReselected(TabLayout.Tab tab);
    }

    /**
     * Read only inside onTabSelected, so the change shows on the next selection.
     */
    public void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;

    }

    private void clearTextViewGradient(TextView tv) {
        tv.getPaint().setShader(null);
        tv.invalidate();
    }
}
