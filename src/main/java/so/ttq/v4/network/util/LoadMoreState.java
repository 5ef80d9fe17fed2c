/*
 * Lists the states that a pull-up "load more" action can report.
 */
package so.ttq.v4.network.util;

public enum LoadMoreState {
    /**
     * 开始上拉加载更多
     */
    START,
    /**
     * 没有更多数据
     */
    NOT_MORE,
    /**
     * 加载结束
     */
    END,
    /**
     * 加载异常
     */
    ERROR,

}
