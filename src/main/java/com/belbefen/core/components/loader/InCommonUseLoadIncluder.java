/*
 * Drives a four-page ViewAnimator from a LoadOperation: content at index 0, loading at 1, empty at
 * 2 and error at 3. A looping frame animation runs only while the loading page shows. The nested
 * Operation lets a load start only from idle or error, and lets a result follow only a load. The
 * error page's button asks for a new load through the attached operation.
 */
package com.belbefen.core.components.loader;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import so.ttq.R;

/**
 * @Des 常用的操作器
 */
public class InCommonUseLoadIncluder extends AbstractLoadIncluder {

    private ViewAnimator mViewAnimator;
    private AnimationDrawable animationDrawable;

    public InCommonUseLoadIncluder(View itemView) {
        super(itemView);
    }

    /**
     * The view passed in must itself be the ViewAnimator and must contain the loading image and
     * the error button, or the cast or the listener setup fails here.
     */
    @Override
    protected void initChildViews(View inflate) {
        /*子控件顺序：内容、加载中、空、错误*/
        mViewAnimator = (ViewAnimator) inflate;

        ImageView imgAnimate = (ImageView) inflate.findViewById(R.id.loading);
        animationDrawable = new AnimationDrawable();
        Resources resources = inflate.getResources();
        // Four frames of 100 ms each loop without end, one full cycle every 400 ms, until
        // stopLoadingAnimation is called.
        animationDrawable.addFrame(resources.getDrawable(R.drawable.img_status_loading_01), 100);
        animationDrawable.addFrame(resources.getDrawable(R.drawable.img_status_loading_02), 100);
        animationDrawable.addFrame(resources.getDrawable(R.drawable.img_status_loading_03), 100);
        animationDrawable.addFrame(resources.getDrawable(R.drawable.img_status_loading_04), 100);
        animationDrawable.setOneShot(false);
        imgAnimate.setBackgroundDrawable(animationDrawable);

        inflate.findViewById(R.id.app_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches the operation set through setLoadOperation. Under Operation's rules this
                // load passes from the error state, which is when this button is visible.
                getLoadOperation().load();
            }
        });
    }

    @Override
    public void showIdle() {
        // Idle shares the loading page and its animation, so a new operation still in state 0
        // already looks as if it is loading.
        showLoading();
    }


    @Override
    public void showLoading() {
        startLoadingAnimation();
        mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showEmpty() {
        stopLoadingAnimation();
        mViewAnimator.setDisplayedChild(2);
    }

    @Override
    public void showError() {
        stopLoadingAnimation();
        mViewAnimator.setDisplayedChild(3);
    }

    @Override
    public void showComplete() {
        stopLoadingAnimation();
        mViewAnimator.setDisplayedChild(0);
    }

    @Override
    public void showOther(int state) {
        // Custom states stop the animation but keep whichever page was last displayed.
        stopLoadingAnimation();
    }

    void startLoadingAnimation() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    void stopLoadingAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public static class Operation extends AbstractLoadOperation {

        public Operation(Handler handler) {
            super(handler);
        }

        /**
         * 只能从空闲或错误状态开始加载，
         * 完成、错误、空状态只能由加载状态切换而来
         *
         * @param newState 新状态
         * @return 是否拦截此次状态变更
         */
        @Override
        protected boolean onIntercept(final int newState) {
            // Example: from COMPLETE (2) a call to load() is intercepted, so a finished view
            // cannot be reloaded, while from ERROR (-1) it passes. New states other than these
            // four meet only the base same-state check.
            int state = getState();
            if (STATE_LOAD == newState) {
                if (state != STATE_IDLE) {
                    if (STATE_ERROR != state)
                        return true;
                }
            } else if (STATE_COMPLETE == newState) {
                if (state != STATE_LOAD) {
                    return true;
                }
            } else if (STATE_ERROR == newState) {
                if (state != STATE_LOAD) {
                    return true;
                }
            } else if (STATE_EMPTY== newState) {
                if (state != STATE_LOAD) {
                    return true;
                }
            }
            return super.onIntercept(newState);
        }

    }
}
