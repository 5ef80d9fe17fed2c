/*
 * Builds, once and lazily, a list of directory objects grouping the entries read from a
 * subclass-supplied Cursor, and serves it read-only. Subclasses provide the query and three
 * factories: one for the catch-all directory, one that makes an entry from a row, and one that
 * makes a directory from its first entry. action() fills the list under mLock. getDirs and
 * getPictures call action() first, so reading works without an explicit call. reset() drops the
 * result so the next access queries again.
 */
package cn.pelnovia.talnelor.android.tools.api;

import android.content.Context;
import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractAccessApi<E extends Entry, DIR extends Dir<E>>
        implements AccessApi<E, DIR> {
    private final Context mContext;
    /**
     * 保存一份只读的所有图片数据和图片分类的文件夹数据
     */
    private List<DIR> mAllPictureDirBean = new ArrayList<>();

    /**
     * Stays true until action() has read the whole cursor. It is volatile so the unlocked checks
     * in action, getDirs and getPictures see the value written inside the lock.
     */
    private volatile boolean isNotAction = true;
    private final Object mLock = new Object();
    private final String allFileDirName;

    public AbstractAccessApi(Context mContext, String allFileDirName) {
        this.mContext = mContext.getApplicationContext();
        this.allFileDirName = allFileDirName;
    }

    protected final Context getApplicationContext() {
        return mContext;
    }

    @Override
    public AbstractAccessApi<E, DIR> action() {
        // Fast path that skips the lock once built. The second check inside the lock covers a
        // thread that waited while another one finished the build.
        if (!isNotAction) {
            return this;
        }
        synchronized (mLock) {
            if (!isNotAction) {
                return this;
            }
            /*
             *  文件夹Map集合
             */
            ArrayMap<String, DIR> allPictureDirs = new ArrayMap<>();
            // The catch-all directory is added first, so it always sits at index 0 of the list,
            // which getPictures relies on. It is also keyed in the map under allFileDirName.
            DIR dirBean = createAllDirBean(allFileDirName);
            allPictureDirs.put(allFileDirName, dirBean);
            mAllPictureDirBean.add(dirBean);

            Cursor cursor = queryPicture(mContext);
            // 遍历所有照片
            while (cursor.moveToNext()) {
                E pictureBean = createFullPictureBean(cursor);
                // A null from createFullPictureBean drops that row, so subclasses can filter rows.
                if (pictureBean == null) {
                    continue;
                }
                // Entries are grouped by getBucketMaker(), and a bucket's directory is created
                // from its first entry. For rows with buckets A, B, A the list becomes [all, A,
                // B]: A holds two entries and all holds three.
                dirBean = allPictureDirs.get(pictureBean.getBucketMaker());
                // 如果没有对应文件夹，则创建一个并且保存到Map集合中
                if (dirBean == null) {
                    dirBean = createFullPictureDirBean(pictureBean);
                    allPictureDirs.put(pictureBean.getBucketMaker(), dirBean);
                    mAllPictureDirBean.add(dirBean);
                }
                dirBean.add(pictureBean);
                //添加到所有图片的文件夹中
                dirBean = allPictureDirs.get(allFileDirName);
                dirBean.add(pictureBean);
            }
            cursor.close();

            // Cleared only after the cursor is closed, so the fast path never returns during a
            // partial build.
            isNotAction = false;
            return this;
        }
    }

    @Override
    public AbstractAccessApi<E, DIR> reset() {
        synchronized (mLock) {
            if (isNotAction){
                return this;
            }
            isNotAction = true;
            //clear
            mAllPictureDirBean = new ArrayList<>();
            return this;
        }
    }

    /**
     * 文件集合
     *
     * @return
     */
    @Override
    public List<DIR> getDirs() {
        if (isNotAction) {
            action();
        }
        synchronized (mLock) {
            // Called again inside the lock because a reset may run between the unlocked check and
            // taking the lock. Nesting is fine since synchronized locks are reentrant.
            action();
            return Collections.unmodifiableList(mAllPictureDirBean);
        }
    }

    /**
     * 获取所有的图片
     *
     * @return
     */
    @Override
    public List<E> getPictures() {
        if (isNotAction) {
            action();
        }
        synchronized (mLock) {
            action();
            // Index 0 is the catch-all directory created first in action().
            List<E> temps = mAllPictureDirBean.get(0).list();
            return Collections.unmodifiableList(temps);
        }
    }

    /**
     * 创建所有图片的文件夹实体类
     *
     * @param allSign 文件夹标识
     * @return
     */
    protected abstract DIR createAllDirBean(String allSign);

    /**
     * 根据图片实体类创建文件夹实体类
     *
     * @param bean
     * @return
     */
    protected abstract DIR createFullPictureDirBean(E bean);

    /**
     * 根据query返回的Cursor创建图片实体类
     *
     * @param cursor
     * @return
     */
    protected abstract E createFullPictureBean(Cursor cursor);

    protected abstract Cursor queryPicture(Context context);
}
