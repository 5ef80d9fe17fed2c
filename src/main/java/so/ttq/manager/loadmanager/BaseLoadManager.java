/*
 * Shows a loading view, runs a LoadTask off the UI thread via AsyncTask, then swaps in the view
 * for the status the task reports. init must be called once while the status is still INIT: it
 * inflates the manager layout, lets the subclass attach it to the carrier, and enters LOADING.
 * disposeStatus runs on each status change. It hides every status child and shows the view for the
 * current status. For OK it instead moves the ok view under the root and drops the status group.
 * Views are created lazily, once per status, and cached in their fields.
 */
package so.ttq.manager.loadmanager;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;

/**
 * 创建加载框,简洁隐藏加载进度条图
 *
 * @param <Carrier> 容器
 */
public abstract class BaseLoadManager<Carrier> implements LoadManager<Carrier> {

    /**
     * Rebuilt each time the status becomes LOADING, since an AsyncTask instance can be executed
     * only once.
     */
    private AsyncTask<Object,Object,LoadStatus> mAsynTask;
    private ViewGroup rootView;
    private ViewGroup mStatusGroup;//状态布局节点
    private View loading;//加载状态布局
    private View empty;  //数据为空的状态布局
    private View error;  //错误状态布局
    private View ok;     //数据成功状态布局
    private LoadTask mLoadTask;

    /**
     * Stays INIT until init runs; init switches it to LOADING, so a second init call throws.
     */
    private LoadStatus mStatus = LoadStatus.INIT;         //状态
    protected Context mContext;

    protected BaseLoadManager(Context context) {
        mContext = context;
    }

    @Override
    public void init(Carrier carrier, LoadTask loadTask) {
        if (mStatus != LoadStatus.INIT) throw new IllegalArgumentException("操作类异常，你操作的方式有误");

        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.manager_load, null);
        // Subclass hook decides where the inflated root goes in the carrier.
        init(carrier, rootView);

        mStatusGroup = (ViewGroup) ViewUtil.$(rootView, R.id.id_loadmanager_status_child);
        this.mLoadTask = loadTask;

        // Setting LOADING before disposeStatus makes it pick the loading view and start the
        // background task.
        mStatus = LoadStatus.LOADING;
        disposeStatus();
    }

    /**
     * 该方法执行多次
     * 每次调用，所有View不可见
     * 当前要显示的，变为可见
     */
    private void disposeStatus() {
        // Fetched before hiding; optionView creates and caches the view on first use.
        View view = optionView();

        hideAllStatusChild();

        // For OK the ok view goes straight under the root and the whole status group is removed,
        // leaving only the content view.
        if(mStatus == LoadStatus.OK){
            rootView.addView(view);
            rootView.removeView(mStatusGroup);
        }else{
            // Cached views keep their parent after the first add, so a status shown again is not
            // added twice.
            if(view.getParent() == null){
                mStatusGroup.addView(view);
            }
        }

        // hideAllStatusChild disabled every child, so only the current view is re-enabled here.
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);

        if(mStatus == LoadStatus.OK){
            disposeOk();
        }

        // Only LOADING starts a task; EMPTY, ERROR and OK stop here until some other code changes
        // the status.
        if(mStatus == LoadStatus.LOADING){
            mAsynTask = createAsynTask();
            mAsynTask.execute();
        }
    }

    /**
     * 创建异步线程
     * @return 异步线程
     */
    private AsyncTask<Object,Object,LoadStatus> createAsynTask() {
        return new AsyncTask<Object, Object, LoadStatus>() {
            @Override
            protected LoadStatus doInBackground(Object... params) {
                // Both the task's work and its result check run on the background thread.
                Object data = mLoadTask.doInBackround();

                LoadStatus status = mLoadTask.checkResult(data);

                // A null or INIT result becomes ERROR, so disposeStatus never reaches optionView's
                // default case; e.g. checkResult returning null shows the error view. A LOADING
                // result re-enters disposeStatus as LOADING and runs the task again.
                return status==null || LoadStatus.INIT == status?LoadStatus.ERROR:status;
            }

            @Override
            protected void onPostExecute(LoadStatus result) {
                // onPostExecute runs on the UI thread, where disposeStatus changes the views.
                BaseLoadManager.this.mStatus = result;
                disposeStatus();
            }
        };
    }

    /**
     *  隐藏所有的子节点View
     */
    private void hideAllStatusChild() {
        int childCount = mStatusGroup.getChildCount();
        for(int i=0; i<childCount; i++){
            View childAt = mStatusGroup.getChildAt(i);
            childAt.setEnabled(false);
            // INVISIBLE keeps each child's layout space, unlike GONE.
            childAt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 选取当前运行的view
     * @return 当前运行的view
     */
    private View optionView() {
        switch (mStatus){
            case OK:
                // The ok view comes from the LoadTask, while loading, empty and error come from
                // the subclass hooks.
                if(ok == null)ok = mLoadTask.createOk();
                return ok;
            case LOADING:
                if(loading == null)loading = createLoading();
                return loading;
            case EMPTY:
                if(empty == null)empty = createEmpty();
                return empty;
            case ERROR:
                if(error == null)error = createError();
                return error;
            default:throw new IllegalArgumentException("非法状态传入");
        }
    }

    /**
     * 创建加载页面
     * @return 加载页面
     */
    protected abstract View createLoading();

    /**
     * 创建异常页面
     * @return 异常页面
     */
    protected abstract View createError();

    /**
     * 创建空页面
     * @return 空页面
     */
    protected abstract View createEmpty();

    /**
     * 初始化，装载根布局
     * @param carrier 装载器
     * @param rootView 开始的父view
     */
    protected abstract void init(Carrier carrier, View rootView);

    /**
     * 对Ok状态的操作
     */
    protected void disposeOk(){}
}
