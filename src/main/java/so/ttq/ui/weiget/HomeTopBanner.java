/*
 * Adds to the carousel Banner a flag that can turn off automatic paging, and a way to listen to
 * page changes of its inner ViewPager. The flag gates both start and startAutoPlay. Set it before
 * start so it applies from the first start.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

/**
 * 首页顶部广告轮播: Banner 加上换页监听和可关闭的自动播放
 */
public class HomeTopBanner extends Banner {

    /**
     * Defaults to true, which keeps Banner's usual auto play.
     */
    private boolean isAutoPlay = true;

    public HomeTopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * 监听内部 ViewPager 的换页
     */
    public void setOnPagChangeListener(ViewPager.OnPageChangeListener listener) {
        // Searches only the direct children. The first ViewPager found gets the listener; if no
        // child is a ViewPager, the listener is not added.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                ((ViewPager) child).addOnPageChangeListener(listener);
                return;
            }
        }
    }

    @Override
    public void start() {
        super.start();
        // When the flag is off, stops any auto play that super.start has begun.
        if (!isAutoPlay) {
            stopAutoPlay();
        }
    }

    @Override
    public void startAutoPlay() {
        if (isAutoPlay) {
            super.startAutoPlay();
        }
    }

    /**
     * 停止轮播, 释放定时任务
     */
    public void releaseBanner() {
        stopAutoPlay();
    }
}
