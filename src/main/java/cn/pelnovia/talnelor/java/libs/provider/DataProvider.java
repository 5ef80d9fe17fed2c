/*
 * Source of one result, which may throw while loading.
 */
package cn.pelnovia.talnelor.java.libs.provider;

/**
 * 简要说明：库存管理(货)
 *
 */
public interface DataProvider<Result> {

    Result load() throws Exception;

}
