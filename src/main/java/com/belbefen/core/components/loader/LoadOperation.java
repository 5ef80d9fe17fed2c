package com.belbefen.core.components.loader;

/**
 * <p>
 * <br><br>功能：逻辑执行器，管理加载状态并通知观察者
 */
public interface LoadOperation {

    /**
     * 空闲状态
     */
    int STATE_IDLE = 0;

    /**
     * 等待反馈数据状态
     */
    int STATE_LOAD = 1;

    /**
     * 数据反馈完成状态
     */
    int STATE_COMPLETE = 2;

    /**
     * 错误状态
     */
    int STATE_ERROR = -1;

    /**
     * 空内容状态
     */
    int STATE_EMPTY = -2;

    /**
     * 状态变更观察者
     */
    interface StateObserver {
        /**
         * In AbstractLoadOperation this runs on the main thread when the change came from it,
         * otherwise through the operation's handler. The state argument is the value at the time
         * of the change and may differ from getState() by delivery. Custom states from other()
         * should avoid 0, 1, 2, -1 and -2.
         */
        void onStateChange(LoadOperation operation, int state);
    }

    /**
     * 标记当前状态为完成
     */
    void complete();

    /**
     * 标记当前状态为错误
     */
    void error();

    /**
     * 标记当前状态为空
     */
    void empty();

    /**
     * 标记当前状态为加载中
     */
    void load();

    /**
     * 标记当前状态为无状态
     */
    void idle();

    /**
     * 自定当前状态
     *
     * @param customState 自定义状态值
     */
    void other(int customState);

    /**
     * 当前状态值
     * <p>主要用于以下的几个值，但是不固定的状态。
     * 稍微复杂一些的行为逻辑，是有这种
     * 可能出现的。可根据实际情况自定
     * STATE_IDLE = 0;
     * STATE_LOAD = 1;
     * STATE_COMPLETE = 2;
     * STATE_ERROR = -1;
     * STATE_EMPTY = -2;
     *
     * @return 当前状态值
     */
    int getState();

    /**
     * 在操作前，注册Holder，对当前的状态进行观察者式预注册，
     * 当前的Holder或者Incluer对象会在当前的对象的值发生变
     * 化的时候，根据当前的状态进行响应的反馈
     *
     * @param operatable 状态变更注册项
     */
    void register(StateObserver operatable);

    /**
     * 解除已经注册的预注册项
     *
     * @param operatable 状态变更注册项
     */
    void unregister(StateObserver operatable);

    /**
     * 变更当前状态
     *
     * @param newState 新状态
     * @param isNotify 是否需要通知
     */
    void alterState(int newState, boolean isNotify);
}
