/*
 * Drives a "load more" row whose data is a ResultStatus. loadMore starts a LoadTask on a shared
 * thread pool. The task marks the row LOADING, calls the subclass's load off the UI thread, then
 * appends any COMPLETE page to the adapter and stores the new status. Each stored status runs
 * refresh, which maps it to one of four changeStatus hooks that subclasses use to redraw.
 * mTransaction allows one task at a time, and EMPTY is final: once it is stored, both loadMore and
 * setData ignore later requests.
 */
package cn.pelnovia.talnelor.t.tools.er;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.other.Transaction;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 在BaseHolder基础上延伸出来的加载更多的View类，用于处理加载化更多数据。对于我们来说，这是一项基础功能，无论用于listView拉到底自动加载还是普通按钮加载都是需要的。
 * <p>
 * <p>
 * 该类处理和数据结果和状态的相关逻辑，如果使用者愿意，还能做更多的扩展出去比如加入一下故障修复策略，重试机制。只要在这个View的内部实现都行，对外不需要知道也不需要改变。
 * <p>
 * <p>
 * 真实的View显示，只需要加载数据源，通过改变数据源映射来显示View的显示.
 *
 * @param <Data>
 * @param <V>
 */
public abstract class BaseLoadMoreHolder<Data, V extends View> extends BasePostionHolder<BaseLoadMoreHolder.ResultStatus, V> {
    /**
     * Static, so every load-more holder shares one cached pool, and tasks from different holders
     * can run at the same time.
     */
    static final Executor executor = Executors.newCachedThreadPool();

    protected LoadMoreAdapter<Data> loadAdapter;
    /**
     * 表示后台是否在执行任务, 不要去写锁去做同步.
     */
    protected Transaction mTransaction = Transaction.END;
    // 作为执行列队
    protected LoadTask mLoadTask = null;

    protected BaseLoadMoreHolder(Context context, LoadMoreAdapter<Data> adapter) {
        super(context);
        if (adapter == null) {
            throw new IllegalArgumentException("the adapter is error");
        }
        loadAdapter = adapter;
        // Set directly rather than through setData, so refresh is not called and the view keeps
        // its first look until the first status change.
        mData = ResultStatus.COMPLETE;
    }

    /**
     * 子类需要负责加载逻辑的实现.后续可以做更多扩张，需要另加新的枚举，比如EROOR的某次状态可以表示文件不存在，网络没连接等等.
     *
     * @return,请务必不要返回null，否则刷新对应的状态
     */
    protected abstract Result load(LoadMoreAdapter<Data> loadAdapter);

    @Override
    @SuppressWarnings("unchecked")
    protected void refresh() {
        switch ((ResultStatus) mData) {
            case COMPLETE:
                changeStatusComplete();
                break;
            case EMPTY:
                changeStatusEmpty();
                break;
            case LOADING:
                changeStatusLoading();
                break;
            case ERROR:
                changeStatusError();
                break;
        }
    }

    public void cancelLoad() {
        if (mLoadTask != null) {
            // cancel(true) may interrupt a running load. AsyncTask then calls onCancelled instead
            // of onPostExecute, which puts mTransaction back to END.
            mLoadTask.cancel(true);
        }
    }

    protected void changeStatusLoading() {

    }

    protected void changeStatusComplete() {

    }

    protected void changeStatusEmpty() {

    }

    protected void changeStatusError() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public final void setData(ResultStatus resultStatus) {
        try {
            // Once the status is EMPTY, every later status is dropped, including the LOADING that
            // reset() sends.
            if (mData == ResultStatus.EMPTY) {

            } else {
                super.setData(resultStatus);
            }
        } catch (ClassCastException e) {
            // A ClassCastException raised while storing or refreshing falls back to LOADING.
            super.setData(ResultStatus.LOADING);
        }
    }

    @SuppressWarnings("unchecked")
    public void loadMore() {
        // Only one task runs at a time; onPostExecute or onCancelled puts mTransaction back to END.
        if (Transaction.END == mTransaction) {
            // After the last page no task is started, and mTransaction stays END.
            if (ResultStatus.EMPTY == mData) {
            } else {
                mTransaction = Transaction.BEGIN;
                mLoadTask = createTask();
                // AsyncTask requires executeOnExecutor to be called on the UI thread, so loadMore
                // must be called there as well.
                mLoadTask.executeOnExecutor(executor);
            }
        }
    }

    public void reset() {
        // Has no effect when the status is already EMPTY, because setData drops updates in that
        // state.
        setData(ResultStatus.LOADING);
    }

    /**
     * 这里主要扩张出来的外部，让用户能更好的控制异步task的执行
     * @return
     */
    protected LoadTask createTask() {
        return new LoadTask();
    }

    /**
     * 表示四种结果状态.
     * <p>
     * <p>
     * LOADING，正在加载，可以做一些状态控制
     * <p>
     * <p>
     * COMPLETE，下次加载还可以使用（或者叫做有更多数据）
     * <p>
     * <p>
     * EMPTY，加载到最后了（或者叫做没有更多数据）
     * <p>
     * <p>
     * ERROR，加载数据出错，常见的有加载失败
     *
     * <p>
     */
    public enum ResultStatus {
        LOADING, COMPLETE, ERROR, EMPTY
    }

    /**
     * 映射的结果
     */
    public class Result {

        public ResultStatus status;

        public List<Data> datas;

        /**
         * A null status throws, so load must return a real status. datas is used only for
         * COMPLETE, where it is handed to addDatas.
         */
        public Result(List<Data> datas, ResultStatus status) {
            this.datas = datas;
            this.status = status;
            if (status == null) {
                throw new IllegalArgumentException("status is null");
            }
        }
    }

    public class LoadTask extends AsyncTask<Void, Integer, Result> {
        @Override
        protected void onPreExecute() {
            if (!isCancelled()) {
                setData(ResultStatus.LOADING);
            }
        }

        @Override
        protected Result doInBackground(Void... params) {
            // Runs on a pool thread, so load must not touch views.
            return load(loadAdapter);
        }

        @Override
        protected void onPostExecute(Result result) {
            if (!isCancelled()) {
                if (result == null) {
                    // A null result from load is shown as ERROR.
                    setData(ResultStatus.ERROR);
                    return;
                }

                switch (result.status) {
                    // EMPTY falls through to ERROR, and both only store the status. A LOADING
                    // result matches no case: the view stays in LOADING while mTransaction still
                    // returns to END.
                    case EMPTY:

                    case ERROR:
                        setData(result.status);
                        break;

                    case COMPLETE:
                        loadAdapter.addDatas(result.datas);
                        setData(result.status);
                        break;
                }
            }
            // Reset whether or not the task was cancelled and whatever the result was, so the next
            // loadMore can start a task.
            mTransaction = Transaction.END;
        }

        @Override
        protected void onCancelled(Result result) {
            mTransaction = Transaction.END;
        }
    }
}
