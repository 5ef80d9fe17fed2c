package cn.pelnovia.talnelor.android.tools.api;

import java.util.List;

/**
 * A folder of entries. AbstractAccessApi fills it only through add.
 */
public interface Dir<ENTRY extends Entry> {
    /**
     * 获取文件夹大小
     *
     * @return
     */
    public int size();

    /**
     * 获取文件列表
     *
     * @return
     */
    public List<ENTRY> list();

    /**
     * 添加文件
     *
     * @param entry
     */
    public void add(ENTRY entry);
}
