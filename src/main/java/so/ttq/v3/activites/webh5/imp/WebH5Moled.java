/*
 * Holds page URLs in a SparseArray keyed by page id. getUrl returns null for an unknown id, and
 * isEmpty and isVoild are exact opposites, both based on the entry count.
 */
package so.ttq.v3.activites.webh5.imp;

import android.util.SparseArray;

import so.ttq.v3.activites.webh5.WebH5Contarct;

/**
 * H5数据模型默认实现
 */
public class WebH5Moled implements WebH5Contarct.Moled {
    /**
     * 缓存容器
     */
    private final SparseArray<String> mCache = new SparseArray<String>();

    @Override
    public boolean isEmpty() {
        return 0 == mCache.size();
    }

    @Override
    public String getUrl(int htmlID) {
        return mCache.get(htmlID);
    }

    @Override
    public void put(int htmlID, String url) {
        mCache.put(htmlID, url);
    }

    @Override
    public boolean isVoild() {
        return mCache.size() > 0;
    }
}
