/*
 * Maps a LoadDataResult onto the adapter's load-more module: FAIL marks failure, NOT_MORE ends
 * paging, anything else, null included, completes the page.
 */
package so.ttq.v4.helper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import so.ttq.v4.domain.LoadDataResult;

public class ListDataLoadMoreHelper {

    public void check(BaseQuickAdapter adapter, LoadDataResult result) {
        if(LoadDataResult.FAIL==result) {
            adapter.getLoadMoreModule().loadMoreFail();
        } else if(LoadDataResult.NOT_MORE==result) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

}
