/*
 * Data-less change callback; ObservableImp and GroupObservableImp ignore its boolean result.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface Observer {
    public boolean onChange();
}
