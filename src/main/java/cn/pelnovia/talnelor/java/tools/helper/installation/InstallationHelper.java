/*
 * Keeps one entry in a primary cache and an ordered list of backup caches; the caller supplies how
 * entries are created (Creater) and stored (Cache). Reads try the primary cache first, then the
 * first non-empty backup. readInstall() creates an entry through the Creater only when no cache
 * yields one, saves it everywhere, then fills any backups that are still empty. reset() clears
 * every cache before calling readInstall(), so a fresh entry is created.
 */
package cn.pelnovia.talnelor.java.tools.helper.installation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 用于管理应用的安装ID 生成的逻辑与存储交由用户管理
 */
public final class InstallationHelper<Entry> {
    /**
     * Primary store; while null, reads from it return null and saves and clears to it are skipped.
     */
    private Cache<Entry> mCache;
    /**
     * Backups in the order they were added; that order decides which backup wins on read.
     */
    private final List<Cache<Entry>> mBackups = Collections.synchronizedList(new ArrayList<Cache<Entry>>());
    private final Creater<Entry> mCreater;

    public InstallationHelper(Creater creater) {
        mCreater = creater;
    }

    public void setCache(Cache cache) {
        mCache = cache;
    }

    public void addBackups(Cache cache) {
        if(cache == null) return;
        mBackups.add(cache);
    }

    private Entry createEntry() {
        return mCreater.createEntry();
    }

    public Entry readFromCache() {
        if(mCache == null) return null;
        return mCache.getEntry();
    }

    /**
     * Returns the entry of the first backup whose isEmpty() is false, or null. Example: backups [A
     * empty, B holding x, C holding y] give x, and C is never read.
     */
    public Entry readFromBackups() {
        int size = mBackups.size();
        Entry entry = null;
        for( int i = 0; i < size; i++ ) {
            Cache<Entry> backup = mBackups.get(i);
            if (!backup.isEmpty()) {
                entry = backup.getEntry();
                break;
            }
        }
        return entry;
    }

    public void saveEntryToCache(Entry entry) {
        if(mCache == null) return;
        mCache.save(entry);
    }

    /**
     * Overwrites every backup, including ones that already hold a value.
     */
    public void saveEntryToBackups(Entry entry) {
        int size = mBackups.size();
        for( int i = 0; i < size; i++ ) {
            Cache<Entry> backup = mBackups.get(i);
            backup.save(entry);
        }
    }

    /**
     * Backups are consulted only when the primary returns null, and a value found there is not
     * copied back into the primary.
     */
    public Entry read() {
        Entry value = readFromCache();
        if(value == null) {
            value = readFromBackups();
        }
        return value;
    }

    public void save(Entry entry) {
        saveEntryToCache(entry);
        saveEntryToBackups(entry);
    }

    /**
     * Writes only into backups that report empty, so backups that hold a value keep it; a newly
     * added empty backup gets filled here.
     */
    protected void saveEntryToBackups0(Entry entry) {
        int size = mBackups.size();
        for( int i = 0; i < size; i++ ) {
            Cache<Entry> backup = mBackups.get(i);
            if(backup.isEmpty()) {
                backup.save(entry);
            }
        }
    }

    /**
     * Example: primary empty and backup B holds x; read() returns x, nothing is created, and x is
     * written into the empty backups while the primary stays empty.
     */
    public Entry readInstall() {
        Entry value = read();
        if(value == null) {
            value = createEntry();
            save(value);
        }
        saveEntryToBackups0(value);
        return value;
    }

    public Entry reset() {
        // Clearing must come first, otherwise readInstall() would find the old entry instead of
        // creating one.
        clear();
        return readInstall();
    }

    public void clear() {
        clearCache();
        clearBackups();
    }

    public void clearCache() {
        if(mCache == null) return;
        mCache.clearUp();
    }

    public void clearBackups() {
        int size = mBackups.size();
        for( int i = 0; i < size; i++ ) {
            Cache<Entry> backup = mBackups.get(i);
            backup.clearUp();
        }
    }

    public interface Creater<Entry> {
        Entry createEntry();
    }

    public interface Cache<Entry> {
        void clearUp();

        boolean isEmpty();

        Entry getEntry();

        void save(Entry entry);
    }
}
