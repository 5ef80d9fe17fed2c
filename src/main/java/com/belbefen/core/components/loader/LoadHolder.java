package com.belbefen.core.components.loader;

/**
 * <p><br><br>功能：可刷新View，应该具有刷新数据的动作，可被注册，如果有实现此方法，
 * 应具有获取数据之后显示的功能，否则应该设置一个缺省的动作，表示当前View的状态
 */
public interface LoadHolder extends LoadOperation.StateObserver {

    /**
     * 设置注册的刷新对象
     *
     * @param operatable 需要注册的刷新对象
     */
    void setLoadOperation(LoadOperation operatable);

    /**
     * 获取已经注册的刷新对象
     *
     * @return 获取注册的刷新对象
     */
    LoadOperation getLoadOperation();
}
