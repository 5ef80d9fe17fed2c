/*
 * getBucketMaker gives the key used to group entries into directories.
 */
package cn.pelnovia.talnelor.android.tools.api;

public interface Entry {
    public String getBucketMaker();
}
