/*
 * Scans a cursor of media rows once and groups the accepted entries into directory objects keyed
 * by each entry's bucket key, plus one catch-all directory that receives every accepted entry.
 * Subclasses supply the query and the factories for entries and directories. action() builds the
 * lists lazily under a lock guarded by a volatile flag, and reset() drops them so the next
 * action() scans again. getDirs() and getPictures() throw until action() has completed. After a
 * build the catch-all directory is always at index 0 of the directory list.
 */
package cn.pelnovia.talnelor.android.libs.api;

import android.content.Context;
import android.database.Cursor;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface AccessApi<ENTRY extends AccessApi.Entry, DIR extends AccessApi.Dir<ENTRY>> {

    AccessApi<ENTRY, DIR> action();

    AccessApi<ENTRY, DIR> reset();

    List<DIR> getDirs();

    List<ENTRY> getPictures();

    interface Entry {
        String getBucketMaker();
    }

    interface Dir<T extends AccessApi.Entry> {
        List<T> list();

        String getDirName();

        int size();

        void add(T entry);
    }

    abstract class AbstractAccessApi<E extends Entry, DIR extends Dir<E>> implements AccessApi<E, DIR> {
        private final String allFileDirName;
        /**
         * Directories in the order they were first seen, with the catch-all at index 0. reset()
         * replaces this list rather than clearing it, so views handed out earlier keep their old
         * contents.
         */
        private List<DIR> mAllPictureDirBean = new ArrayList<>();
        /**
         * True until action() completes. It is volatile so that the unlocked first checks in
         * action(), getDirs() and getPictures() see the value written under the lock.
         */
        private volatile boolean isNotAction = true;
        private final Object mLock = new Object();
        private final Context mContext;

        public AbstractAccessApi(Context context, String allFileDirName) {
            // Keeps only the application context, so this long-lived object holds no reference to
            // a shorter-lived context such as an Activity.
            this.mContext = context.getApplicationContext();
            this.allFileDirName = allFileDirName;
        }

        final protected Context getApplicationContext() {
            return mContext;
        }


        @Override
        public AbstractAccessApi<E, DIR> action() {
            // Double-checked: the outer test skips the lock once built, and the inner test stops a
            // thread that waited on the lock from scanning a second time.
            if (isNotAction) {
                synchronized (mLock) {
                    if (isNotAction) {
                        // Maps a bucket key to its directory so that each key gets exactly one
                        // directory; the catch-all is registered under the name passed to the
                        // constructor.
                        ArrayMap<String, DIR> cacheMap = new ArrayMap<>();
                        DIR allDir = createAllDirBean(allFileDirName);
                        cacheMap.put(allFileDirName,allDir);
                        mAllPictureDirBean.add(allDir);

                        Cursor cursor = queryPicture(mContext);
                        // Example: rows with keys A, B, A give the directories [all, A, B], where
                        // all holds 3 entries, A holds 2 and B holds 1. Rows for which the factory
                        // returns null are skipped.
                        while (cursor.moveToNext()) {
                            final E pic = createFullPictureBean(cursor);
                            if (pic != null) {
                                DIR picDir = cacheMap.get(pic.getBucketMaker());
                                if (picDir == null) {
                                    picDir = createFullPictureDirBean(pic);
                                    cacheMap.put(pic.getBucketMaker(), picDir);
                                    mAllPictureDirBean.add(picDir);
                                }
                                picDir.add(pic);
                                allDir.add(pic);
                            }
                        }
                        cursor.close();
                        // Cleared last, after the lists are complete, so a reader that sees false
                        // through the volatile read also sees the finished directories.
                        isNotAction = false;
                    }
                }
            }
            return this;
        }

        @Override
        public AbstractAccessApi<E, DIR> reset() {
            synchronized (mLock) {
                // Only a built state is dropped; calling reset() on an instance that was never
                // built does nothing.
                if (!isNotAction) {
                    isNotAction = true;
                    mAllPictureDirBean = new ArrayList<>();
                }
            }
            return this;
        }


        @Override
        public List<DIR> getDirs() {
            // Throws an Error subclass, so a caller's catch of Exception will not catch it.
            if (isNotAction) {
                throw new ExceptionInInitializerError("初始化异常，需要先运行action()");
            }
            synchronized (mLock) {
                return Collections.unmodifiableList(mAllPictureDirBean);
            }
        }

        @Override
        public List<E> getPictures() {
            if (isNotAction) {
                throw new ExceptionInInitializerError("初始化异常，需要先运行action()");
            }
            synchronized (mLock) {
                // Checked again under the lock because reset() may have run between the first
                // check and acquiring the lock.
                if (isNotAction) {
                    throw new ExceptionInInitializerError("初始化异常，需要先运行action()");
                }
                // The catch-all directory at index 0 received every entry that action() accepted.
                return Collections.unmodifiableList(mAllPictureDirBean.get(0).list());
            }
        }

        /**
         * Called once per build with the application context; action() iterates the returned
         * cursor to the end and then closes it.
         */
        abstract protected Cursor queryPicture(Context context);

        /**
         * Called with the cursor positioned on the current row; return null to skip that row.
         */
        abstract protected E createFullPictureBean(Cursor cursor);

        /**
         * Called first in each build, with the name passed to the constructor.
         */
        abstract protected DIR createAllDirBean(String allPicturePathName);

        /**
         * Called only for the first entry seen with a given bucket key; action() adds that entry
         * to the directory afterwards.
         */
        abstract protected DIR createFullPictureDirBean(E pic);
    }
}
