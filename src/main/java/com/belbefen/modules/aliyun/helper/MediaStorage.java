/*
 * Loads video entries from MediaStore on one background thread and hands the result to the main
 * thread, where mMedias is refilled and the listener is called. A fetch first cancels the running
 * query. If a cache was saved, it fills the list from the cache and notifies at once, then
 * delivers the fresh result, so the listener can fire twice per fetch. The duration bounds and
 * sort mode are read when the query runs.
 */
package com.belbefen.modules.aliyun.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The device's videos from MediaStore, between a minimum and maximum duration, newest first (sort
 * mode 0) or oldest first (any other mode). Fetching runs in the background; the listener is told
 * on the main thread when the list is ready.
 */
public class MediaStorage {

    /**
     * The only type value queryVideos assigns.
     */
    public static final int TYPE_VIDEO = 0;

    /**
     * The last list saved by saveCurrentDirToCache, shown at once by the next fetch.
     */
    private static List<MediaInfo> sCache;

    public static class MediaInfo {
        public int type;
        /**
         * The row's MediaStore _ID.
         */
        public int id;
        public String filePath;
        /**
         * A thumbnail file already on disk, or null when one must be generated.
         */
        public String thumbnailPath;
        /**
         * Milliseconds.
         */
        public int duration;
        /**
         * Raw DATE_ADDED value, which MediaStore keeps in seconds since the epoch.
         */
        public long addTime;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final ContentResolver mResolver;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker, so queries run one at a time in submission order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * The query of the last fetch, kept so that cancelTask can interrupt it.
     */
    private Future<?> mTask;
    private OnCompletionListener mOnCompletionListener;
    private final List<MediaInfo> mMedias = new ArrayList<>();
    private int mSortMode;
    private int mMinDuration;
    /**
     * Lets every duration through until setVideoDurationRange is called.
     */
    private int mMaxDuration = Integer.MAX_VALUE;

    public MediaStorage(Context context) {
        mResolver = context.getApplicationContext().getContentResolver();
    }

    public void setSortMode(int sortMode) {
        mSortMode = sortMode;
    }

    /**
     * Only videos from min to max milliseconds are listed.
     */
    public void setVideoDurationRange(int min, int max) {
        mMinDuration = min;
        mMaxDuration = max;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public List<MediaInfo> getMedias() {
        // A copy, so the caller's list does not change when a later delivery refills mMedias.
        return new ArrayList<>(mMedias);
    }

    public void startFetchmedias() {
        // Interrupts a still-running earlier query; one that is interrupted before its check below
        // never posts its result.
        cancelTask();
        if (sCache != null) {
            mMedias.clear();
            mMedias.addAll(sCache);
            notifyCompletion();
        }
        mTask = mExecutor.submit(() -> {
            List<MediaInfo> medias = queryVideos();
            // Set when cancelTask interrupted this worker during the query; the result is then
            // dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // mMedias is refilled and the listener called on the main thread.
            mMainHandler.post(() -> {
                mMedias.clear();
                mMedias.addAll(medias);
                notifyCompletion();
            });
        });
    }

    public void saveCurrentDirToCache() {
        // A copy, so later deliveries do not alter it; being static, it is shared by every
        // instance.
        sCache = new ArrayList<>(mMedias);
    }

    public void cancelTask() {
        if (mTask != null) {
            // true interrupts the worker if the query is still running, which the isInterrupted
            // check in the task sees.
            mTask.cancel(true);
            mTask = null;
        }
    }

    private void notifyCompletion() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    private List<MediaInfo> queryVideos() {
        List<MediaInfo> medias = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED
        };
        // Both bounds are inclusive, e.g. with min 3000 and max 60000, a 60000 ms video is listed
        // and a 60001 ms one is not.
        String selection = MediaStore.Video.Media.DURATION + ">=? AND " + MediaStore.Video.Media.DURATION + "<=?";
        String[] args = {String.valueOf(mMinDuration), String.valueOf(mMaxDuration)};
        String order = MediaStore.Video.Media.DATE_ADDED + " DESC";
        try (Cursor cursor = mResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, args, order)) {
            // The resolver can return null, which gives an empty list.
            if (cursor == null) {
                return medias;
            }
            while (cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.type = TYPE_VIDEO;
                // The indices follow the projection order: 0 _ID, 1 DATA, 2 DURATION, 3
                // DATE_ADDED.
                info.id = cursor.getInt(0);
                info.filePath = cursor.getString(1);
                info.duration = cursor.getInt(2);
                info.addTime = cursor.getLong(3);
                medias.add(info);
            }
        } catch (SecurityException e) {
            // Without storage permission the list stays empty.
        }
        // The query always orders by DATE_ADDED descending, and any non-zero mode reverses that to
        // ascending.
        if (mSortMode != 0) {
            Collections.reverse(medias);
        }
        return medias;
    }
}
