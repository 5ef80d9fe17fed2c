/*
 * Loads from the first provider and asks the second only when the first returns null.
 */
package cn.pelnovia.talnelor.java.libs.provider;

/**
 * 简要说明：权重查找
 * 	1. 优先返回 优先优先器 提供的数据、
 *	2. 依照优先级查找策略返回数据
 *
 */
public abstract class DataProviderPriority<Result> implements DataProvider<Result> {


    protected final DataProvider<Result> mDataProviderPriority1;

    protected final DataProvider<Result> mDataProviderFromPriority2;

    public DataProviderPriority(DataProvider<Result> dataProviderPriority1, DataProvider<Result> dataProviderFromPriority2) {
        mDataProviderPriority1 = dataProviderPriority1;
        mDataProviderFromPriority2 = dataProviderFromPriority2;
    }

    @Override
    public Result load() throws Exception {
        // An exception from the first provider propagates without trying the second; a null from
        // both yields null.
        Result result =  mDataProviderPriority1.load();

        if(result == null){
            result = mDataProviderFromPriority2.load();
        }

        return result;
    }
}
