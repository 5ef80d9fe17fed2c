package so.ttq.manager.loadmanager;

/**
 * 数据加载管理，调用 init 后
 * 调用 doInBackround 来进行后台工作
 * 会根据后台工作的结果 动态添加页面
 * 该创建管理类，提供 加载页面
 */
public interface LoadManager<Carrier> {

    /**
     * In BaseLoadManager this is allowed once per instance; a repeat call throws
     * IllegalArgumentException.
     */
    void init(Carrier carrier, LoadTask loadTask);
}
