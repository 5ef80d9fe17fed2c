/*
 * Shows a RecyclerView item's load state on a ViewAnimator found inside the item: loading at index
 * 0, error at 1, empty at 2 and content at 3, with idle and complete both on the content page. Its
 * Operation differs from the includer's only in also letting a load start after completion, so a
 * finished item can be reloaded.
 */
package com.belbefen.core.components.loader;

import android.os.Handler;
import android.view.View;
import android.widget.ViewAnimator;

import so.ttq.R;

/**
 *@Des 常用的操作器
 */
public class InCommonUseRecyclerViewLoadHolder extends AbstractRecyclerViewLoadHolder {

    private ViewAnimator mViewAnimator;

    public InCommonUseRecyclerViewLoadHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initChildViews(View itemView) {
        /*子控件顺序：加载中、错误、空、内容*/
        mViewAnimator = (ViewAnimator) itemView.findViewById(R.id.app_item_view_animator);
        // The reset button reloads through the attached operation, which Operation accepts from
        // idle, error or complete.
        itemView.findViewById(R.id.app_item_reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoadOperation().load();
            }
        });
    }

    @Override
    public void showEmpty() {
        mViewAnimator.setDisplayedChild(2);
    }

    @Override
    public void showIdle() {
        mViewAnimator.setDisplayedChild(3);
    }

    /**
     * Custom states leave the current page unchanged.
     */
    @Override
    public void showOther(int state) {

    }

    @Override
    public void showComplete() {
        mViewAnimator.setDisplayedChild(3);
    }

    @Override
    public void showError() {
        mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showLoading() {
        mViewAnimator.setDisplayedChild(0);
    }

    public static class Operation extends AbstractLoadOperation {

        public Operation(Handler handler) {
            super(handler);
        }

        /**
         * 只能从空闲、错误或完成状态开始加载，
         * 完成、错误、空状态只能由加载状态切换而来
         *
         * @param newState 新状态
         * @return 是否拦截此次状态变更
         */
        @Override
        protected boolean onIntercept(final int newState) {
            int state = getState();
            // Example: from state 2, load() passes, observers get 1 and this holder moves to page
            // 0. From LOAD (1) a second load() is dropped, and so is a load from EMPTY (-2).
            if (STATE_LOAD == newState) {
                if (state != STATE_IDLE) {
                    if (STATE_ERROR != state)
                        if (STATE_COMPLETE != state)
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
