/*
 * Declares a chain of time blocks that can be inserted into, deleted from, listed and counted. An
 * instance is created through Initer from one starting block that covers the whole range.
 */
package cn.pelnovia.talnelor.t.tools.timechain;

import java.util.List;

public interface LinkedTimeHelper<Linked> {

    boolean insert(Linked linked);

    boolean delete(Linked linked);

    /**
     * 重置排序的单链表结构
     */
    void resetList();

    List<Linked> list();

    int size();

    /**
     * print
     */
    void print();

    interface Initer<Linked> {

        /**
         * 强制初始化，first.start必须为0，first.end必须为最大值
         */
        LinkedTimeHelper<Linked> init(Linked first);

    }

}
