/*
 * Shows a list of image URLs in a ViewPager with one dot per image underneath. setData must run
 * after onCreateView, because it uses the inflated views; it builds the dots, installs the adapter
 * and jumps to the first page to show. In cycle mode the adapter reports CYCLE_COUNT pages, and
 * realPosition maps each page back to an image with a modulo, so swiping seems endless. While
 * wheel mode is on, a main-thread handler re-posts mWheelRunnable to turn one page every mTime ms.
 */
package so.ttq.adapter.imp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 设备初始化页的图片轮播 (放在布局的 fragment 标签里): 图片地址列表, 圆点指示, 可循环, 可定时自动翻页,
 * 点图片回调 {@link ImageCycleViewListener#onImageClick(int)}.
 */
public class DeviceCycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    public interface ImageCycleViewListener {
        void onImageClick(int position);
    }

    /**
     * 循环时的页数: 实际位置取余
     */
    private static final int CYCLE_COUNT = 10000;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    private final List<String> mImages = new ArrayList<>();
    private ImageCycleViewListener mListener;
    private boolean isCycle;
    private boolean isWheel;
    /**
     * Delay in milliseconds between automatic page turns. setTime affects only posts made after
     * it, so the post already queued keeps the old delay.
     */
    private int mTime = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mWheelRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself at the end even when these checks fail, so the loop
            // stops only through setWheel(false) or onDestroyView.
            if (isWheel && mImages.size() > 1 && mViewPager != null) {
                int next = mViewPager.getCurrentItem() + 1;
                // Without cycling, moving past the last image wraps to the first. For example,
                // with 3 images and page 2 showing, next is 3, which is at least 3, so it becomes
                // 0. With cycling, next simply grows within the CYCLE_COUNT pages.
                if (!isCycle && next >= mImages.size()) {
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mTime);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cycle_viewpager_contet2, container, false);
        mViewPager = view.findViewById(R.id.viewPager);
        mIndicatorLayout = view.findViewById(R.id.layout_viewpager_indicator);
        mViewPager.addOnPageChangeListener(this);
        return view;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * @param showPosition 先显示的一张
     */
    public void setData(List<String> images, ImageCycleViewListener listener, int showPosition) {
        // The images are copied into mImages, so later changes to the caller's list do not change
        // the pager.
        mImages.clear();
        mImages.addAll(images);
        mListener = listener;
        mIndicatorLayout.removeAllViews();
        // Dots are 8 dp converted to pixels, with half that as the margin on each side. At density
        // 3 that gives 24 px dots with 12 px on the left and right.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicatorLayout.addView(dot, lp);
        }
        // The dots are added with no background; setIndicator below gives them their drawables.
        mViewPager.setAdapter(new ImagesAdapter());
        int start = showPosition;
        if (isCycle && mImages.size() > 1) {
            // The pager starts near the middle of the virtual pages, on a multiple of the image
            // count, so the user can swipe far in both directions. For example, with 3 images and
            // showPosition 1: 5000 - 5000 % 3 (which is 2) + 1 = 4999, and 4999 % 3 = 1.
            start = CYCLE_COUNT / 2 - (CYCLE_COUNT / 2) % mImages.size() + showPosition;
        }
        mViewPager.setCurrentItem(start, false);
        // The dots are set from showPosition, the real index, not from the virtual start page.
        setIndicator(showPosition);
    }

    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Any pending post is removed first, so repeated setWheel(true) calls do not stack several
        // loops that turn pages faster.
        mHandler.removeCallbacks(mWheelRunnable);
        if (wheel) {
            mHandler.postDelayed(mWheelRunnable, mTime);
        }
    }

    public void setTime(int time) {
        mTime = time;
    }

    /**
     * 圆点放在底部中间
     */
    public void setIndicatorCenter() {
        // Gravity changes only when the indicator's parent uses FrameLayout params. In any other
        // case, only the centering of the dots inside their own layout applies.
        ViewGroup.LayoutParams params = mIndicatorLayout.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mIndicatorLayout.setLayoutParams(params);
        }
        mIndicatorLayout.setGravity(Gravity.CENTER);
    }

    private int realPosition(int position) {
        // An empty list returns 0, which avoids dividing by zero. Without cycling, positions are
        // already below the size and come back unchanged.
        return mImages.isEmpty() ? 0 : position % mImages.size();
    }

    private void setIndicator(int selected) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // A selected index outside the dot range leaves every dot in the unselected drawable.
            mIndicatorLayout.getChildAt(i).setBackgroundResource(
                    i == selected ? R.drawable.viewpager_indicator2 : R.drawable.viewpager_indicator);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setIndicator(realPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroyView() {
        // The auto-turn runnable is removed so it no longer fires after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Virtual pages are used only with cycling and at least two images; a single image is
            // one page that cannot be swiped.
            return isCycle && mImages.size() > 1 ? CYCLE_COUNT : mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page keys are the ImageViews themselves: instantiateItem returns them and
            // destroyItem removes them.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The real index is captured so the click callback reports the image's list index, not
            // the virtual page number.
            final int real = realPosition(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideHelper.displayNormal(container.getContext(), mImages.get(real), imageView);
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageClick(real);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
