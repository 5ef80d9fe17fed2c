/*
 * Finishes a pull-to-refresh on the given SmartRefreshLayout and shows the adapter's error or
 * empty layout according to the LoadDataResult. The error layout must contain a view with id
 * app_error_btn; clicks on it go to the OnResetListener, if one is set. check and check2 handle
 * FAIL the same way and differ only for NOT_MORE.
 */
package so.ttq.v4.helper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.domain.LoadDataResult;

public class ListDataRefreshHelper {

    private final SmartRefreshLayout refreshLayout;
    /**
     * Layout resource ids, with app defaults; a replacement error layout also needs an
     * app_error_btn view, or findViewById returns null and the click setup throws.
     */
    private int errorLayout = R.layout.app_pager_state_error;
    private int emptyLayout = R.layout.app_pager_state_empty;
    private OnResetListener onResetListener;

    public ListDataRefreshHelper(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public ListDataRefreshHelper setOnResetListener(OnResetListener listener) {
        this.onResetListener = listener;
        return this;
    }

    public void setErrorLayout(int errorLayout) {
        this.errorLayout = errorLayout;
    }

    public void setEmptyLayout(int emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * finishRefresh runs first for every result. NOT_MORE shows the empty layout; any other
     * non-FAIL result leaves the empty view as it is.
     */
    public void check(BaseQuickAdapter adapter, LoadDataResult result) {
        refreshLayout.finishRefresh();
        if(LoadDataResult.FAIL==result) {
            adapter.setEmptyView(errorLayout);
            // The listener field is read at click time, so a later setOnResetListener call still
            // takes effect for a button that is already shown.
            adapter.getEmptyLayout().findViewById(R.id.app_error_btn).setOnClickListener(v -> {
                if(onResetListener !=null) {
                    onResetListener.onResetClick();
                }
            });
        } else if(LoadDataResult.NOT_MORE==result) {
            adapter.setEmptyView(emptyLayout);
        }
    }

    /**
     * Same as check, except that NOT_MORE ends the load-more module instead of showing the empty
     * layout.
     */
    public void check2(BaseQuickAdapter adapter, LoadDataResult result) {
        refreshLayout.finishRefresh();
        if(LoadDataResult.FAIL==result) {
            adapter.setEmptyView(errorLayout);
            adapter.getEmptyLayout().findViewById(R.id.app_error_btn).setOnClickListener(v -> {
                if(onResetListener !=null) {
                    onResetListener.onResetClick();
                }
            });
        } else if(LoadDataResult.NOT_MORE==result) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    public interface OnResetListener {

        void onResetClick();

    }

}
