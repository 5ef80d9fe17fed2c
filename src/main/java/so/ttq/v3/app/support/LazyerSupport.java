/*
 * Contract for running named commands and for unregistering them, one name at a time or all at
 * once; the command codes are int constants.
 */
package so.ttq.v3.app.support;

import androidx.annotation.IntDef;

public interface LazyerSupport {
    int ORDER_RESETLOAD = -1;
    int ORDER_LOAD = 1;
    int ORDER_FINISH = 2;
    int ORDER_EMPTY = 3;
    int ORDER_ERROR = 4;
    int ORDER_UNERROR = 5;

    /**
     * ORDER_RESETLOAD (-1) is not in this set, so the annotation check on callOrder admits only
     * codes 1 to 5.
     */
    @IntDef(value = {ORDER_LOAD, ORDER_FINISH, ORDER_EMPTY, ORDER_ERROR, ORDER_UNERROR})
    @interface OrderDef {
    }

    /**
     * 执行命令，触发注册
     *
     * @param alies
     * @param order
     */
    void callOrder(String alies, @OrderDef int order);

    /**
     * 注销指定命令
     */
    void unregisterLazyer(String orderName);

    /**
     * 注销所有命令
     */
    void unregisterLazyerAll();

}
