/*
 * Demo load-more row. Each load produces the integers 0 to 9 after a 3.5-second pause, and the
 * result status depends on how many loads have run. Clicking the row calls loadMore, and the text
 * and enabled state follow the status hooks.
 */
package cn.pelnovia.talnelor.t.tools.er;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

/**
 * 加载更多的Holder
 *
 *
 */
public class SampleLoadMoreHolder extends BaseLoadMoreHolder<Integer, View> {

    TextView title;
    /**
     * Counts calls to load; it changes only on pool threads, and mTransaction allows one task at a
     * time.
     */
    int loadCount = 0;

    public SampleLoadMoreHolder(Context context, LoadMoreAdapter<Integer> adapter) {
        super(context, adapter);
    }

    @Override
    protected Result load(LoadMoreAdapter<Integer> adapter) {
        loadCount++;
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(i);
        }
        SystemClock.sleep(3500);
        // The first call gives COMPLETE, so 10 items are appended. The second gives ERROR, which
        // shows the reload text with the row enabled. The third and later calls give EMPTY, which
        // ends loading for good.
        return new Result(data, loadCount == 1 ? ResultStatus.COMPLETE : loadCount == 2 ? ResultStatus.ERROR : ResultStatus.EMPTY);
    }

    @Override
    protected View createView(Context context) {
        View mRootView = LayoutInflater.from(context).inflate(android.R.layout.activity_list_item, null);
        // title is assigned here, during the base constructor, and has no initializer, so it keeps
        // this value.
        title = (TextView) mRootView.findViewById(android.R.id.text1);
        mRootView.setOnClickListener(this);
        return mRootView;
    }

    @Override
    protected void changeStatusLoading() {

        title.setText(ResourcesUtil.getString(R.string.common_load));
        // changeStatusComplete is not overridden, so after COMPLETE the row stays disabled and
        // keeps the loading text.
        mView.setEnabled(false);
    }

    @Override
    protected void changeStatusEmpty() {
        title.setText(ResourcesUtil.getString(R.string.common_the_very_bottom));
        mView.setEnabled(false);
    }

    @Override
    protected void changeStatusError() {
        title.setText(ResourcesUtil.getString(R.string.common_reload));
        mView.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        loadMore();
    }
}
