/*
 * Callback that receives a data value; the observables here ignore the boolean it returns.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface DataObserver<Data> {
    public boolean onChange(Data data);
}
