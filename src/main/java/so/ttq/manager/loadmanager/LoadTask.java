package so.ttq.manager.loadmanager;

import android.view.View;

/**
 * doInBackround and checkResult run on a background thread; createOk runs on the main thread.
 */
public interface LoadTask {
    /**
     * 操作后台的工作
     * @return 后台所得结果
     */
    Object doInBackround();

    /**
     * 对后台获取的结果进行验证，返回的后台要现实的状态
     *
     * @param object 需要验证的结果Object
     *
     * @return LoadStatus
     */
    LoadStatus checkResult(Object object);

    /**
     * 创建好的页面View，
     *
     * 获取值进行一些必要的操作
     *
     * @return View
     */
    View createOk();
}
