package so.ttq.providers.j;

/**
 * 缓存类型策略
 */
public interface LocalCacheStrategy {

    /**
     * 保存数据到本地
     *
     * @return true 保存成功，false 保存失败
     */
    boolean saveToLocal(Object saveTarget);

    /**
     * 从本地读取数据
     *
     * @return 读取到的数据，失败返回 null
     */
    Object loadFromLocal();
}
