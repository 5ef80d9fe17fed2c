/*
 * Combines the list store with Observable and defines the event codes that the observable
 * implementations send as the first notification argument.
 */
package cn.pelnovia.talnelor.java.libs.datagroup.list;

import cn.pelnovia.talnelor.java.libs.observer.v1.Observable;

public interface ObservableListDataGroup<Data> extends ListDataGroup<Data>, Observable {

    int EVENT_SET = 1;
    int EVENT_APPEND_TOP = 2;
    int EVENT_APPEND_BOTTOM = 3;
    int EVENT_INSERT = 4;
    int EVENT_DELETE_BY_POSITION = 5;
    int EVENT_DELETE = 6;
    int EVENT_UPDATE = 7;

}
