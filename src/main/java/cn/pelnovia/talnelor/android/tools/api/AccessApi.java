/*
 * Contract for a lazily built, resettable set of directories, where getDirs includes one directory
 * with every entry and getPictures returns all entries.
 */
package cn.pelnovia.talnelor.android.tools.api;

import java.util.List;

public interface AccessApi<ENTRY extends Entry, DIR extends Dir<ENTRY>> {

    /**
     * 执行
     * 已经执行后重复执行将不会起效果
     * @return
     */
    AccessApi<ENTRY, DIR> action();


    AccessApi<ENTRY, DIR> reset();

    /**
     * 所有文件夹
     * 包含所有文件
     *
     * @return
     */
    List<DIR> getDirs();

    /**
     * 所有文件
     *
     * @return
     */
    List<ENTRY> getPictures();
}
