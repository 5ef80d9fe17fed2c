// Stand-in for youth Banner 1.4 (customised), not served here; see the class comment.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the customised youth Banner 1.4 (not served): pages of images loaded by the app's
 * ImageLoader, turned automatically, with a dot or "n/total" indicator; clicks go to the listeners.
 * The app sets the selected-dot drawable through the public field and moves the private
 * numIndicator text by reflection.
 */
public class Banner extends RelativeLayout {
    /**
     * Pages turn every 3000 ms and no setter can change it; Banner 1.4 defaults to 2000 ms
     * (BannerConfig.TIME) and lets setDelayTime change it.
     */
    private static final int DELAY_MILLIS = 3000;

    public Drawable mIndicatorSelectedDrawable;
    private final TextView numIndicator;
    private final ViewPager viewPager;
    private final LinearLayout circleIndicator;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private OnBannerClickListener onBannerClickListener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // After the last page this jumps back to page 0 without animation; Banner 1.4 pads
                // the pager with a copy of the last page before the first and a copy of the first
                // after the last, so its loop keeps sliding forward.
                int next = (viewPager.getCurrentItem() + 1) % images.size();
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, DELAY_MILLIS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        circleIndicator = new LinearLayout(context);
        LayoutParams circleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        circleParams.addRule(ALIGN_PARENT_BOTTOM);
        circleParams.bottomMargin = 10 * dp;
        addView(circleIndicator, circleParams);
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        numIndicator.setPadding(6 * dp, 2 * dp, 6 * dp, 2 * dp);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numParams.addRule(ALIGN_PARENT_BOTTOM);
        numParams.addRule(ALIGN_PARENT_RIGHT);
        numParams.setMargins(10 * dp, 10 * dp, 10 * dp, 10 * dp);
        addView(numIndicator, numParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** BannerConfig.NOT_INDICATOR, CIRCLE_INDICATOR or NUM_INDICATOR. */
    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    /** 5 puts the dots on the left, 7 on the right, anything else in the middle. */
    public void setIndicatorGravity(int type) {
        indicatorGravity = type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    /** Builds the pages and the indicator from the images, then turns the pages. */
    public void start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
                imageView.setOnClickListener(v -> {
                    if (onBannerListener != null) onBannerListener.OnBannerClick(position);
                    if (onBannerClickListener != null) onBannerClickListener.OnBannerClick(position + 1);
                });
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        circleIndicator.removeAllViews();
        circleIndicator.setGravity(indicatorGravity);
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; images.size() > 1 && i < images.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8 * dp, 8 * dp);
            params.setMargins(4 * dp, 0, 4 * dp, 0);
            circleIndicator.addView(new View(getContext()), params);
        }
        circleIndicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && !images.isEmpty() ? VISIBLE : GONE);
        showIndicator(0);
        startAutoPlay();
    }

    private void showIndicator(int position) {
        numIndicator.setText((position + 1) + "/" + images.size());
        for (int i = 0; i < circleIndicator.getChildCount(); i++) {
            Drawable dot;
            if (i == position && mIndicatorSelectedDrawable != null) {
                dot = mIndicatorSelectedDrawable;
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(i == position ? Color.WHITE : Color.argb(0x88, 0xFF, 0xFF, 0xFF));
                dot = circle;
            }
            circleIndicator.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * The timer keeps turning pages while the user drags; Banner 1.4 stops it on touch down and
     * restarts it on release in dispatchTouchEvent, which this stub does not override.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, DELAY_MILLIS);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
