/*
 * Provider whose load always returns null, never consulting any source.
 */
package cn.pelnovia.talnelor.java.libs.provider;

public class DataProviderNull<Result> implements DataProvider<Result> {
    @Override
    public final Result load() throws Exception {
        return null;
    }
}
